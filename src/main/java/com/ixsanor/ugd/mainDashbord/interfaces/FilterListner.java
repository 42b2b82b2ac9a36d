/*
 * Callback for applied filters; onfilters_2 carries the same status and level pair plus one chosen
 * location id and name.
 */
package com.ixsanor.ugd.mainDashbord.interfaces;

public interface FilterListner {

    void onfilters_1(Long statusTypeId, String statusName, Long locationLevelId, String levelName);

    void onfilters_2(Long statusTypeId, String statusName, Long locationLevelId, String levelName, Long locationId, String locationName);
}
