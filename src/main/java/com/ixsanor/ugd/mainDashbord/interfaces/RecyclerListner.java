/*
 * Row-click callbacks: one passes the clicked LocationOutputVo, the other only its list position.
 */
package com.ixsanor.ugd.mainDashbord.interfaces;

import com.ixsanor.ugd.mainDashbord.models.LocationOutputVo;

public interface RecyclerListner {

    void pushClickedLocationIteam(LocationOutputVo locationOutputVO);

    void pushClickedWorkIteam(int position);
}
