/*
 * Plain holder tying a comment text to a user, a work and one status id, each with a getter and
 * setter and no checks. All ids are boxed Longs, so any left unset stay null.
 */
package com.ixsanor.ugd.models;

public class CommentVo {
    private Long userId;
    private Long workId;
    private Long govtWorkStatusId;
    private String comment;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getWorkId() {
        return workId;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }

    public Long getGovtWorkStatusId() {
        return govtWorkStatusId;
    }

    public void setGovtWorkStatusId(Long govtWorkStatusId) {
        this.govtWorkStatusId = govtWorkStatusId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
