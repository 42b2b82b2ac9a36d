/*
 * Gathers the filter choices of a selection screen into one object: a user type, user ids, a work
 * type, a location scope with location and work-zone ids, a date range, a report type and a status
 * id. Every field is a boxed or reference type, so a field that was never set reads as null and
 * can be told apart from a zero id.
 */
package com.ixsanor.ugd.models;

import java.util.ArrayList;

public class SelectBoxInputVo {
    private Long userTypeId;
    /**
     * The id lists are kept by reference, so later changes to the caller's list show through this
     * object.
     */
    private ArrayList<Long> userIds;
    private Long workTypeId;
    private Long locationScopeId;
    private ArrayList<Long> locationIds;
    private ArrayList<Long> workZoneIds;
    /**
     * The dates are plain strings with no format enforced here; whatever text the caller sets is
     * stored unchanged.
     */
    private String fromDate;
    private String toDate;
    private String reportType;
    private Long statusId;

    public Long getUserTypeId() {
        return userTypeId;
    }

    public void setUserTypeId(Long userTypeId) {
        this.userTypeId = userTypeId;
    }

    public ArrayList<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(ArrayList<Long> userIds) {
        this.userIds = userIds;
    }

    public Long getWorkTypeId() {
        return workTypeId;
    }

    public void setWorkTypeId(Long workTypeId) {
        this.workTypeId = workTypeId;
    }

    public Long getLocationScopeId() {
        return locationScopeId;
    }

    public void setLocationScopeId(Long locationScopeId) {
        this.locationScopeId = locationScopeId;
    }

    public ArrayList<Long> getLocationIds() {
        return locationIds;
    }

    public void setLocationIds(ArrayList<Long> locationIds) {
        this.locationIds = locationIds;
    }

    public ArrayList<Long> getWorkZoneIds() {
        return workZoneIds;
    }

    public void setWorkZoneIds(ArrayList<Long> workZoneIds) {
        this.workZoneIds = workZoneIds;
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

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public Long getStatusId() {
        return statusId;
    }

    public void setStatusId(Long statusId) {
        this.statusId = statusId;
    }
}
