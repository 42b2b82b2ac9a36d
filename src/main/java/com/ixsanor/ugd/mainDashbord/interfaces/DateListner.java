/*
 * Callback that hands over a chosen from-date and to-date, both as strings.
 */
package com.ixsanor.ugd.mainDashbord.interfaces;

public interface DateListner {
    void onDateSelected(String fromDate, String toDate);

}
