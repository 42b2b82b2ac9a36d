/*
 * Mutable, self-nesting report node: each instance holds counts, kilometres, amounts and
 * percentages for one status, plus five lists of further StatusReportVo instances for locations,
 * statuses, images, works and location scopes. Because the same type serves at every level of
 * nesting, a tree of any depth can be built from it, and only getters and setters are present.
 */
package com.ixsanor.ugd.mainDashbord.models;

import java.util.ArrayList;

public class StatusReportVo {

    /**
     * Unlike the other models here, no field is initialised, so every getter returns null until
     * its setter runs; unboxing a Long or Double result into a primitive without a null check
     * throws NullPointerException.
     */
    private Long statusWorks;
    private Long totalWorks;
    private String status;
    private Long statusId;
    private Long target;
    /**
     * Each list is typed to this class itself, so an image or work entry is read through the same
     * getters as a status row, and each list stays null until its setter is called.
     */
    private ArrayList<StatusReportVo> locationsList;
    private ArrayList<StatusReportVo> statusList;
    private ArrayList<StatusReportVo> imagesList;
    private Double sanctionAmt;
    private Double totalKms;
    private Double statusKms;
    /**
     * completedKmsPercentage and completedPercentage are stored independently; neither is computed
     * here from statusKms, totalKms, statusWorks or totalWorks.
     */
    private  Double completedKmsPercentage;
    private  Double completedPercentage;
    /**
     * worksList and locationsScopeList follow the same rule as the earlier lists: they are null
     * until set.
     */
    private ArrayList<StatusReportVo> worksList;
    private ArrayList<StatusReportVo> locationsScopeList;

    public Double getCompletedKmsPercentage() {
        return completedKmsPercentage;
    }

    public void setCompletedKmsPercentage(Double completedKmsPercentage) {
        this.completedKmsPercentage = completedKmsPercentage;
    }

    public Double getCompletedPercentage() {
        return completedPercentage;
    }

    public void setCompletedPercentage(Double completedPercentage) {
        this.completedPercentage = completedPercentage;
    }

    public Long getStatusWorks() {
        return statusWorks;
    }

    public void setStatusWorks(Long statusWorks) {
        this.statusWorks = statusWorks;
    }

    public Long getTotalWorks() {
        return totalWorks;
    }

    public void setTotalWorks(Long totalWorks) {
        this.totalWorks = totalWorks;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<StatusReportVo> getStatusList() {
        return statusList;
    }

    public void setStatusList(ArrayList<StatusReportVo> statusList) {
        this.statusList = statusList;
    }

    public Double getSanctionAmt() {
        return sanctionAmt;
    }

    public void setSanctionAmt(Double sanctionAmt) {
        this.sanctionAmt = sanctionAmt;
    }

    public Long getTarget() {
        return target;
    }

    public void setTarget(Long target) {
        this.target = target;
    }

    public ArrayList<StatusReportVo> getLocationsList() {
        return locationsList;
    }

    public void setLocationsList(ArrayList<StatusReportVo> locationsList) {
        this.locationsList = locationsList;
    }

    public Long getStatusId() {
        return statusId;
    }

    public void setStatusId(Long statusId) {
        this.statusId = statusId;
    }

    public Double getTotalKms() {
        return totalKms;
    }

    public void setTotalKms(Double totalKms) {
        this.totalKms = totalKms;
    }

    public Double getStatusKms() {
        return statusKms;
    }

    public void setStatusKms(Double statusKms) {
        this.statusKms = statusKms;
    }

    public ArrayList<StatusReportVo> getImagesList() {
        return imagesList;
    }

    public void setImagesList(ArrayList<StatusReportVo> imagesList) {
        this.imagesList = imagesList;
    }

    public ArrayList<StatusReportVo> getWorksList() {
        return worksList;
    }

    public void setWorksList(ArrayList<StatusReportVo> worksList) {
        this.worksList = worksList;
    }

    public ArrayList<StatusReportVo> getLocationsScopeList() {
        return locationsScopeList;
    }

    public void setLocationsScopeList(ArrayList<StatusReportVo> locationsScopeList) {
        this.locationsScopeList = locationsScopeList;
    }
}
