/*
 * Links a user id to a work type id and a main work id. All three are boxed Longs, so an unset id
 * reads as null rather than zero.
 */
package com.ixsanor.ugd.models;

public class UserWorkTypeVO {
    private Long userId;
    private Long workTypeId;
    private Long mainWorkId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getWorkTypeId() {
        return workTypeId;
    }

    public void setWorkTypeId(Long workTypeId) {
        this.workTypeId = workTypeId;
    }

    public Long getMainWorkId() {
        return mainWorkId;
    }

    public void setMainWorkId(Long mainWorkId) {
        this.mainWorkId = mainWorkId;
    }
}
