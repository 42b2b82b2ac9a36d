/*
 * Fetches dashboard data from a REST backend with Retrofit and hands each result to one of two
 * listener objects. Every public hit method shows a progress dialog and creates an ApiCall proxy
 * from RestAdapter's client. Most of them fill a LocationInputVo with the single id the request
 * needs; the work-type and district-wise requests send a body that is built elsewhere. Each
 * request is then enqueued asynchronously. Its callback dismisses the dialog and passes a usable
 * body to a push method, or shows an error toast and calls the matching failure method. Work,
 * district-wise, overview, document and status-report results go to ServisesListner, and status
 * and location lists go to LocationServisListner, so the right setter must be called before the
 * response arrives.
 */
package com.ixsanor.ugd.mainDashbord.webServises;

import android.content.Context;
import android.util.Log;

import com.ixsanor.ugd.mainDashbord.interfaces.LocationServisListner;
import com.ixsanor.ugd.mainDashbord.interfaces.ServisesListner;
import com.ixsanor.ugd.mainDashbord.models.ImageDetailsVo;
import com.ixsanor.ugd.mainDashbord.models.LocationInputVo;
import com.ixsanor.ugd.mainDashbord.models.LocationOutputVo;
import com.ixsanor.ugd.mainDashbord.models.StateOverViewVo;
import com.ixsanor.ugd.mainDashbord.models.StatusReportVo;
import com.ixsanor.ugd.mainDashbord.models.TestInput;
import com.ixsanor.ugd.mainDashbord.models.WorkTypesVo;
import com.ixsanor.ugd.models.SmallVO;
import com.ixsanor.ugd.utils.SPSProgressDialog;
import com.ixsanor.ugd.webservice.ApiCall;
import com.ixsanor.ugd.webservice.RestAdapter;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance keeps a context and two listener references. Every request it starts reads these
 * fields only inside its callback, so replacing a listener while a call is in flight redirects
 * that call's result.
 */
public class DashbordServises {

    /**
     * Used to show the progress dialog when a request starts and the error toast when it ends, so
     * it must still be usable when the asynchronous response comes back.
     */
    private Context mContext;
    /**
     * Receives results from hitServiceToGetWorks, hitServiceToGetDistrictWise,
     * hitServiceToGetStateOverView, hitServiceToGetImages and hitServiceToGetStatusReport. The
     * callbacks call it without a null check, so it must be set before any of those responses
     * arrive.
     */
    private ServisesListner mServisesListner;
    /**
     * Receives the status list and the district, division, sub-division and mandal lists. Like the
     * other listener, it is called without a null check.
     */
    private LocationServisListner mLocationServisListner;

    public DashbordServises(Context context) {
        this.mContext = context;
    }

    /**
     * Can be called at any time before a response arrives, because the callbacks read the field
     * when they run, not when the request is made.
     */
    public void setServiceListner(ServisesListner servisesListner) {
        this.mServisesListner = servisesListner;
    }

    public void setLocationServiceListner(LocationServisListner servisesListner) {
        this.mLocationServisListner = servisesListner;
    }

    /**
     * Requests per-work-type completed details with a fresh TestInput as the body. No listener
     * failure method is called from this method: an empty or null body only shows a toast, and a
     * transport failure is only logged.
     */
    public void hitServiceToGetWorks() {
        SPSProgressDialog.showProgressDialog(mContext);
        // A new service proxy is created on every call rather than kept in a field.
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        Call<ArrayList<WorkTypesVo>> call = apiService.getWorkTypeWiseCompletedDetails(new TestInput());
        call.enqueue(new Callback<ArrayList<WorkTypesVo>>() {
            @Override
            public void onResponse(Call<ArrayList<WorkTypesVo>> call, Response<ArrayList<WorkTypesVo>> response) {
                SPSProgressDialog.dismissProgressDialog();
                // Retrofit gives a null body for non-2xx responses, and the size check also
                // rejects a successful but empty list. For example, a 200 response with [] goes to
                // the toast branch.
                if (response.body() != null && response.body().size() > 0) {
                    ArrayList<WorkTypesVo> mWorkTypesVos = response.body();
                    mServisesListner.passWorkDetalns(mWorkTypesVos);
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(mContext, "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<WorkTypesVo>> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                // The failure is only logged. If the throwable has no message, string
                // concatenation logs "failure null".
                Log.e("failure", "failure " + t.getMessage());
            }
        });
    }

    /**
     * Loads the statuses of one work type. Only the work type id is set on the input, and the
     * other LocationInputVo fields keep whatever the constructor gives them.
     */
    public void hitServiceToGetStatus(Long workTypeId) {
        SPSProgressDialog.showProgressDialog(mContext);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        LocationInputVo inputVo = new LocationInputVo();
        inputVo.setWorkTypeId(workTypeId);
        Call<ArrayList<SmallVO>> call = apiService.getAllStatusOfWorkType(inputVo);
        call.enqueue(new Callback<ArrayList<SmallVO>>() {
            @Override
            public void onResponse(Call<ArrayList<SmallVO>> call, Response<ArrayList<SmallVO>> response) {
                SPSProgressDialog.dismissProgressDialog();
                // Both a null body and an empty list count as a failed load.
                if (response.body() != null && response.body().size() > 0) {
                    ArrayList<SmallVO> mWorkTypesVos = response.body();
                    mLocationServisListner.pushStatusData(mWorkTypesVos);
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(mContext, "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    // Unlike hitServiceToGetWorks, the location listener is told about the failure
                    // as well as the user, so it can react to the missing list.
                    mLocationServisListner.StatusLodingFail();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<SmallVO>> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.e("failure", "failure " + t.getMessage());
                // A transport or parsing failure reaches the same failure method as an empty
                // response, but shows no toast.
                mLocationServisListner.StatusLodingFail();
            }
        });
    }

    /**
     * Loads every district with an empty LocationInputVo body, so no parent id narrows the result.
     */
    public void hitServiceToGetAllDistricts() {
        SPSProgressDialog.showProgressDialog(mContext);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        Call<ArrayList<SmallVO>> call = apiService.getAllDistrictsOfAp(new LocationInputVo());
        call.enqueue(new Callback<ArrayList<SmallVO>>() {
            @Override
            public void onResponse(Call<ArrayList<SmallVO>> call, Response<ArrayList<SmallVO>> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.body() != null && response.body().size() > 0) {
                    ArrayList<SmallVO> mWorkTypesVos = response.body();
                    mLocationServisListner.pushDistrictData(mWorkTypesVos);
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(mContext, "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    mLocationServisListner.districtLodingFail();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<SmallVO>> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.e("failure", "failure " + t.getMessage());
                mLocationServisListner.districtLodingFail();
            }
        });
    }

    /**
     * Loads the divisions under one district. The district id is the only field this method sets
     * on the request body.
     */
    public void hitServiceToGetAllDivisions(Long districtId) {
        SPSProgressDialog.showProgressDialog(mContext);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        LocationInputVo inputVo = new LocationInputVo();
        inputVo.setDistrictId(districtId);
        Call<ArrayList<SmallVO>> call = apiService.getDivisionsOfDistrict(inputVo);
        call.enqueue(new Callback<ArrayList<SmallVO>>() {
            @Override
            public void onResponse(Call<ArrayList<SmallVO>> call, Response<ArrayList<SmallVO>> response) {
                SPSProgressDialog.dismissProgressDialog();
                // An empty division list, for example for a district with no divisions, is treated
                // the same as an error and ends in DivisionLodingFail.
                if (response.body() != null && response.body().size() > 0) {
                    ArrayList<SmallVO> mWorkTypesVos = response.body();
                    mLocationServisListner.pushDivisionData(mWorkTypesVos);
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(mContext, "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    mLocationServisListner.DivisionLodingFail();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<SmallVO>> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.e("failure", "failure " + t.getMessage());
                mLocationServisListner.DivisionLodingFail();
            }
        });
    }

    /**
     * Loads the sub-divisions under one division. The parent id goes into the field set by
     * setDivisonId, and that spelling must match the model's setter.
     */
    public void hitServiceToGetAllSubDivisions(Long divisionId) {
        SPSProgressDialog.showProgressDialog(mContext);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        LocationInputVo inputVo = new LocationInputVo();
        inputVo.setDivisonId(divisionId);
        Call<ArrayList<SmallVO>> call = apiService.getSubDivisionsOfDivision(inputVo);
        call.enqueue(new Callback<ArrayList<SmallVO>>() {
            @Override
            public void onResponse(Call<ArrayList<SmallVO>> call, Response<ArrayList<SmallVO>> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.body() != null && response.body().size() > 0) {
                    ArrayList<SmallVO> mWorkTypesVos = response.body();
                    mLocationServisListner.pushSubDivisionData(mWorkTypesVos);
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(mContext, "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    mLocationServisListner.SubDivisionLodingFail();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<SmallVO>> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.e("failure", "failure " + t.getMessage());
                mLocationServisListner.SubDivisionLodingFail();
            }
        });
    }

    /**
     * Loads the mandals under one sub-division. The request uses the getTehsilsOfSubDivision
     * endpoint and delivers its result through pushMandalData.
     */
    public void hitServiceToGetAllMandals(Long subDivisionId) {
        SPSProgressDialog.showProgressDialog(mContext);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        LocationInputVo inputVo = new LocationInputVo();
        // The id goes into the sub-division field of the body, which the endpoint reads as the
        // parent filter.
        inputVo.setSubDivisonId(subDivisionId);
        Call<ArrayList<SmallVO>> call = apiService.getTehsilsOfSubDivision(inputVo);
        call.enqueue(new Callback<ArrayList<SmallVO>>() {
            @Override
            public void onResponse(Call<ArrayList<SmallVO>> call, Response<ArrayList<SmallVO>> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.body() != null && response.body().size() > 0) {
                    ArrayList<SmallVO> mWorkTypesVos = response.body();
                    mLocationServisListner.pushMandalData(mWorkTypesVos);
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(mContext, "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    mLocationServisListner.MandalLodingFail();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<SmallVO>> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.e("failure", "failure " + t.getMessage());
                mLocationServisListner.MandalLodingFail();
            }
        });
    }

    /**
     * The caller builds and fills the LocationInputVo, and it is sent unchanged. This method sets
     * no field itself, so the filters depend entirely on the caller.
     */
    public void hitServiceToGetDistrictWise(LocationInputVo inputVo) {
        SPSProgressDialog.showProgressDialog(mContext);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        Call<ArrayList<LocationOutputVo>> call = apiService.getLocationLevelStatusDayWiseKms(inputVo);
        call.enqueue(new Callback<ArrayList<LocationOutputVo>>() {
            @Override
            public void onResponse(Call<ArrayList<LocationOutputVo>> call, Response<ArrayList<LocationOutputVo>> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.body() != null && response.body().size() > 0) {
                    ArrayList<LocationOutputVo> mWorkTypesVos = response.body();
                    // A non-empty list of location rows goes to the general dashboard listener,
                    // not the location listener.
                    mServisesListner.pushDistricWIseList(mWorkTypesVos);
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(mContext, "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    mServisesListner.DistricWIseListLodingFail();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<LocationOutputVo>> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.e("failure", "failure " + t.getMessage());
                mServisesListner.DistricWIseListLodingFail();
            }
        });
    }

    /**
     * Fetches one state-level summary object for a work type, not a list.
     */
    public void hitServiceToGetStateOverView(Long workTypeid) {
        SPSProgressDialog.showProgressDialog(mContext);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        LocationInputVo inputVo = new LocationInputVo();
        inputVo.setWorkTypeId(workTypeid);
        Call<StateOverViewVo> call = apiService.getStateLevelOverAllDetails(inputVo);
        call.enqueue(new Callback<StateOverViewVo>() {
            @Override
            public void onResponse(Call<StateOverViewVo> call, Response<StateOverViewVo> response) {
                SPSProgressDialog.dismissProgressDialog();
                // Only a null body is rejected because there is no list size to test. Any non-null
                // object, even one with unset fields, is passed on.
                if (response.body() != null) {
                    StateOverViewVo mStateOverViewVo = response.body();
                    mServisesListner.pushStateOverView(mStateOverViewVo);
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(mContext, "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    mServisesListner.StateOverViewLodingFail();
                }
            }

            @Override
            public void onFailure(Call<StateOverViewVo> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.e("failure", "failure " + t.getMessage());
                mServisesListner.StateOverViewLodingFail();
            }
        });
    }

    /**
     * Fetches recent work documents for a work type.
     */
    public void hitServiceToGetImages(Long workTypeid) {
        SPSProgressDialog.showProgressDialog(mContext);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        LocationInputVo inputVo = new LocationInputVo();
        inputVo.setWorkTypeId(workTypeid);
        Call<ArrayList<ImageDetailsVo>> call = apiService.getRecentWorkDocuments(inputVo);
        call.enqueue(new Callback<ArrayList<ImageDetailsVo>>() {
            @Override
            public void onResponse(Call<ArrayList<ImageDetailsVo>> call, Response<ArrayList<ImageDetailsVo>> response) {
                SPSProgressDialog.dismissProgressDialog();
                // There is no size check here, so an empty list is a success. For example, a 200
                // response with [] calls pushDocumentDetails with zero items and shows no toast.
                if (response.body() != null) {
                    ArrayList<ImageDetailsVo> mImageDetailsVos = response.body();
                    mServisesListner.pushDocumentDetails(mImageDetailsVos);
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(mContext, "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    mServisesListner.DocumentDetailsLodingFail();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<ImageDetailsVo>> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.e("failure", "failure " + t.getMessage());
                // The failure method is reached both for a null body and for a transport failure,
                // but only the null-body case shows the toast.
                mServisesListner.DocumentDetailsLodingFail();
            }
        });
    }

    /**
     * Fetches status-wise works and kms for one work type, with the id set as the only field of
     * the request body.
     */
    public void hitServiceToGetStatusReport(Long workTypeid) {
        SPSProgressDialog.showProgressDialog(mContext);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        LocationInputVo inputVo = new LocationInputVo();
        inputVo.setWorkTypeId(workTypeid);
        Call<ArrayList<StatusReportVo>> call = apiService.getStatusWiseWorksAndKms(inputVo);
        call.enqueue(new Callback<ArrayList<StatusReportVo>>() {
            @Override
            public void onResponse(Call<ArrayList<StatusReportVo>> call, Response<ArrayList<StatusReportVo>> response) {
                SPSProgressDialog.dismissProgressDialog();
                // Like the document request, an empty list is delivered as data, so the listener
                // must handle a zero-length report.
                if (response.body() != null) {
                    ArrayList<StatusReportVo> mStatusReportVos = response.body();
                    mServisesListner.pushStatusReportDetails(mStatusReportVos);
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(mContext, "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    mServisesListner.StatusReportDetailsLodingFail();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<StatusReportVo>> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.e("failure", "failure " + t.getMessage());
                // On failure the listener is told through StatusReportDetailsLodingFail after the
                // dialog is dismissed and the message is logged.
                mServisesListner.StatusReportDetailsLodingFail();
            }
        });
    }
}
