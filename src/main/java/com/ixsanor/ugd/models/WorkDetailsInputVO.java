/*
 * Wraps the single work id that a work-details request needs.
 */
package com.ixsanor.ugd.models;

public class WorkDetailsInputVO {
    private Long workId;

    public Long getWorkId() {
        return workId;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }
}
