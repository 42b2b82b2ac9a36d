/*
 * Pairs a numeric key with a display value, the shape MobileApplLoginVO uses for its voList and
 * subUserTypes lists. Three more fields attach a location level id and name and a location scope
 * id, which stay null on entries that don't set them.
 */
package com.ixsanor.ugd.models;

public class SmallVO {
    private Long key;
    private String value;
    private Long locationLevelId;
    private String locationLevelName;
    private Long locationScopeId;

    public Long getKey() {
        return key;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Long getLocationLevelId() {
        return locationLevelId;
    }

    public void setLocationLevelId(Long locationLevelId) {
        this.locationLevelId = locationLevelId;
    }

    public String getLocationLevelName() {
        return locationLevelName;
    }

    public void setLocationLevelName(String locationLevelName) {
        this.locationLevelName = locationLevelName;
    }

    public Long getLocationScopeId() {
        return locationScopeId;
    }

    public void setLocationScopeId(Long locationScopeId) {
        this.locationScopeId = locationScopeId;
    }
}
