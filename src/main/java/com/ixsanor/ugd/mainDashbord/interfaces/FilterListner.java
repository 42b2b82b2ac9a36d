package com.ixsanor.ugd.mainDashbord.interfaces;

/**
 * Ids are boxed Long, so either filter call can carry null.
 */
public interface FilterListner {

    void onfilters_1(Long distruct_id, String distruct_name, Long mandal_id, String mandal_name);

    void onfilters_2(Long distruct_id, String distruct_name, Long division_id, String diviosn_name,Long status_id,String status_name);
}
