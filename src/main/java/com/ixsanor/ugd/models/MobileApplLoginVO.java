/*
 * Holds the result of a login: the user's id, full name, type and type id, a message, two lists of
 * SmallVO key-value pairs and a list of status ids. DrawerHeader reads the full name and user type
 * from the copy kept by GlobalAccess to fill the drawer header. Fields start null, and the setters
 * keep the lists they are given, so the caller and this object share them.
 */
package com.ixsanor.ugd.models;

import java.util.ArrayList;
import java.util.List;

public class MobileApplLoginVO {
    private Long userId;
    private String fullName;
    private String userType;
    private Long userTypeId;
    private String message;
    private List<SmallVO> voList;
    private List<SmallVO> subUserTypes;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only that implementation.
     */
    private ArrayList<Long> statusIdsList;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public Long getUserTypeId() {
        return userTypeId;
    }

    public void setUserTypeId(Long userTypeId) {
        this.userTypeId = userTypeId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<SmallVO> getVoList() {
        return voList;
    }

    public void setVoList(List<SmallVO> voList) {
        this.voList = voList;
    }

    public List<SmallVO> getSubUserTypes() {
        return subUserTypes;
    }

    public void setSubUserTypes(List<SmallVO> subUserTypes) {
        this.subUserTypes = subUserTypes;
    }

    public ArrayList<Long> getStatusIdsList() {
        return statusIdsList;
    }

    public void setStatusIdsList(ArrayList<Long> statusIdsList) {
        this.statusIdsList = statusIdsList;
    }
}
