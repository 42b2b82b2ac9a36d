/*
 * Summary of one main work: its id and name, total and progressed kilometres, a count of works and
 * a completed percentage, each with a getter and setter. The percentage is stored as given and not
 * computed here from progressKms and totalKms. All numbers are boxed, so missing values stay null
 * and must be checked before unboxing.
 */
package com.ixsanor.ugd.models;

public class GovtMainWorkVO {
    private Long govtMainWorkId;
    private String govtMainWork;
    private Double totalKms;
    private Double progressKms;
    private Long worksCount;
    private Double completedPercentage;

    public Long getGovtMainWorkId() {
        return govtMainWorkId;
    }

    public void setGovtMainWorkId(Long govtMainWorkId) {
        this.govtMainWorkId = govtMainWorkId;
    }

    public String getGovtMainWork() {
        return govtMainWork;
    }

    public void setGovtMainWork(String govtMainWork) {
        this.govtMainWork = govtMainWork;
    }

    public Double getTotalKms() {
        return totalKms;
    }

    public void setTotalKms(Double totalKms) {
        this.totalKms = totalKms;
    }

    public Double getProgressKms() {
        return progressKms;
    }

    public void setProgressKms(Double progressKms) {
        this.progressKms = progressKms;
    }

    public Long getWorksCount() {
        return worksCount;
    }

    public void setWorksCount(Long worksCount) {
        this.worksCount = worksCount;
    }

    public Double getCompletedPercentage() {
        return completedPercentage;
    }

    public void setCompletedPercentage(Double completedPercentage) {
        this.completedPercentage = completedPercentage;
    }
}
