/*
 * Describes the progress of one work: its ids, a status given as id and text, lengths and
 * completion percentages, a location as two strings, and lists of images and documents. The class
 * nests, because workStatusVOList holds further WorkStatusVO objects, so one object can carry a
 * whole list of status entries. Apart from checked, every field is a reference type that reads
 * null until it is set.
 */
package com.ixsanor.ugd.models;

import java.util.ArrayList;
import java.util.List;

public class WorkStatusVO {
    private Long workId;
    private Long userId;
    private Long govtWorkStatusId;
    private String govtWorkStatus;
    /**
     * Two pairs of figures sit side by side, the stored percentage and length and the current
     * ones, with totalLenght between them; nothing here derives one from another, so callers have
     * to keep them consistent.
     */
    private Double workCompletedPercentage;
    private Double workLenght;
    private Double totalLenght;
    private Double currentWorkCompletedPercentage;
    private Double currentWorkLength;
    /**
     * A String rather than a boolean, so its values are whatever text the caller sets.
     */
    private String isCompleted;
    /**
     * A primitive boolean, so it starts false instead of null.
     */
    private boolean checked;
    /**
     * Latitude and longitude are kept as text; no parsing or range check happens in this class.
     */
    private String lattitude;
    private String longitude;
    private List<String> imagesList;
    /**
     * Two document lists of the same type, kept apart, each with its own getter and setter.
     */
    private List<DocumentVO> documentList;
    private List<DocumentVO> documentList1;
    /**
     * Public as well as reachable through its getter and setter, so code may assign it directly;
     * it starts null, not empty.
     */
    public ArrayList<WorkStatusVO> workStatusVOList;

    public Long getWorkId() {
        return workId;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getGovtWorkStatusId() {
        return govtWorkStatusId;
    }

    public void setGovtWorkStatusId(Long govtWorkStatusId) {
        this.govtWorkStatusId = govtWorkStatusId;
    }

    public String getGovtWorkStatus() {
        return govtWorkStatus;
    }

    public void setGovtWorkStatus(String govtWorkStatus) {
        this.govtWorkStatus = govtWorkStatus;
    }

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

    public Double getTotalLenght() {
        return totalLenght;
    }

    public void setTotalLenght(Double totalLenght) {
        this.totalLenght = totalLenght;
    }

    public Double getCurrentWorkCompletedPercentage() {
        return currentWorkCompletedPercentage;
    }

    public void setCurrentWorkCompletedPercentage(Double currentWorkCompletedPercentage) {
        this.currentWorkCompletedPercentage = currentWorkCompletedPercentage;
    }

    public Double getCurrentWorkLength() {
        return currentWorkLength;
    }

    public void setCurrentWorkLength(Double currentWorkLength) {
        this.currentWorkLength = currentWorkLength;
    }

    public String getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(String isCompleted) {
        this.isCompleted = isCompleted;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getLattitude() {
        return lattitude;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public List<String> getImagesList() {
        return imagesList;
    }

    public void setImagesList(List<String> imagesList) {
        this.imagesList = imagesList;
    }

    public List<DocumentVO> getDocumentList() {
        return documentList;
    }

    public void setDocumentList(List<DocumentVO> documentList) {
        this.documentList = documentList;
    }

    public List<DocumentVO> getDocumentList1() {
        return documentList1;
    }

    public void setDocumentList1(List<DocumentVO> documentList1) {
        this.documentList1 = documentList1;
    }

    public ArrayList<WorkStatusVO> getWorkStatusVOList() {
        return workStatusVOList;
    }

    public void setWorkStatusVOList(ArrayList<WorkStatusVO> workStatusVOList) {
        this.workStatusVOList = workStatusVOList;
    }
}
