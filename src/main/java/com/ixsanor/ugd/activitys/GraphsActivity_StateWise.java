/*
 * Shows a dashboard of work lengths for the logged-in engineer, filtered by work type, a chain of
 * subordinate users, village, work zone and a date range, and lists the server's status-wise
 * figures in a RecyclerView. onCreate fills the work type spinner, then uses the login's user type
 * and sub-user keys to start the first lookup in the chain EE → DE → AE → village → work zone.
 * Each spinner's selection fetches the next level, and choosing an "ALL" entry (id 0) empties the
 * levels below it. The submit button builds the date spinner; its presets, or the month and year
 * pickers, set fromdate and todate and send the report request built by getInput from the shared
 * id fields. Clicking a status row requests that status's images with the same filters and opens a
 * paged slideshow dialog with five thumbnails per page and a swipeable ViewFlipper.
 */
package com.ixsanor.ugd.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.gson.internal.LinkedHashTreeMap;
import com.ixsanor.mylibrary.utiles.CommonPreference;
import com.ixsanor.mylibrary.utiles.ConnectionDetector;
import com.ixsanor.ugd.R;
import com.ixsanor.ugd.adapters.ShowflipImagesAdapter_2;
import com.ixsanor.ugd.customviews.TouchImageView;
import com.ixsanor.ugd.graphs.GraphsAdapter;
import com.ixsanor.ugd.login.Activity_Login;
import com.ixsanor.ugd.models.GovtMainWorkVO;
import com.ixsanor.ugd.models.GovtWorksVO;
import com.ixsanor.ugd.models.MobileApplLoginVO;
import com.ixsanor.ugd.models.SelectBoxInputVo;
import com.ixsanor.ugd.models.SmallVO;
import com.ixsanor.ugd.models.WorkStatusVO;
import com.ixsanor.ugd.navigation.DrawerHeader;
import com.ixsanor.ugd.navigation.DrawerMenuItem;
import com.ixsanor.ugd.utils.GlobalAccess;
import com.ixsanor.ugd.utils.SPSProgressDialog;
import com.ixsanor.ugd.utils.Utils;
import com.ixsanor.ugd.webservice.ApiCall;
import com.ixsanor.ugd.webservice.RestAdapter;
import com.mindorks.placeholderview.PlaceHolderView;
import com.sdsmdg.tastytoast.TastyToast;
import com.squareup.picasso.Picasso;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.UpdateManager;

import retrofit2.Call;
import retrofit2.Response;

/**
 * GraphsAdapter reports status clicks through ImagesListner, and ShowflipImagesAdapter_2 reports
 * image list clicks. All server replies arrive through Retrofit callbacks, which run on the main
 * thread on Android, and update the fields below. The id fields therefore hold whatever the last
 * spinner selection or reply left in them.
 */
public class GraphsActivity_StateWise extends AppCompatActivity implements GraphsAdapter.ImagesListner, ShowflipImagesAdapter_2.ImagelistClickListner {
    RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager layoutManager;
    List<GovtWorksVO> govtWorksVOArrayList;

    List<GovtMainWorkVO> govtMainWorksVOArrayList;

    TextView text_date, mLoginName, mTotalWork;
    Spinner work_type_spinner, village_type_spinner, zone_type_spinner;
    Spinner ee_type_spinner, dateSpinner, de_type_spinner, ae_type_spinner;
    /**
     * Holds the last list received for each level. The updateXxx methods read these lists, and
     * choosing an ALL entry empties the lower ones so stale entries are not shown. workSpinnerData
     * starts as an empty list so updateWorkTyes can loop over it even when the login has no work
     * types.
     */
    List<SmallVO> workSpinnerData = new ArrayList<>(), getVillagesList, getWorkZonesList, getImagesListList, getAEList, getEEList, getDEList;
    /**
     * Maps each spinner's display label to its server id. Options are built from keySet, so two
     * entries with the same label collapse into one option and the id put last wins.
     */
    LinkedHashTreeMap<String, Long> spinnerMapData = new LinkedHashTreeMap<String, Long>();
    LinkedHashTreeMap<String, Long> spinnerMapEEDesugnation = new LinkedHashTreeMap<String, Long>();
    LinkedHashTreeMap<String, Long> spinnerMapDEDesugnation = new LinkedHashTreeMap<String, Long>();
    LinkedHashTreeMap<String, Long> spinnerMapAEDesugnation = new LinkedHashTreeMap<String, Long>();
    LinkedHashTreeMap<String, Long> spinnerMainworkMapData = new LinkedHashTreeMap<String, Long>();
    /**
     * Maps a village's location level id to its full SmallVO, so getInput and the village listener
     * can read its location scope id. It is refilled together with spinnerMainworkMapData.
     */
    LinkedHashTreeMap<Long, SmallVO> locationMapData = new LinkedHashTreeMap<Long, SmallVO>();
    LinkedHashTreeMap<String, Long> spinnerworkzoneMapData = new LinkedHashTreeMap<String, Long>();
    LinkedHashTreeMap<String, Long> spinnerDatesMapData = new LinkedHashTreeMap<String, Long>();
    int choosenYear = 2018;
    /**
     * choosenMonth is 1-based (January is 1) wherever it is set, and it is matched against the
     * Utils month lists; -1 means nothing has been chosen yet.
     */
    int choosenMonth = -1;
    /**
     * These are the day-month-year strings sent to the server as the report range. The graph
     * adapter also shows them as "from - to". changeDates blanks both before it picks a branch.
     */
    String fromdate = "", todate = "";
    /**
     * Selected id for each filter. A value of 0 means ALL or not chosen, and getInput sends a
     * filter only when its id is above 0.
     */
    Long workType_id = 0L, EE_User_id = 0L, DE_User_id = 0L, AE_User_id = 0L, village_id = 0L, workZone_id = 0L;
    protected String[] mMonths = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Okt", "Nov", "Dec"};
    GlobalAccess globalAccess;
    Long userTypeId;
    ConnectionDetector connectionDetector;

    // SLIDER IMAGES
    private static final int SWIPE_MIN_DISTANCE = 120;
    /**
     * A fling counts as a swipe only when it moves more than SWIPE_MIN_DISTANCE pixels sideways
     * and its horizontal speed is above SWIPE_THRESHOLD_VELOCITY pixels per second.
     */
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    private ViewFlipper mViewFlipper;
    private Context mContext;
    private Animation.AnimationListener mAnimationListener;
    ImageView imageView_1, imageView_2, imageView_3, imageView_4, imageView_5;
    LayoutInflater mLayoutInflater;
    CommonPreference mCommonPreference;
    TextView mCount;
    /**
     * There is one round button per page of five images. items holds the page count from
     * createPagesLayout and is compared with the chosen page to decide how the "Showing" label
     * reads.
     */
    Button iteamButteon[];
    int items = 1;

    /**
     * These are positions in the date spinner, and changeDates switches on the selected position.
     * Reordering the labels from Utils.spinnerDatesMapData would therefore run the wrong branch.
     */
    private static final int THIS_MONTH = 0;
    private static final int LAST_MONTH = 1;
    private static final int THIS_YEAR = 2;
    private static final int LAST_YEAR = 3;
    private static final int CUSTOM_MONTH = 4;
    private static final int CUSTOM_YEAR = 5;
    /**
     * Report type of the last request actually sent ("dayWise" or "monthWise").
     * onImageClickListner reuses it so the image query matches the graph on screen; it stays null
     * until a report has been requested.
     */
    String type;
    /**
     * Rows holding the EE/DE spinners and the AE/village spinners; onCreate shows them depending
     * on the login's user type.
     */
    LinearLayout mLayout_EE_DE, mLayout_AE;
    String userType;
    LinearLayout submit;
    private DrawerLayout mDrawer;
    private PlaceHolderView mDrawerView;
    private LinearLayout menu ;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashbord);
        // Update and crash registration errors are only printed, so the dashboard still opens if
        // either fails.
        try {
            checkForUpdates();
            checkForCrashes();
        }catch (Exception e){
            e.printStackTrace();
        }
        connectionDetector = new ConnectionDetector(getApplicationContext());
        globalAccess = GlobalAccess.getInstance();
        mContext = this;
        mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCommonPreference = new CommonPreference(getApplicationContext());
        mLayout_EE_DE = (LinearLayout) findViewById(R.id.ee_ed_layout);
        mLayout_AE = (LinearLayout) findViewById(R.id.ae_village_layout);
        work_type_spinner = (Spinner) findViewById(R.id.work_type_spinner);
        village_type_spinner = (Spinner) findViewById(R.id.village_type_spinner);
        zone_type_spinner = (Spinner) findViewById(R.id.zone_type_spinner);
        ee_type_spinner = (Spinner) findViewById(R.id.ee_type_spinner);
        de_type_spinner = (Spinner) findViewById(R.id.de_type_spinner);
        ae_type_spinner = (Spinner) findViewById(R.id.ae_type_spinner);
        dateSpinner = (Spinner) findViewById(R.id.selectdate);
        text_date = (TextView) findViewById(R.id.date_text);
        mTotalWork = (TextView) findViewById(R.id.totalwork);
        mLoginName = (TextView) findViewById(R.id.login_name);
        submit = (LinearLayout) findViewById(R.id.submit);


        // This must run before the role lookups below, because each hitService method reads the
        // selected work type from work_type_spinner through spinnerMapData.
        updateWorkTyes();
        // The dashboard login kept in GlobalAccess decides which filter rows appear and at which
        // level the user chain starts.
        MobileApplLoginVO mobileApplLoginVO = globalAccess.getMobileDashbordApplLoginVO();
        userType = mobileApplLoginVO.getUserType();
        userTypeId = mobileApplLoginVO.getUserTypeId();
        // An AE gets no user spinners; the villages assigned to this user are fetched at once with
        // user type id 1.
        if (userType.equalsIgnoreCase("AE")) {
            mLayout_EE_DE.setVisibility(View.GONE);
            mLayout_AE.setVisibility(View.VISIBLE);
            ae_type_spinner.setVisibility(View.GONE);
            hitServiceTOGetVillages(1L, mobileApplLoginVO.getUserId());
        } else if (userType.equalsIgnoreCase("DE")) {
            // Sub-user keys name the levels below this user. With no sub-user types, no lookup
            // starts, and getInput falls back to the user's own id.
            if (mobileApplLoginVO.getSubUserTypes().size() > 0) {
                ArrayList<Long> ids = new ArrayList<Long>();
                for (SmallVO vo : mobileApplLoginVO.getSubUserTypes()) {
                    ids.add(vo.getKey());
                }
                // Key 1 shows the AE spinner and fills it with this DE's AEs, fetched with user
                // type id 2.
                if (ids.contains(1L)) {
                    mLayout_EE_DE.setVisibility(View.GONE);
                    mLayout_AE.setVisibility(View.VISIBLE);
                    ae_type_spinner.setVisibility(View.VISIBLE);
                    hitServiceToGetAE(2L, mobileApplLoginVO.getUserId());
                }
            }
        } else if (userType.equalsIgnoreCase("EE")) {
            if (mobileApplLoginVO.getSubUserTypes().size() > 0) {
                ArrayList<Long> ids = new ArrayList<Long>();
                for (SmallVO vo : mobileApplLoginVO.getSubUserTypes()) {
                    ids.add(vo.getKey());
                }
                // For an EE, key 2 hides the EE spinner, shows the DE spinner and loads this EE's
                // DEs with type id 3. Key 1 only reveals the AE spinner, which is filled once a DE
                // is chosen.
                if (ids.contains(2L)) {
                    mLayout_EE_DE.setVisibility(View.VISIBLE);
                    ee_type_spinner.setVisibility(View.GONE);
                    de_type_spinner.setVisibility(View.VISIBLE);
                    hitServiceToGetDE(3L, mobileApplLoginVO.getUserId());
                }
                if (ids.contains(1L)) {
                    mLayout_AE.setVisibility(View.VISIBLE);
                    ae_type_spinner.setVisibility(View.VISIBLE);
                }

            }
        } else if (userType.equalsIgnoreCase("SE")) {
            if (mobileApplLoginVO.getSubUserTypes().size() > 0) {
                ArrayList<Long> ids = new ArrayList<Long>();
                for (SmallVO vo : mobileApplLoginVO.getSubUserTypes()) {
                    ids.add(vo.getKey());
                }
                // For an SE, key 3 shows the EE spinner and loads this SE's EEs with type id 4.
                // Keys 2 and 1 only reveal the lower spinners, which are filled as the chain is
                // walked down.
                if (ids.contains(3L)) {
                    mLayout_EE_DE.setVisibility(View.VISIBLE);
                    ee_type_spinner.setVisibility(View.VISIBLE);
                    hitServiceToGetEE(4L, mobileApplLoginVO.getUserId());
                }
                if (ids.contains(2L)) {
                    mLayout_EE_DE.setVisibility(View.VISIBLE);
                    de_type_spinner.setVisibility(View.VISIBLE);
                }
                if (ids.contains(1L)) {
                    mLayout_AE.setVisibility(View.VISIBLE);
                    ae_type_spinner.setVisibility(View.VISIBLE);
                }


            }
        }

        // Nothing is requested until submit is pressed. Submit builds the date spinner, and
        // selecting a date entry sends the report request.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDates();
            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.dashbordrecycler);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // initliseMenu assigns menu and mDrawer, so it must run before the click listener below
        // uses them.
        initliseMenu();

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawer.openDrawer(Gravity.LEFT);
            }
        });

        mLoginName.setText(globalAccess.getMobileDashbordApplLoginVO().getFullName());
    }

    private void initliseRecyclerAdapter(ArrayList<WorkStatusVO> result, String type) {
        // The caller passes a non-empty list. Rows are shown only when the first element's total
        // length is above 0; with a zero total the adapter is removed so an earlier report does
        // not stay visible.
        if (result.get(0).getTotalLenght() > 0) {
            GraphsAdapter graphsAdapter = new GraphsAdapter(this, result, type, (fromdate + " - " + todate));
            graphsAdapter.setOnClickListner(this);
            mRecyclerView.setAdapter(graphsAdapter);
        } else {
            mRecyclerView.setAdapter(null);
        }

    }

    /**
     * Asks getSubUsers for users of type userTupeId under userId, for the selected work type. A
     * non-empty reply becomes getEEList and rebuilds the EE spinner. An empty or null reply shows
     * a retry toast and keeps the old list, and a failure only dismisses the progress dialog and
     * logs.
     */
    private void hitServiceToGetEE(Long userTupeId, Long userId) {
        SPSProgressDialog.showProgressDialog(this);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        SelectBoxInputVo inputvo = new SelectBoxInputVo();
        inputvo.setUserTypeId(userTupeId);
        ArrayList<Long> userids = new ArrayList<>();
        userids.add(userId);
        inputvo.setUserIds(userids);
        inputvo.setWorkTypeId(spinnerMapData.get(work_type_spinner.getSelectedItem()));
        Call<ArrayList<SmallVO>> call = apiService.getSubUsers(inputvo);
        call.enqueue(new retrofit2.Callback<ArrayList<SmallVO>>() {
            @Override
            public void onResponse(Call<ArrayList<SmallVO>> call, Response<ArrayList<SmallVO>> response) {
                // The dialog is dismissed before any branch so it does not stay up whatever the
                // reply holds.
                SPSProgressDialog.dismissProgressDialog();
                if (response.body() != null && response.body().size() > 0) {
                    Log.e(" login response  ", response.body().toString());
                    if (response.body().size() > 0) {
                        getEEList = response.body();
                        updateEEs();
                    }
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(getApplicationContext(), "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<SmallVO>> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.e("failure", "failure");
            }
        });
    }

    /**
     * Same request as the EE lookup, but the reply fills the DE spinner. It is called from
     * onCreate for an EE with the user's own id, and from the EE listener with the chosen EE's id.
     * An empty reply keeps the previous DE list.
     */
    private void hitServiceToGetDE(Long userTypeId, Long userId) {
        SelectBoxInputVo inputvo = new SelectBoxInputVo();
        inputvo.setUserTypeId(userTypeId);
        ArrayList<Long> userids = new ArrayList<>();
        userids.add(userId);
        inputvo.setUserIds(userids);
        inputvo.setWorkTypeId(spinnerMapData.get(work_type_spinner.getSelectedItem()));
        SPSProgressDialog.showProgressDialog(this);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        Call<ArrayList<SmallVO>> call = apiService.getSubUsers(inputvo);
        call.enqueue(new retrofit2.Callback<ArrayList<SmallVO>>() {
            @Override
            public void onResponse(Call<ArrayList<SmallVO>> call, Response<ArrayList<SmallVO>> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.body() != null && response.body().size() > 0) {
                    Log.e(" login response  ", response.body().toString());
                    if (response.body().size() > 0) {
                        getDEList = response.body();
                        updateDEs();
                    }
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(getApplicationContext(), "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<SmallVO>> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.e("failure", "failure");
            }
        });
    }

    /**
     * Fills the AE spinner with the AEs under userId. Unlike the EE and DE lookups, an empty but
     * non-null reply is accepted, and only a null body gives the retry toast.
     */
    private void hitServiceToGetAE(Long userTypeId, Long userId) {
        SelectBoxInputVo inputvo = new SelectBoxInputVo();
        inputvo.setUserTypeId(userTypeId);
        ArrayList<Long> userids = new ArrayList<>();
        userids.add(userId);
        inputvo.setUserIds(userids);
        inputvo.setWorkTypeId(spinnerMapData.get(work_type_spinner.getSelectedItem()));
        SPSProgressDialog.showProgressDialog(this);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        Call<ArrayList<SmallVO>> call = apiService.getSubUsers(inputvo);
        call.enqueue(new retrofit2.Callback<ArrayList<SmallVO>>() {
            @Override
            public void onResponse(Call<ArrayList<SmallVO>> call, Response<ArrayList<SmallVO>> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.body() != null && response.body().size() > 0) {
                    Log.e(" login response  ", response.body().toString());
                    if (response.body().size() > 0) {
                        getAEList = response.body();
                        updateAEs();
                    }
                } else if (null != response.body()) {
                    // A DE with no AEs leaves only "ALL", so no earlier choice stays selected.
                    getAEList = response.body();
                    updateAEs();
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(getApplicationContext(), "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<SmallVO>> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.e("failure", "failure");
            }
        });
    }

    /**
     * Fetches the locations assigned to userId through getUsersAssignedLocations and rebuilds the
     * village spinner. As with AEs, an empty list is accepted and leaves only "ALL Villages".
     */
    private void hitServiceTOGetVillages(Long userTypeId, Long userId) {
        SelectBoxInputVo inputvo = new SelectBoxInputVo();
        inputvo.setUserTypeId(userTypeId);
        ArrayList<Long> userids = new ArrayList<>();
        userids.add(userId);
        inputvo.setUserIds(userids);
        inputvo.setWorkTypeId(spinnerMapData.get(work_type_spinner.getSelectedItem()));
        SPSProgressDialog.showProgressDialog(this);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        Call<ArrayList<SmallVO>> call = apiService.getUsersAssignedLocations(inputvo);
        call.enqueue(new retrofit2.Callback<ArrayList<SmallVO>>() {
            @Override
            public void onResponse(Call<ArrayList<SmallVO>> call, Response<ArrayList<SmallVO>> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.body() != null && response.body().size() > 0) {
                    Log.e(" login response  ", response.body().toString());
                    if (response.body().size() > 0) {
                        getVillagesList = response.body();
                        updateVillages();
                    }
                } else if (null != response.body()) {
                    // An AE with no villages leaves only "ALL", so no earlier choice stays selected.
                    getVillagesList = response.body();
                    updateVillages();
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(getApplicationContext(), "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<SmallVO>> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.e("failure", "failure");
            }
        });
    }

    /**
     * Requests the work zones of one location, sending its scope id and a one-element location id
     * list with the selected work type. An empty reply shows "No Work Zones Created" and leaves
     * the zone spinner and workZone_id as they were.
     */
    private void hitServiceForWorkZones(Long schopeId, Long locationId) {
        SPSProgressDialog.showProgressDialog(this);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        SelectBoxInputVo inputvo = new SelectBoxInputVo();
        inputvo.setLocationScopeId(schopeId);

        ArrayList<Long> userids = new ArrayList<>();
        userids.add(locationId);
        inputvo.setLocationIds(userids);

        inputvo.setWorkTypeId(spinnerMapData.get(work_type_spinner.getSelectedItem()));
        Call<ArrayList<SmallVO>> call = apiService.getAllWorkZonesOfLocations(inputvo);
        call.enqueue(new retrofit2.Callback<ArrayList<SmallVO>>() {
            @Override
            public void onResponse(Call<ArrayList<SmallVO>> call, Response<ArrayList<SmallVO>> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.body() != null) {
                    Log.e(" login response  ", response.body().toString());
                    if (response.body().size() > 0) {
                        getWorkZonesList = response.body();
                        updateWorksZones();
                    } else {
                        TastyToast.makeText(getApplicationContext(), "No Work Zones Created....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(getApplicationContext(), "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<SmallVO>> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.e("failure", "failure");
            }
        });
    }

    private void hitServiceForWorkGraphs(final String type) {
        SPSProgressDialog.showProgressDialog(this);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        // getInput reads the filter fields when the request is built, so changing a spinner while
        // the call is in flight does not alter this request.
        SelectBoxInputVo inputvo = getInput(type);
        Call<ArrayList<WorkStatusVO>> call = apiService.getStatusWiseDayReport(inputvo);
        call.enqueue(new retrofit2.Callback<ArrayList<WorkStatusVO>>() {
            @Override
            public void onResponse(Call<ArrayList<WorkStatusVO>> call, Response<ArrayList<WorkStatusVO>> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.body() != null) {
                    Log.e(" login response  ", response.body().toString());
                    if (response.body().size() > 0) {
                        ArrayList<WorkStatusVO> result = response.body();
                        // The first element's total length is shown as the headline, for example
                        // 12.3456 becomes "12.35 Km". String.format uses the default locale, so
                        // some locales show a decimal comma.
                        mTotalWork.setText(String.format("%.2f", Double.valueOf(result.get(0).getTotalLenght())) + " Km");
                        initliseRecyclerAdapter(result, type);
                    } else {
                        // An empty reply resets the headline and removes the list, so figures from
                        // an earlier range are not left on screen.
                        mTotalWork.setText("0 Km");
                        if (mRecyclerView != null) {
                            mRecyclerView.setAdapter(null);
                        }
                    }
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(getApplicationContext(), "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    if (mRecyclerView != null) {
                        mRecyclerView.setAdapter(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<WorkStatusVO>> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.e("failure", "failure");
                if (mRecyclerView != null) {
                    mRecyclerView.setAdapter(null);
                }
            }
        });
    }

    private void hitServiceToImagePaths(SelectBoxInputVo inputvo) {
        // The previous reply list is emptied before asking again, so an empty or failed reply
        // leaves no images from the last status to page through.
        if (getImagesListList != null) {
            getImagesListList.clear();
        }
        SPSProgressDialog.showProgressDialog(this);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        Call<ArrayList<SmallVO>> call = apiService.getImgesForMobAppDashboard(inputvo);
        call.enqueue(new retrofit2.Callback<ArrayList<SmallVO>>() {
            @Override
            public void onResponse(Call<ArrayList<SmallVO>> call, Response<ArrayList<SmallVO>> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.body() != null && response.body().size() > 0) {
                    Log.e(" login response  ", response.body().toString());
                    if (response.body().size() > 0) {
                        getImagesListList = response.body();
                        if (getImagesListList.size() > 0) {
                            // The slideshow dialog pages through getImagesListList, which
                            // OnPageClick and setImages also read.
                            showImagesSlide(getImagesListList);
                        } else {
                            TastyToast.makeText(getApplicationContext(), "No Images Available", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                        }
                    }
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(getApplicationContext(), "No Images Available", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<SmallVO>> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.e("failure", "failure");
            }
        });
    }

    /**
     * Builds the request body from the shared filter fields. Work zone and village are added
     * independently when above 0. For users, only the most specific chosen level is sent: AE, then
     * DE, then EE, otherwise the logged-in user. For example, AE 0, DE 15 and EE 4 send userIds
     * [15].
     */
    private SelectBoxInputVo getInput(final String type) {
        SelectBoxInputVo inputvo = new SelectBoxInputVo();
        if (workZone_id.intValue() > 0) {
            ArrayList<Long> zones = new ArrayList<Long>();
            zones.add(workZone_id);
            inputvo.setWorkZoneIds(zones);
        } if (village_id.intValue() > 0) {
            // village_id must be a key of locationMapData, which holds when it came from the
            // current village spinner, because updateVillages refills both maps together.
            SmallVO vo = locationMapData.get(village_id);
            ArrayList<Long> villages = new ArrayList<Long>();
            villages.add(village_id);
            inputvo.setLocationScopeId(vo.getLocationScopeId());
            inputvo.setLocationIds(villages);
        } if (AE_User_id.intValue() > 0) {
            ArrayList<Long> ae_userids = new ArrayList<>();
            ae_userids.add(AE_User_id);
            inputvo.setUserIds(ae_userids);
        } else if (DE_User_id.intValue() > 0) {
            ArrayList<Long> de_userids = new ArrayList<>();
            de_userids.add(DE_User_id);
            inputvo.setUserIds(de_userids);
        } else if (EE_User_id.intValue() > 0) {
            ArrayList<Long> ee_userids = new ArrayList<>();
            ee_userids.add(EE_User_id);
            inputvo.setUserIds(ee_userids);
        } else {
            ArrayList<Long> ee_userids = new ArrayList<>();
            ee_userids.add(globalAccess.getMobileDashbordApplLoginVO().getUserId());
            inputvo.setUserIds(ee_userids);
        }
        // This is the value last set by the work type listener. It stays 0 until that listener has
        // run while connected.
        inputvo.setWorkTypeId(workType_id);
        inputvo.setFromDate(fromdate);
        inputvo.setToDate(todate);
        inputvo.setReportType(type);

        return inputvo;
    }

    /**
     * Fills the work type spinner from the login's voList, mapping each label to its id. Unlike
     * the other levels, no ALL entry is added here. A selection sets workType_id only when online;
     * offline a toast appears and the previous id stays.
     */
    private void updateWorkTyes() {
        spinnerMapData = new LinkedHashTreeMap<String, Long>();
        if (globalAccess.getMobileDashbordApplLoginVO().getVoList().size() > 0) {
            workSpinnerData = globalAccess.getMobileDashbordApplLoginVO().getVoList();
        }
        if (spinnerMapData != null) {
            spinnerMapData.clear();
        }
        // When voList has duplicate labels, only the last id for each label is kept.
        for (final SmallVO smallVO : workSpinnerData) {
            spinnerMapData.put(smallVO.getValue(), smallVO.getKey());
        }
        List<String> options = new ArrayList<String>(spinnerMapData.keySet());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.layout_custom_spinner, options);
        work_type_spinner.setAdapter(adapter);

        work_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    workType_id = spinnerMapData.get(work_type_spinner.getSelectedItem());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Rebuilds the EE spinner from getEEList. "ALL EE" with id 0 is put first unless the list
     * holds exactly one EE, so a single EE is offered alone and selected directly. An empty list
     * yields only "ALL EE".
     */
    private void updateEEs() {
        if (spinnerMapEEDesugnation != null) {
            spinnerMapEEDesugnation.clear();
        }
        if (getEEList.size() != 1) {
            spinnerMapEEDesugnation.put("ALL EE", 0L);
        }
        for (final SmallVO smallVO : getEEList) {
            spinnerMapEEDesugnation.put(smallVO.getValue(), smallVO.getKey());
        }
        List<String> options = new ArrayList<String>(spinnerMapEEDesugnation.keySet());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.layout_custom_spinner, options);
        ee_type_spinner.setAdapter(adapter);

        ee_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // When offline, the toast appears and EE_User_id keeps its previous value.
                if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    EE_User_id = spinnerMapEEDesugnation.get(ee_type_spinner.getSelectedItem());
                    // A real EE (id above 0) loads that EE's DEs with type id 3. ALL empties the
                    // DE list and rebuilds the DE spinner with only "ALL DE". When that spinner
                    // reports its first item, the AE, village and zone levels are emptied in turn.
                    if (EE_User_id > 0) {
                        hitServiceToGetDE(3L, spinnerMapEEDesugnation.get(ee_type_spinner.getSelectedItem().toString()));
                    } else {
                        // getDEList is still null if no DE reply ever arrived, so an empty list is
                        // created for updateDEs to loop over.
                        if (getDEList != null) {
                            getDEList.clear();
                        } else {
                            getDEList = new ArrayList<SmallVO>();
                        }
                        updateDEs();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Rebuilds the DE spinner in the same way as updateEEs. "ALL DE" (id 0) is put first unless
     * exactly one DE came back.
     */
    private void updateDEs() {
        if (spinnerMapDEDesugnation != null) {
            spinnerMapDEDesugnation.clear();
        }
        if (getDEList.size() != 1) {
            spinnerMapDEDesugnation.put("ALL DE", 0L);
        }
        for (final SmallVO smallVO : getDEList) {
            spinnerMapDEDesugnation.put(smallVO.getValue(), smallVO.getKey());
        }
        List<String> options = new ArrayList<String>(spinnerMapDEDesugnation.keySet());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.layout_custom_spinner, options);
        de_type_spinner.setAdapter(adapter);

        de_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    DE_User_id = spinnerMapDEDesugnation.get(de_type_spinner.getSelectedItem());
                    // A chosen DE loads its AEs with type id 2. ALL empties the AE list, which in
                    // turn empties villages and zones below it.
                    if (DE_User_id > 0) {
                        hitServiceToGetAE(2L, spinnerMapDEDesugnation.get(de_type_spinner.getSelectedItem().toString()));
                    } else {
                        if (getAEList != null) {
                            getAEList.clear();
                        } else {
                            getAEList = new ArrayList<SmallVO>();
                        }
                        updateAEs();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Rebuilds the AE spinner from getAEList. "ALL AE" (id 0) is put first unless exactly one AE
     * is listed.
     */
    private void updateAEs() {
        if (spinnerMapAEDesugnation != null) {
            spinnerMapAEDesugnation.clear();
        }
        if (getAEList.size() != 1) {
            spinnerMapAEDesugnation.put("ALL AE", 0L);
        }
        for (final SmallVO smallVO : getAEList) {
            spinnerMapAEDesugnation.put(smallVO.getValue(), smallVO.getKey());
        }
        List<String> options = new ArrayList<String>(spinnerMapAEDesugnation.keySet());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.layout_custom_spinner, options);
        ae_type_spinner.setAdapter(adapter);

        ae_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The id is stored before the connection check. Offline, AE_User_id still changes
                // and takes part in getInput, but the villages are not fetched again.
                AE_User_id = spinnerMapAEDesugnation.get(ae_type_spinner.getSelectedItem());
                if (AE_User_id > 0) {
                    if (!connectionDetector.isConnectingToInternet()) {
                        Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                    } else {
                        // A chosen AE loads its assigned villages with user type id 1.
                        hitServiceTOGetVillages(1L, spinnerMapAEDesugnation.get(ae_type_spinner.getSelectedItem().toString()));
                    }
                } else {
                    if (getVillagesList != null) {
                        getVillagesList.clear();
                    } else {
                        getVillagesList = new ArrayList<SmallVO>();
                    }
                    updateVillages();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Rebuilds the village spinner. Labels come from getLocationLevelName and ids from
     * getLocationLevelId, and "ALL Villages" (id 0) is put first unless exactly one village is
     * listed.
     */
    private void updateVillages() {
        if (spinnerMainworkMapData != null) {
            spinnerMainworkMapData.clear();
        }
        // This is cleared together with the label map, so getInput never finds a village left over
        // from an earlier AE.
        locationMapData.clear();
        if (getVillagesList.size() != 1) {
            spinnerMainworkMapData.put("ALL Villages", 0L);
        }
        for (final SmallVO smallVO : getVillagesList) {
            spinnerMainworkMapData.put(smallVO.getLocationLevelName(), smallVO.getLocationLevelId());
            locationMapData.put(smallVO.getLocationLevelId(), smallVO);
        }
        List<String> options = new ArrayList<String>(spinnerMainworkMapData.keySet());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.layout_custom_spinner, options);
        village_type_spinner.setAdapter(adapter);

        village_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                village_id = spinnerMainworkMapData.get(village_type_spinner.getSelectedItem());
                if (village_id > 0) {
                    if (!connectionDetector.isConnectingToInternet()) {
                        Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                    } else {
                        // The selected village's SmallVO supplies both the scope id and the
                        // location id for the zone request.
                        Long value = spinnerMainworkMapData.get(village_type_spinner.getSelectedItem());
                        if (value.intValue() > 0) {
                            SmallVO vo = locationMapData.get(value);
                            hitServiceForWorkZones(vo.getLocationScopeId(), vo.getLocationLevelId());
                        }

                    }
                } else {
                    // ALL empties the zone list and rebuilds the zone spinner, so only "All Work
                    // Zones" remains.
                    if (getWorkZonesList != null) {
                        getWorkZonesList.clear();
                    } else {
                        getWorkZonesList = new ArrayList<SmallVO>();
                    }
                    updateWorksZones();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Rebuilds the zone spinner from getWorkZonesList, putting "All Work Zones" (id 0) first
     * unless exactly one zone is listed. Selecting a zone only stores workZone_id, which getInput
     * sends with the next report.
     */
    private void updateWorksZones() {
        if (spinnerDatesMapData != null) {
            spinnerworkzoneMapData.clear();
        }
        if (getWorkZonesList.size() != 1) {
            spinnerworkzoneMapData.put("All Work Zones", 0L);
        }
        for (final SmallVO smallVO : getWorkZonesList) {
            spinnerworkzoneMapData.put(smallVO.getValue(), smallVO.getKey());
        }
        List<String> options = new ArrayList<String>(spinnerworkzoneMapData.keySet());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.layout_custom_spinner, options);
        zone_type_spinner.setAdapter(adapter);

        zone_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                workZone_id = spinnerworkzoneMapData.get(zone_type_spinner.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * i is the date spinner position from Utils.spinnerDatesMapData. THIS_MONTH to LAST_YEAR
     * compute the range and request at once. CUSTOM_MONTH and CUSTOM_YEAR open pickers, and
     * those pickers make the request from their callbacks.
     */
    private void changeDates(final int i) {
        // postFormater gives "MM-yyyy", for example "03-" followed by the year for March. Putting
        // a day in front gives the dd-MM-yyyy strings used by the presets.
        SimpleDateFormat postFormater = new SimpleDateFormat("MM-yyyy");
        Date d = new Date();
        postFormater.format(new Date());
        // Blanking first means that if a custom picker is dismissed, the range is empty rather
        // than the previous one.
        fromdate = "";
        todate = "";
        switch (i) {
            case THIS_MONTH:
                // Date.getMonth is 0-based and getYear counts from 1900, which is why the code
                // adds +1 and +1900.
                choosenMonth = (d.getMonth() + 1);
                fromdate = "01-" + postFormater.format(d);
                // The last day comes from the Utils month lists. February, in neither list,
                // gets day 28, or 29 in a leap year.
                if (Utils.mMonthsWith31Days().contains(choosenMonth)) {
                    todate = "31-" + postFormater.format(d);
                    text_date.setText(fromdate + " to " + todate);
                } else if (Utils.mMonthsWith30Days().contains(choosenMonth)) {
                    todate = "30-" + postFormater.format(d);
                    text_date.setText(fromdate + " to " + todate);
                } else {
                    todate = Utils.februaryEnd(d.getYear() + 1900) + postFormater.format(d);
                    text_date.setText(fromdate + " to " + todate);
                }
                // The range label is set even when offline. Only the request is skipped, and type
                // then keeps its previous value.
                if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    hitServiceForWorkGraphs("dayWise");
                    type = "dayWise";
                }
                break;
            case LAST_MONTH:
                // Calendar also rolls the year back, so in January this gives December of the
                // previous year, and choosenYear follows it.
                Calendar c = new GregorianCalendar();
                c.add(Calendar.MONTH, -1);
                String lastmonthstr = postFormater.format(c.getTime());
                choosenMonth = c.get(Calendar.MONTH) + 1;
                choosenYear = c.get(Calendar.YEAR);
                fromdate = "01-" + lastmonthstr;
                if (Utils.mMonthsWith31Days().contains(choosenMonth)) {
                    todate = "31-" + lastmonthstr;
                    text_date.setText(fromdate + " to " + todate);
                } else if (Utils.mMonthsWith30Days().contains(choosenMonth)) {
                    todate = "30-" + lastmonthstr;
                    text_date.setText(fromdate + " to " + todate);
                } else {
                    // The year passed to februaryEnd comes from the rolled calendar, so a leap
                    // year is judged for last month's year.
                    todate = Utils.februaryEnd(c.get(Calendar.YEAR)) + lastmonthstr;
                    text_date.setText(fromdate + " to " + todate);
                }
                if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    hitServiceForWorkGraphs("dayWise");
                    type = "dayWise";
                }
                break;
            case THIS_YEAR:
                // This runs from 1 January to the last day of the current month and is requested
                // month-wise. For example, in June it is 01-01-yyyy to 30-06-yyyy if June is in
                // the 30-day list.
                Calendar c1 = new GregorianCalendar();
                c1.add(Calendar.MONTH, 0);
                choosenMonth = (d.getMonth() + 1);
                SimpleDateFormat postFormater1 = new SimpleDateFormat("yyyy");
                String lastmonthstr1 = postFormater1.format(c1.getTime());
                choosenYear = Integer.valueOf(lastmonthstr1);
                fromdate = "01-01-" + choosenYear;
                if (Utils.mMonthsWith31Days().contains(choosenMonth)) {
                    todate = "31-" + postFormater.format(d);
                    text_date.setText(fromdate + " to " + todate);
                } else if (Utils.mMonthsWith30Days().contains(choosenMonth)) {
                    todate = "30-" + postFormater.format(d);
                    text_date.setText(fromdate + " to " + todate);
                } else {
                    todate = Utils.februaryEnd(d.getYear() + 1900) + postFormater.format(d);
                    text_date.setText(fromdate + " to " + todate);
                }
                if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    hitServiceForWorkGraphs("monthWise");
                    type = "monthWise";
                }
                break;
            case LAST_YEAR:
                // fromdate joins choosenMonth without padding, giving "01-1-yyyy", while todate is
                // "31-12-yyyy" of the previous year.
                SimpleDateFormat postFormater2 = new SimpleDateFormat("yyyy");
                Calendar c2 = new GregorianCalendar();
                c2.add(Calendar.YEAR, -1);
                String lastmonthstr2 = postFormater2.format(c2.getTime());
                choosenMonth = 1;
                choosenYear = Integer.valueOf(lastmonthstr2);
                fromdate = "01-" + choosenMonth + "-" + choosenYear;
                todate = "31-12-" + choosenYear;
                text_date.setText(fromdate + " to " + todate);
                if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    hitServiceForWorkGraphs("monthWise");
                    type="monthWise";
                }
                break;
            case CUSTOM_MONTH:
                // Opens the month picker with month value 2 and last month's year. The range is
                // set and the request sent only after the year picker that follows it.
                Calendar c1m = new GregorianCalendar();
                c1m.add(Calendar.MONTH, -1);
                SimpleDateFormat postFormater3y = new SimpleDateFormat("yyyy");
                monthMethod(2, Integer.valueOf(postFormater3y.format(c1m.getTime())));
                break;
            case CUSTOM_YEAR:
                // Opens the year picker on the current year; its callback requests the whole
                // chosen year month by month.
                SimpleDateFormat postFormater4 = new SimpleDateFormat("yyyy");
                Calendar c1y = new GregorianCalendar();
                String lastmonthstr4 = postFormater4.format(c1y.getTime());
                yearOnly(Integer.valueOf(lastmonthstr4));
                break;
        }
    }

    private void updateDates() {
        // Rebuilds the date spinner each time submit is pressed. Android normally reports the
        // first item as selected once a new adapter is laid out, so a submit usually sends the
        // first preset's request straight away.
        spinnerDatesMapData = Utils.spinnerDatesMapData();

        List<String> options = new ArrayList<String>(spinnerDatesMapData.keySet());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.layout_custom_spinner, options);
        dateSpinner.setAdapter(adapter);
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The range label is made visible on every selection, custom ones included.
                text_date.setVisibility(View.VISIBLE);
                changeDates(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Shows a month-only picker. Its callback stores the 1-based month (selectedMonth + 1, so
     * index 2 becomes 3), then opens yearMethod with the original year and month. This order
     * ensures choosenMonth is set before the year callback reads it.
     */
    private void monthMethod(int month, int year) {
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(this, new MonthPickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(int selectedMonth, int selectedYear) {
                choosenMonth = selectedMonth + 1;
                yearMethod(year, month);
            }
        }, year, month);
        builder.showMonthOnly().build().show();
    }

    /**
     * Shows a year-only picker limited to 2015–2070. Its callback builds a month range with
     * choosenMonth written unpadded, for example month 3 gives "01-3-yyyy" to "31-3-yyyy" when
     * March is in the 31-day list, and requests day-wise data.
     */
    private void yearMethod(final int year, final int month) {
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(this, new MonthPickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(int selectedMonth, int selectedYear) {
                choosenYear = selectedYear;
                fromdate = "01-" + choosenMonth + "-" + selectedYear;
                if (Utils.mMonthsWith31Days().contains(choosenMonth)) {
                    todate = "31-" + choosenMonth + "-" + selectedYear;
                    text_date.setText(fromdate + " to " + todate);
                } else if (Utils.mMonthsWith30Days().contains(choosenMonth)) {
                    todate = "30-" + choosenMonth + "-" + selectedYear;
                    text_date.setText(fromdate + " to " + todate);
                } else {
                    // For February the end day comes from februaryEnd for the year just picked, so
                    // a leap year gets its 29th.
                    todate = Utils.februaryEnd(selectedYear) + choosenMonth + "-" + selectedYear;
                    text_date.setText(fromdate + " to " + todate);
                }
                if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    hitServiceForWorkGraphs("dayWise");
                    type = "dayWise";
                }
            }
        }, year, month);
        builder.showYearOnly().setYearRange(2015, 2070).build().show();
    }

    /**
     * Shows a year-only picker preset to year and month 1. Picking a year sets the range to the
     * full calendar year and requests month-wise data.
     */
    private void yearOnly(final int year) {
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(this, new MonthPickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(int selectedMonth, int selectedYear) {
                choosenMonth = 1;
                choosenYear = selectedYear;
                fromdate = "01-01-" + selectedYear;
                todate = "31-12-" + selectedYear;
                text_date.setText(fromdate + " to " + todate);
                if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    hitServiceForWorkGraphs("monthWise");
                    type = "monthWise";
                }
            }
        }, year, 1);
        builder.showYearOnly().setYearRange(2015, 2070).build().show();
    }

    /**
     * Finds the drawer views and fills the drawer. AE users get five entries (dashboard, works,
     * user guide, notifications, logout); every other user type gets only user guide and logout.
     * The toggle has no toolbar and only passes open and close events to its superclass, and
     * syncState matches it to the drawer's current state.
     */
    private void initliseMenu() {
        menu = (LinearLayout) findViewById(R.id.menu);
        mDrawer = (DrawerLayout) findViewById(R.id.drawerMainActivity);
        mDrawerView = (PlaceHolderView) findViewById(R.id.drawerView);
        mDrawerView.addView(new DrawerHeader());
        if(globalAccess.getMobileDashbordApplLoginVO().getUserType().equalsIgnoreCase("AE")) {
            mDrawerView.addView(new DrawerMenuItem(this, DrawerMenuItem.DRAWER_MENU_ITEM_DASHBOARD))
                    .addView(new DrawerMenuItem(this, DrawerMenuItem.DRAWER_MENU_ITEM_WORKS))
                    .addView(new DrawerMenuItem(this, DrawerMenuItem.DRAWER_MENU_ITEM_USER_GUIDE))
                    .addView(new DrawerMenuItem(this, DrawerMenuItem.DRAWER_MENU_ITEM_NOTIFICATIONS))
                    .addView(new DrawerMenuItem(this, DrawerMenuItem.DRAWER_MENU_ITEM_LOGOUT));
        }else {
            mDrawerView.addView(new DrawerMenuItem(this, DrawerMenuItem.DRAWER_MENU_ITEM_USER_GUIDE))
                    .addView(new DrawerMenuItem(this, DrawerMenuItem.DRAWER_MENU_ITEM_LOGOUT));
        }
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mDrawer, null , R.string.drawer_open, R.string.drawer_close){
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        mDrawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }




    @Override
    public void onImageClickListner(Long id) {
        SelectBoxInputVo inputvo = getInput(type);
        inputvo.setStatusId(id);
        hitServiceToImagePaths(inputvo);
    }
    /**
     * Turns horizontal flings on the slideshow into page turns: leftward shows the next image and
     * rightward the previous one. For example, a fling from x 400 to x 250 at -900 px/s moves 150
     * px, which is over 120, with a speed over 200, so showNext runs with the left animations.
     * Shorter or slower flings return false.
     */
    class SwipeGestureDetector_2 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

                    // Right To Left Swipe Effect
                    mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(
                            mContext, R.anim.left_in));
                    mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(
                            mContext, R.anim.left_out));

                    // Settting Animation Listener to ViewFlipper
                    mViewFlipper.getInAnimation().setAnimationListener(mAnimationListener);
                    mViewFlipper.showNext();
                    return true;
                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

                    // Left To Right Swipe Effect
                    mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(
                            mContext, R.anim.right_in));
                    mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(
                            mContext, R.anim.right_out));
                    mViewFlipper.getInAnimation().setAnimationListener(
                            mAnimationListener);
                    mViewFlipper.showPrevious();
                    return true;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Shows a confirmation dialog at 90% of the screen width and height. OK opens the login screen
     * with CLEAR_TASK and NEW_TASK, so this activity and the rest of its task are removed; Cancel
     * only closes the dialog.
     */
    private void showAlertDialog() {
        final Dialog dialog = new Dialog(GraphsActivity_StateWise.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dilog_alert);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = (int) (displaymetrics.widthPixels * 0.90);
        int height = (int) (displaymetrics.heightPixels * 0.90);
        dialog.getWindow().setLayout(width, height);

        dialog.show();
        TextView mtext = (TextView) dialog.findViewById(R.id.textmsg);
        Button ok = (Button) dialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent i = new Intent(GraphsActivity_StateWise.this, Activity_Login.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    // SLIDER LAOYUT

    private void showImagesSlide(List<SmallVO> documentList) {
        // Opens the slideshow dialog at 98% of the screen and wires the five thumbnails, the page
        // buttons and swipe handling around mViewFlipper, which setImages fills from documentList.
        final Dialog dialog = new Dialog(GraphsActivity_StateWise.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_slide_images_2);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = (int) (displaymetrics.widthPixels * 0.98);
        int height = (int) (displaymetrics.heightPixels * 0.98);
        dialog.getWindow().setLayout(width, height);
        dialog.show();
        mViewFlipper = (ViewFlipper) dialog.findViewById(R.id.view_flipper);
        // Removes any children the layout declares, so the flipper holds only the pages that
        // setImages adds.
        mViewFlipper.removeAllViews();

        imageView_1 = (ImageView) dialog.findViewById(R.id.imageView1);
        imageView_2 = (ImageView) dialog.findViewById(R.id.imageView2);
        imageView_3 = (ImageView) dialog.findViewById(R.id.imageView3);
        imageView_4 = (ImageView) dialog.findViewById(R.id.imageView4);
        imageView_5 = (ImageView) dialog.findViewById(R.id.imageView5);

        mCount = (TextView) dialog.findViewById(R.id.indicater);
        LinearLayout mPageLayout = (LinearLayout) dialog.findViewById(R.id.pagesview);
        // createPagesLayout writes to mCount and the thumbnails and loads the first page, so it
        // must run after they are found.
        createPagesLayout(mPageLayout, documentList.size());
        // Tags "1" to "5" let one ChangeFlip class map a thumbnail to flipper child tag − 1.
        imageView_1.setTag("1");
        imageView_2.setTag("2");
        imageView_3.setTag("3");
        imageView_4.setTag("4");
        imageView_5.setTag("5");

        imageView_1.setOnClickListener(new ChangeFlip());
        imageView_2.setOnClickListener(new ChangeFlip());
        imageView_3.setOnClickListener(new ChangeFlip());
        imageView_4.setOnClickListener(new ChangeFlip());
        imageView_5.setOnClickListener(new ChangeFlip());

        // Every touch is passed to the gesture detector and consumed, so the flipper responds only
        // through the fling handling.
        mViewFlipper.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                detector.onTouchEvent(event);
                return true;
            }
        });
        // Each swipe attaches this listener to the in-animation; its callbacks do nothing.
        mAnimationListener = new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                // Animation started
            }

            public void onAnimationRepeat(Animation animation) {
                // Animation repeated
            }

            public void onAnimationEnd(Animation animation) {
                // Animation ended
            }
        };
    }
    /**
     * The detector is created with the activity instance, so it exists before any slideshow dialog
     * installs the touch listener.
     */
    private final GestureDetector detector = new GestureDetector(
            new SwipeGestureDetector_2());

    /**
     * The child index is the tag minus 1. setImages adds flipper pages in the same order it fills
     * thumbnails, so thumbnail n shows the n-th image of the current page.
     */
    private class ChangeFlip implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int tag = Integer.valueOf(view.getTag().toString());
            switch (tag) {
                case 1:
                    mViewFlipper.setDisplayedChild(0);
                    break;
                case 2:
                    mViewFlipper.setDisplayedChild(1);
                    break;
                case 3:
                    mViewFlipper.setDisplayedChild(2);
                    break;
                case 4:
                    mViewFlipper.setDisplayedChild(3);
                    break;
                case 5:
                    mViewFlipper.setDisplayedChild(4);
                    break;
            }
        }
    }

    @Override
    public void onImagelistClick(int position) {

    }

    private void createPagesLayout(LinearLayout pagenationlist, int total) {
        // The page position is reset to 0 and then read back below, so each new dialog opens on
        // the first page.
        mCommonPreference.storeValue("PAGEPOSITION", 0);
        try {
            Log.e("=========", "total=======" + total);
            items = 1;
            // The page count is total divided by 5, rounded up, with a minimum of 1. For example,
            // 12 images give 12 / 5 = 2 with remainder 2, so 3 pages, while 3 images give 1 page.
            if (total > 5) {
                items = total / 5;
                int remainder = total % 5;
                if (remainder > 0) {
                    items = items + 1;
                }
            }
            int pagePosition = mCommonPreference.getIntValue("PAGEPOSITION");
            // This replaces the button array from any earlier dialog; OnPageClick iterates it to
            // reset the highlight.
            iteamButteon = new Button[items];

            for (int i = 0; i < items; i++) {
                iteamButteon[i] = new Button(this);
                // The size and margins are raw pixels, not density-independent units, so buttons
                // look smaller on dense screens.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, 50);
                params.setMargins(5, 5, 5, 5);

                if (i == pagePosition) {
                    iteamButteon[i].setBackground(getResources().getDrawable(R.drawable.selected_pagination_circle));
                } else {
                    iteamButteon[i].setBackground(getResources().getDrawable(R.drawable.pagination_circle));
                }
                iteamButteon[i].setPadding(5, 5, 5, 5);
                iteamButteon[i].setTextColor(Color.WHITE);
                iteamButteon[i].setTag(String.valueOf(i));
                iteamButteon[i].setText(String.valueOf(i + 1));
                iteamButteon[i].setLayoutParams(params);
                iteamButteon[i].setOnClickListener(new OnPageClick());
                pagenationlist.addView(iteamButteon[i]);
            }
            // On the last page the upper bound is the total. For example, page 0 of 12 images
            // shows "Showing 1 to 5 of 12", and a single page of 3 shows "Showing 1 to 3 of 3".
            if (pagePosition + 1 == items) {
                int temppos = (pagePosition * 5) + 1;
                mCount.setText("Showing " + String.valueOf(temppos) + " to " + total + " of " + total);
            } else {
                int temppos = (pagePosition * 5) + 1;
                mCount.setText("Showing " + String.valueOf(temppos) + " to " + String.valueOf((pagePosition + 1) * 5) + " of " + total);
            }
            // Asks the button row's parent to bring the selected page button into view.
            iteamButteon[pagePosition].getParent().requestChildFocus(iteamButteon[pagePosition], iteamButteon[pagePosition]);

            // Loads images 0 to 4 into the thumbnails and the flipper.
            setImages(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Switches to the clicked page, whose tag is its 0-based index. The first image index is 5 ×
     * page, so page 2 of 12 images starts at 10, shows images 10 and 11, and reads "Showing 11 to
     * 12 of 12". The chosen page is also stored in preferences.
     */
    private class OnPageClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String total = String.valueOf(getImagesListList.size());
            String position = v.getTag().toString();
            mCommonPreference.storeValue("PAGEPOSITION", Integer.valueOf(position).intValue());
            int min = 5 * Integer.valueOf(position);

            setImages(min);
            for (Button b : iteamButteon) {
                b.setBackground(getResources().getDrawable(R.drawable.pagination_circle));
            }
            iteamButteon[Integer.valueOf(position)].setBackground(getResources().getDrawable(R.drawable.selected_pagination_circle));
            if (Integer.valueOf(position) + 1 == items) {
                int tempvalue = Integer.valueOf(position);
                int temppos = (tempvalue * 5) + 1;
                mCount.setText("Showing " + String.valueOf(temppos) + " to " + total + " of " + total);
            } else {
                int tempvalue = Integer.valueOf(position);
                int temppos = (tempvalue * 5) + 1;
                mCount.setText("Showing " + String.valueOf(temppos) + " to " + String.valueOf((Integer.valueOf(position) + 1) * 5) + " of " + total);
            }
        }
    }

    /**
     * Hides all five thumbnails and empties the flipper, then fills up to five slots from index
     * min. count is the slot number, so a short last page leaves the remaining thumbnails hidden.
     * If the flipper does not exist yet, nothing is hidden.
     */
    private void setImages(int min) {
        int count = 0;
        if (mViewFlipper != null) {
            mViewFlipper.removeAllViews();
            imageView_1.setVisibility(View.GONE);
            imageView_2.setVisibility(View.GONE);
            imageView_3.setVisibility(View.GONE);
            imageView_4.setVisibility(View.GONE);
            imageView_5.setVisibility(View.GONE);
        }
        for (int i = min; i < min + 5; i++) {
            if (i < getImagesListList.size()) {
                Log.e("======", "=======" + i);
                String path = getImagesListList.get(i).getValue();
                setImage(count, path);
                setFlip(path);
                count++;
            }
        }
    }

    private void setFlip(String path) {
        // Inflates a zoomable TouchImageView page, has Picasso load the image from the media base
        // address plus path in the background, and adds the page to the flipper in call order.
        View imageLayout = mLayoutInflater.inflate(R.layout.layout_flip_item, null);
        TouchImageView iv = (TouchImageView) imageLayout.findViewById(R.id.flipimage);
        Picasso.with(this).load("http://www.media.example/files/" + path).into(iv);
        mViewFlipper.addView(imageLayout);
    }

    private void setImage(int count, String path) {
        // Slot count 0–4 selects the thumbnail to show and load from the same address as the
        // flipper page; any other count is ignored.
        switch (count) {
            case 0:
                imageView_1.setVisibility(View.VISIBLE);
                Picasso.with(this).load("http://www.media.example/files/" + path).into(imageView_1);
                break;
            case 1:
                imageView_2.setVisibility(View.VISIBLE);
                Picasso.with(this).load("http://www.media.example/files/" + path).into(imageView_2);
                break;
            case 2:
                imageView_3.setVisibility(View.VISIBLE);
                Picasso.with(this).load("http://www.media.example/files/" + path).into(imageView_3);
                break;
            case 3:
                imageView_4.setVisibility(View.VISIBLE);
                Picasso.with(this).load("http://www.media.example/files/" + path).into(imageView_4);
                break;
            case 4:
                imageView_5.setVisibility(View.VISIBLE);
                Picasso.with(this).load("http://www.media.example/files/" + path).into(imageView_5);
                break;
        }
    }

    // Hock APP
    private void checkForUpdates() {
        // Registers this activity with the update library's manager, which checks for newer app
        // builds.
        UpdateManager.register(this);
    }

    private void checkForCrashes() {
        // Registers this activity with the crash reporting library.
        CrashManager.register(this);
    }

}
