/*
 * Plain holder for one notification: ids, title, alert text, the user it concerns, the main work
 * and zone names, and a date. Each field has a getter and setter with no checks. Every field
 * starts null, and the date is kept as text, so any parsing or formatting is left to the code that
 * reads it.
 */
package com.ixsanor.ugd.fcm;

public class NotificationVO {
    /**
     * The id is boxed, so a missing id stays null rather than becoming 0.
     */
    private Long notificationId;
    private String notificationTitle;
    private String alertMessage;
    private Long userId;
    private String userName;
    private String mainWorkName;
    private String workZoneName;
    /**
     * The date is stored as the given text, and no format is enforced here.
     */
    private String date;

    public Long getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(Long notificationId) {
        this.notificationId = notificationId;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMainWorkName() {
        return mainWorkName;
    }

    public void setMainWorkName(String mainWorkName) {
        this.mainWorkName = mainWorkName;
    }

    public String getWorkZoneName() {
        return workZoneName;
    }

    public void setWorkZoneName(String workZoneName) {
        this.workZoneName = workZoneName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
