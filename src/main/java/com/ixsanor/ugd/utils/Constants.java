/*
 * Shared keys and codes: the web service endpoints, preference key names, work status and work
 * stage codes, and external storage paths.
 */
package com.ixsanor.ugd.utils;

import android.os.Environment;

import java.io.File;

public interface Constants {
    String WEB_SERVICE_NOTIFICATION_URl = "https://www.ugd-service.example/WebService/";

    String WEB_SERVICE_URL = WEB_SERVICE_NOTIFICATION_URl+"saveNotificationDeviceInfo";

    String FCM_SERVER_KEY = "FCMSERVERKEY";

    String IMEI_NUMBER = "IMEI";

    String USER_ID="USERID";

    String PASSWORD="PASSWORD";

    String USER_NAME="USERNAME";

    String USERTYPE="USERTYPE";

    String USERTYPEID="USERTYPEID";

    /**
     * Evaluated once when the interface is initialised, so it holds the external storage path of
     * that moment.
     */
    String SDCARD_PATH = android.os.Environment.getExternalStorageDirectory().toString() + "/";


    int REFILLING = 10;

    int PROGRESS = 2;

    int COMPLETED = 12;

    int APPROVAL = 1;

    int TESTING = 11;

    int FREQUENCY = 5;

    /**
     * Stage codes reuse values from the status codes above; for example, GOVT_APPROVAL and
     * APPROVAL are both 1. A bare number only has meaning once you know which group it belongs to.
     */
    int GOVT_APPROVAL = 1;

    int WORK_SANCTION = 2;

    int SURVEY_CONDUCTED = 3;

    int HYDRAULIC_STATEMENT = 4;

    int TECHNICAL_SANCTION_BY_SE = 5;

    int WORK_ORDER_ISSUE_BY_EE = 6;

    int EARTH_WORK = 7;

    int SUPPLY_PIPELINE = 8;

    int LAYING_OF_PIPELINE = 9;

    String PAGE_POSITION="PAGEPOSITION";

    int PROJECT_NUMBER=987345235;

    String SERVER_HIT = "SERVER HIT STATE";

    File profileImageFolder = new File(Environment.getExternalStorageDirectory().toString(), "UserImages/Profile/Images");
}
