/*
 * Filter holder with ids for work type, district, division, sub-division, location level and
 * status, plus a from date and a to date, each with a getter and setter. The ids are boxed, so an
 * unset filter stays null rather than 0. The dates are plain strings, and nothing here checks
 * their format or that fromDate comes before toDate.
 */
package com.ixsanor.ugd.mainDashbord.models;

public class LocationInputVo {
    private Long workTypeId;
    private Long districtId;
    private Long divisonId;
    private Long subDivisonId;
    /**
     * Boxed like the other ids, so it stays null until set.
     */
    private Long locationLevelId;
    private Long statusId;
    private String fromDate;
    private String toDate;

    public Long getWorkTypeId() {
        return workTypeId;
    }

    public void setWorkTypeId(Long workTypeId) {
        this.workTypeId = workTypeId;
    }

    public Long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Long districtId) {
        this.districtId = districtId;
    }

    public Long getDivisonId() {
        return divisonId;
    }

    public void setDivisonId(Long divisonId) {
        this.divisonId = divisonId;
    }

    public Long getSubDivisonId() {
        return subDivisonId;
    }

    public void setSubDivisonId(Long subDivisonId) {
        this.subDivisonId = subDivisonId;
    }

    public Long getLocationLevelId() {
        return locationLevelId;
    }

    public void setLocationLevelId(Long locationLevelId) {
        this.locationLevelId = locationLevelId;
    }

    public Long getStatusId() {
        return statusId;
    }

    public void setStatusId(Long statusId) {
        this.statusId = statusId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
