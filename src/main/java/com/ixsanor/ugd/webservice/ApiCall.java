/*
 * Declares the Retrofit HTTP interface for the backend service. Each method maps to one endpoint
 * path and returns a Call that does nothing until the caller runs execute() or enqueue(). Except
 * for getNotifications, every endpoint is a POST. Its single @Body object is serialized by the
 * converter configured on the Retrofit instance, and the response is read into the declared value
 * object or ArrayList. The endpoints cover login, downloading main works and works, saving work
 * details, posting status updates with documents and comments, location lookups and dashboard
 * reports.
 */
package com.ixsanor.ugd.webservice;

import com.ixsanor.ugd.fcm.NotificationDeviceVO;
import com.ixsanor.ugd.mainDashbord.models.ImageDetailsVo;
import com.ixsanor.ugd.mainDashbord.models.LocationInputVo;
import com.ixsanor.ugd.mainDashbord.models.LocationOutputVo;
import com.ixsanor.ugd.mainDashbord.models.StateOverViewVo;
import com.ixsanor.ugd.mainDashbord.models.StatusReportVo;
import com.ixsanor.ugd.mainDashbord.models.TestInput;
import com.ixsanor.ugd.mainDashbord.models.WorkTypesVo;
import com.ixsanor.ugd.models.CommentVo;
import com.ixsanor.ugd.models.CreateWorkResponceVO;
import com.ixsanor.ugd.models.DocumentVO;
import com.ixsanor.ugd.models.GovtMainWorkVO;
import com.ixsanor.ugd.models.GovtWorksVO;
import com.ixsanor.ugd.models.LoginInputVO;
import com.ixsanor.ugd.models.MobileApplLoginVO;
import com.ixsanor.ugd.models.ResultStatus;
import com.ixsanor.ugd.models.SelectBoxInputVo;
import com.ixsanor.ugd.models.SmallVO;
import com.ixsanor.ugd.models.UserWorkTypeVO;
import com.ixsanor.ugd.models.WorkDetailsInputVO;
import com.ixsanor.ugd.models.WorkStatusVO;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Paths carry no leading slash, so Retrofit resolves each one against the base URL's path, which
 * therefore needs a trailing slash.
 */
public interface ApiCall {
    @POST("mobileAppLogin")
    public Call<MobileApplLoginVO> mobileAppLogin(@Body LoginInputVO loginInputVO);

    /* download data*/
    @POST("getUserWorkTypesMainWorks")
    public Call<ArrayList<GovtMainWorkVO>> getUserWorkTypesMainWorks(@Body UserWorkTypeVO userWorkTypeVO);
    /**
     * Takes the same UserWorkTypeVO body as getUserWorkTypesMainWorks, but the response lists
     * GovtWorksVO entries instead of GovtMainWorkVO.
     */
    @POST("getUserWorkTypesWork")
    public Call<ArrayList<GovtWorksVO>> getUserWorkTypesWork(@Body UserWorkTypeVO userWorkTypeVO);

    @POST("saveWorkDetails")
    public Call<CreateWorkResponceVO> saveWorkDetails(@Body GovtWorksVO govtWorksVO);

    @POST("getAllGovtWorksOfGovtMainWork")
    public Call<ArrayList<GovtWorksVO>> getAllGovtWorksOfGovtMainWork(@Body UserWorkTypeVO userWorkTypeVO);

    @POST("getAllTheStatusOfGovtWork")
    public Call<ArrayList<WorkStatusVO>> getAllTheStatusOfGovtWork(@Body WorkDetailsInputVO WorkDetailsInputVO);

    @POST("getAllStatusOfWorkType")
    public Call<ArrayList<SmallVO>> getAllStatusOfWorkType(@Body LocationInputVo locationInputVo);

    @POST("getUsersAssignedLocations")
    public Call<ArrayList<SmallVO>> getUsersAssignedLocations(@Body SelectBoxInputVo selectBoxInputVo);

    /**
     * These lookups share the LocationInputVo body type, so the endpoint path, not the body's
     * class, decides which level is queried.
     */
    @POST("getAllDistrictsOfAp")
    public Call<ArrayList<SmallVO>> getAllDistrictsOfAp(@Body LocationInputVo locationInputVo);

    @POST("getDivisionsOfDistrict")
    public Call<ArrayList<SmallVO>> getDivisionsOfDistrict(@Body LocationInputVo locationInputVo);

    @POST("getSubDivisionsOfDivision")
    public Call<ArrayList<SmallVO>>getSubDivisionsOfDivision(@Body LocationInputVo locationInputVo);

    @POST("getTehsilsOfSubDivision")
    public Call<ArrayList<SmallVO>>getTehsilsOfSubDivision(@Body LocationInputVo locationInputVo);

    @POST("getAllWorkZonesOfLocations")
    public Call<ArrayList<SmallVO>>getAllWorkZonesOfLocations(@Body SelectBoxInputVo selectBoxInputVo);

    /**
     * Posts the whole list of status records in one request and gets back a single ResultStatus
     * rather than one per record.
     */
    @POST("updateWorkStatus")
    Call<ResultStatus> updateWorkStatus(@Body ArrayList<WorkStatusVO> workStatusVOList);

    /**
     * Takes the same list type as updateWorkStatus but returns DocumentVO entries, so the caller
     * gets document records back from the server.
     */
    @POST("updateWorkStatusDocuments")
    Call<ArrayList<DocumentVO>> updateWorkStatusDocuments(@Body ArrayList<WorkStatusVO> workStatusVOList);

    @POST("updateWorkStatusComments")
    Call<ResultStatus> updateWorkStatusComments(@Body CommentVo commentVo);

    @POST("getStateLevelOverAllDetails")
    Call<StateOverViewVo> getStateLevelOverAllDetails(@Body LocationInputVo locationInputVo);

    @POST("getLocationLevelStatusDayWiseKms")
    Call<ArrayList<LocationOutputVo>> getLocationLevelStatusDayWiseKms(@Body LocationInputVo locationInputVo);

    @POST("getWorkTypeWiseCompletedDetails")
    Call<ArrayList<WorkTypesVo>> getWorkTypeWiseCompletedDetails(@Body TestInput testInput);

    @POST("getStatusWiseDayReport")
    Call<ArrayList<WorkStatusVO>> getStatusWiseDayReport(@Body SelectBoxInputVo selectBoxInputVo);

    @POST("getRecentWorkDocuments")
    Call<ArrayList<ImageDetailsVo>> getRecentWorkDocuments(@Body LocationInputVo locationInputVo);

    @POST("getImgesForMobAppDashboard")
    Call<ArrayList<SmallVO>> getImgesForMobAppDashboard(@Body SelectBoxInputVo selectBoxInputVo);

    @POST("getSubUsers")
    Call<ArrayList<SmallVO>> getSubUsers(@Body SelectBoxInputVo workStatusVOList);

    @POST("getStatusWiseWorksAndKms")
    Call<ArrayList<StatusReportVo>> getStatusWiseWorksAndKms(@Body LocationInputVo locationInputVo);

    /**
     * The only GET and the only method with no body; the trailing slash stays part of the resolved
     * URL.
     */
    @GET("getNotifications/")
    Call<ArrayList<NotificationDeviceVO>> getNotifications();


}
