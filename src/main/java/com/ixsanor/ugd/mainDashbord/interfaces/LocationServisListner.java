/*
 * Receives lookup lists of SmallVO entries for districts, mandals, sub-divisions, divisions and
 * status. Each push method pairs with a LodingFail method for the same list, and those failure
 * callbacks carry no data.
 */
package com.ixsanor.ugd.mainDashbord.interfaces;

import com.ixsanor.ugd.models.SmallVO;

import java.util.ArrayList;

public interface LocationServisListner {

    void pushDistrictData(ArrayList<SmallVO> districts);

    void districtLodingFail();

    void pushMandalData(ArrayList<SmallVO> mandals);

    void MandalLodingFail();

    void pushSubDivisionData(ArrayList<SmallVO> subDivisions);

    void SubDivisionLodingFail();

    void pushDivisionData(ArrayList<SmallVO> divisions);

    void DivisionLodingFail();

    void pushStatusData(ArrayList<SmallVO> status);

    void StatusLodingFail();

}
