/*
 * Holds a work completed percentage and a work length as boxed Doubles, each null until set;
 * WorkStatusVO carries fields of the same names.
 */
package com.ixsanor.ugd.models;

public class TempVo {
    private Double workCompletedPercentage;
    private Double workLenght;

    public Double getWorkCompletedPercentage() {
        return workCompletedPercentage;
    }

    public void setWorkCompletedPercentage(Double workCompletedPercentage) {
        this.workCompletedPercentage = workCompletedPercentage;
    }

    public Double getWorkLenght() {
        return workLenght;
    }

    public void setWorkLenght(Double workLenght) {
        this.workLenght = workLenght;
    }
}
