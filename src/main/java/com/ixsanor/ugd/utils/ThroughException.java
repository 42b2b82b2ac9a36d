/*
 * Logs an exception at error level, tagged with the class and line of its top stack frame.
 */
package com.ixsanor.ugd.utils;

import android.util.Log;

public class ThroughException {

    public static void showException(Exception e) {

        String exceptionAt = e.getStackTrace()[0].getClassName();
        exceptionAt += " :: Line At :: " + e.getStackTrace()[0].getLineNumber() + " :: ";
        // String.valueOf makes a null message log as "null".
        Log.e(exceptionAt, String.valueOf(e.getMessage()));
    }
}
