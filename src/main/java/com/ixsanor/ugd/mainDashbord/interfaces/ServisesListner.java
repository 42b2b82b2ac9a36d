/*
 * Receives the results of data loads: a state-wide summary, a per-location list, status report
 * rows, work types and image details. Each result except work types has a paired LodingFail
 * callback with no arguments, so a failed load carries no error details.
 */
package com.ixsanor.ugd.mainDashbord.interfaces;

import com.ixsanor.ugd.mainDashbord.models.ImageDetailsVo;
import com.ixsanor.ugd.mainDashbord.models.LocationOutputVo;
import com.ixsanor.ugd.mainDashbord.models.StateOverViewVo;
import com.ixsanor.ugd.mainDashbord.models.StatusReportVo;
import com.ixsanor.ugd.mainDashbord.models.WorkTypesVo;

import java.util.ArrayList;

public interface ServisesListner {

    void pushStateOverView(StateOverViewVo stateOverViewVo);

    void StateOverViewLodingFail();

    void pushDistricWIseList(ArrayList<LocationOutputVo> locationlist);

    void DistricWIseListLodingFail();

    void pushStatusReportDetails(ArrayList<StatusReportVo> statusReportList);

    void StatusReportDetailsLodingFail();

    void passWorkDetalns(ArrayList<WorkTypesVo> workTypes);

    void pushDocumentDetails(ArrayList<ImageDetailsVo> imagesList);

    void DocumentDetailsLodingFail();

}
