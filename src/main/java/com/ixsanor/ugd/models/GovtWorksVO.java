/*
 * One class serves every level of a nested tree: the same type holds a work type, a location
 * scope, a location and a single work, linked through locationsScopeList, locationsList and
 * worksList. UpdationClass walks that chain with get calls, so each level it visits needs a
 * non-null list long enough for the position used. The leaf fields describe a work: ids, zone and
 * name, length, completed length and percentage, status text, coordinates as strings, and image
 * strings.
 */
package com.ixsanor.ugd.models;

import java.util.ArrayList;
import java.util.List;

public class GovtWorksVO {
    /**
     * Boxed, so a node that is not a work can leave it null.
     */
    private Long workId;
    private Long userId;
    private Long govtMainWorkId;
    private String workZoneName;
    private String workName;
    private Double workLenght;
    private Double completedLength;
    private Double completedPercentage;
    private String status;
    private String lattitude;
    private String longitude;
    private String location;
    /**
     * Starts empty, so addImageToList can append without a prior setter call.
     */
    private List<String> imagesList = new ArrayList<>();
    /**
     * The three child lists start null, unlike imagesList, so a node without children returns null
     * rather than an empty list.
     */
    private ArrayList<GovtWorksVO> locationsScopeList;
    private ArrayList<GovtWorksVO> locationsList;
    private ArrayList<GovtWorksVO> worksList;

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

    public Long getGovtMainWorkId() {
        return govtMainWorkId;
    }

    public void setGovtMainWorkId(Long govtMainWorkId) {
        this.govtMainWorkId = govtMainWorkId;
    }

    public String getWorkZoneName() {
        return workZoneName;
    }

    public void setWorkZoneName(String workZoneName) {
        this.workZoneName = workZoneName;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public Double getWorkLenght() {
        return workLenght;
    }

    public void setWorkLenght(Double workLenght) {
        this.workLenght = workLenght;
    }

    public Double getCompletedLength() {
        return completedLength;
    }

    public void setCompletedLength(Double completedLength) {
        this.completedLength = completedLength;
    }

    public Double getCompletedPercentage() {
        return completedPercentage;
    }

    public void setCompletedPercentage(Double completedPercentage) {
        this.completedPercentage = completedPercentage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public List<String> getImagesList() {
        return imagesList;
    }

    /**
     * Keeps the caller's list itself, so later changes through either reference are shared.
     */
    public void setImagesList(List<String> imagesList) {
        this.imagesList = imagesList;
    }

    public ArrayList<GovtWorksVO> getLocationsScopeList() {
        return locationsScopeList;
    }

    public void setLocationsScopeList(ArrayList<GovtWorksVO> locationsScopeList) {
        this.locationsScopeList = locationsScopeList;
    }

    public ArrayList<GovtWorksVO> getLocationsList() {
        return locationsList;
    }

    public void setLocationsList(ArrayList<GovtWorksVO> locationsList) {
        this.locationsList = locationsList;
    }

    public ArrayList<GovtWorksVO> getWorksList() {
        return worksList;
    }

    public void setWorksList(ArrayList<GovtWorksVO> worksList) {
        this.worksList = worksList;
    }

    /**
     * Appends to whatever list is current, including one passed to setImagesList.
     */
    public void addImageToList(String image) {
        imagesList.add(image);
    }
}
