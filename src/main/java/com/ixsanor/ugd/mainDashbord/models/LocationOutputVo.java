/*
 * Mutable holder for one location row: document id and name, user id, kilometres, completion
 * percentage, nested LocationInputVo entries and an inserted-time string, exposed only through
 * getters and setters.
 */
package com.ixsanor.ugd.mainDashbord.models;

import java.util.ArrayList;

public class LocationOutputVo {

    /**
     * Starts at 0L, so an unset id reads as zero; userId has no default and stays null until set.
     */
    private Long documentId = 0L;
    private String documentName;
    private Long userId;
    /**
     * kms and completedPercentage start at 0.0 and read as zero until a setter changes them.
     */
    private Double kms = 0.0;
    private Double completedPercentage = 0.0;
    /**
     * Starts null, so getList returns null until setList runs.
     */
    private ArrayList<LocationInputVo> list;
    private String insertedTime;

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Double getKms() {
        return kms;
    }

    public void setKms(Double kms) {
        this.kms = kms;
    }

    public ArrayList<LocationInputVo> getList() {
        return list;
    }

    public void setList(ArrayList<LocationInputVo> list) {
        this.list = list;
    }

    public String getInsertedTime() {
        return insertedTime;
    }

    public void setInsertedTime(String insertedTime) {
        this.insertedTime = insertedTime;
    }

    public Double getCompletedPercentage() {
        return completedPercentage;
    }

    public void setCompletedPercentage(Double completedPercentage) {
        this.completedPercentage = completedPercentage;
    }
}
