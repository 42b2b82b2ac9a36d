/*
 * Shows a report screen of work progress, measured in kilometres per status, for the logged-in
 * engineer, narrowed by a chain of filter spinners. onCreate reads the login record from
 * GlobalAccess, fills the work-type spinner, and for the user's type fetches the first level of
 * the EE, DE, AE, village and work-zone chain; each spinner's selection stores an id field and,
 * for a specific entry, requests the next level through Retrofit, whose callback rebuilds the
 * child spinner. Pressing submit fills the date-range spinner, and picking a range sets fromdate
 * and todate and calls hitServiceForWorkGraphs. That call builds its request from the most
 * specific selected id in getInput and passes the rows to GraphsAdapter. Tapping a status in the
 * adapter requests image paths with the same filters and shows them in a dialog of five thumbnails
 * per page with a swipeable ViewFlipper.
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

public class GraphsActivity extends AppCompatActivity implements GraphsAdapter.ImagesListner, ShowflipImagesAdapter_2.ImagelistClickListner {

    /**
     * Checked before most network requests that spinner selections trigger; when offline those
     * listeners show a toast and skip the request.
     */
    ConnectionDetector connectionDetector;
    RecyclerView mRecyclerView;
    GlobalAccess globalAccess;
    CommonPreference mCommonPreference;
    String userType;
    Long userTypeId;
    private Context mContext;
    LayoutInflater mLayoutInflater;
    List<GovtWorksVO> govtWorksVOArrayList;
    List<GovtMainWorkVO> govtMainWorksVOArrayList;
    Spinner work_type_spinner, village_type_spinner, zone_type_spinner;
    Spinner de_type_spinner, ae_type_spinner, ee_type_spinner, dateSpinner;
    /**
     * Each list holds the latest server response for one filter level, and the matching update
     * method rebuilds its spinner from it. The "ALL" branches in the listeners clear these same
     * lists before rebuilding, so a child level is emptied in place rather than replaced.
     */
    List<SmallVO> workSpinnerData = new ArrayList<>(), getEEList, getDEList, getAEList, getVillagesList, getWorkZonesList, getImagesListList;
    /**
     * Maps each spinner label to its id. Gson's LinkedHashTreeMap iterates in insertion order, so
     * an "ALL" entry put first stays at position 0, which a freshly set adapter selects. A
     * repeated label keeps one option, carrying the id put last.
     */
    LinkedHashTreeMap<String, Long> spinnerMapData = new LinkedHashTreeMap<>();
    LinkedHashTreeMap<String, Long> spinnerMapEEDesugnation = new LinkedHashTreeMap<>();
    LinkedHashTreeMap<String, Long> spinnerMapDEDesugnation = new LinkedHashTreeMap<>();
    LinkedHashTreeMap<String, Long> spinnerMapAEDesugnation = new LinkedHashTreeMap<>();
    LinkedHashTreeMap<String, Long> spinnerMainworkMapData = new LinkedHashTreeMap<>();
    /**
     * Village id to its full SmallVO, rebuilt together with the village spinner so a selected id
     * can be turned back into the location scope id that the work-zone request and getInput need.
     */
    LinkedHashTreeMap<Long, SmallVO> locationMapData = new LinkedHashTreeMap<>();
    LinkedHashTreeMap<String, Long> spinnerworkzoneMapData = new LinkedHashTreeMap<>();
    LinkedHashTreeMap<String, Long> spinnerDatesMapData = new LinkedHashTreeMap<>();

    /**
     * choosenMonth is 1-based (1 to 12) so that it can be looked up in the Utils month lists;
     * monthMethod sets it and yearMethod reads it later.
     */
    int choosenYear = 2018, choosenMonth = -1;
    /**
     * Range sent with every graph and image request and shown to the adapter as "fromdate -
     * todate"; both are reset to empty at the start of changeDates.
     */
    String fromdate = "", todate = "";
    /**
     * Compared with the position of the selected date-spinner entry, so their values must follow
     * the order of the keys in Utils.spinnerDatesMapData.
     */
    private static final int THIS_MONTH = 0, LAST_MONTH = 1, THIS_YEAR = 2, LAST_YEAR = 3,
            CUSTOM_MONTH = 4, CUSTOM_YEAR = 5;

    LinearLayout mLayout_EE_DE, mLayout_AE;
    LinearLayout submit;
    /**
     * Selected filter ids, where 0 means an "ALL" entry or no choice yet. getInput uses only the
     * most specific positive one.
     */
    Long workType_id = 0L, EE_User_id = 0L, DE_User_id = 0L, AE_User_id = 0L, CR_User_id = 0L, village_id = 0L, workZone_id = 0L;

    TextView mCount;
    protected String[] mMonths = new String[]{
            "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul",
            "Aug", "Sep", "Oct", "Nov", "Dec"
    };

    /**
     * Report type of the last graph request ("dayWise" or "monthWise"); onImageClickListner reuses
     * it so image requests match the report on screen.
     */
    String type;

    private DrawerLayout mDrawer;
    private PlaceHolderView mDrawerView;
    private LinearLayout menu;
    TextView mTotalWork, text_date, mLoginName;

    /**
     * Thumbnail slots of the image dialog, tagged "1" to "5" and mapped to flipper children 0 to 4
     * by ChangeFlip.
     */
    ImageView imageView_1, imageView_2, imageView_3, imageView_4, imageView_5;
    private ViewFlipper mViewFlipper;
    private Animation.AnimationListener mAnimationListener;

    /**
     * Page count of the image dialog and one round button per page, rebuilt for each list by
     * createPagesLayout and restyled by OnPageClick.
     */
    int items = 1;
    Button iteamButteon[];
    private RecyclerView.LayoutManager layoutManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashbord);
        // Registration with the update and crash services is wrapped so that an exception there
        // cannot stop the rest of the screen from being set up.
        try {
            checkForUpdates();
            checkForCrashes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        connectionDetector = new ConnectionDetector(getApplicationContext());
        globalAccess = GlobalAccess.getInstance();
        mContext = this;
        mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCommonPreference = new CommonPreference(GraphsActivity.this.getApplicationContext());
        work_type_spinner = findViewById(R.id.work_type_spinner);
        mLayout_EE_DE = findViewById(R.id.ee_ed_layout);
        mLayout_AE = findViewById(R.id.ae_village_layout);
        village_type_spinner = findViewById(R.id.village_type_spinner);
        zone_type_spinner = findViewById(R.id.zone_type_spinner);
        ee_type_spinner = findViewById(R.id.ee_type_spinner);
        de_type_spinner = findViewById(R.id.de_type_spinner);
        ae_type_spinner = findViewById(R.id.ae_type_spinner);
        dateSpinner = findViewById(R.id.selectdate);
        text_date = findViewById(R.id.date_text);
        mTotalWork = findViewById(R.id.totalwork);
        mLoginName = findViewById(R.id.login_name);

        submit = findViewById(R.id.submit);

        // Must run before any hitService call below, since each of them reads the selected work
        // type from work_type_spinner; setting the adapter selects its first entry.
        updateWorkTyes();

        MobileApplLoginVO mobileApplLoginVO = globalAccess.getMobileApplLoginVO();
        userType = mobileApplLoginVO.getUserType();
        userTypeId = mobileApplLoginVO.getUserTypeId();
        // AE and CR users skip the engineer spinners: the AE spinner is hidden and the villages
        // assigned to the logged-in user are fetched at once with type id 1.
        if (userType.equalsIgnoreCase("AE") || userType.equalsIgnoreCase("CR")) {
            mLayout_EE_DE.setVisibility(View.GONE);
            mLayout_AE.setVisibility(View.VISIBLE);
            ae_type_spinner.setVisibility(View.GONE);
            hitServiceTOGetVillages(1L, mobileApplLoginVO.getUserId());
        } else {
            // The keys of the login's sub-user types decide which lower levels this user may
            // filter on; a DE sees the AE spinner only when key 1 is present, and then the AEs
            // under this user are fetched with type id 2.
            if (userType.equalsIgnoreCase("DE")) {
                if (mobileApplLoginVO.getSubUserTypes().size() > 0) {
                    ArrayList<Long> ids = new ArrayList<>();
                    for (SmallVO vo : mobileApplLoginVO.getSubUserTypes()) {
                        ids.add(vo.getKey());
                    }
                    if (ids.contains(1L)) {
                        mLayout_EE_DE.setVisibility(View.GONE);
                        mLayout_AE.setVisibility(View.VISIBLE);
                        ae_type_spinner.setVisibility(View.VISIBLE);
                        hitServiceToGetAE(2L, mobileApplLoginVO.getUserId());
                    }
                }

            } else if (userType.equalsIgnoreCase("EE")) {
                // For an EE, key 2 shows the DE spinner and fetches the DEs under this user with
                // type id 3; key 1 only makes the AE spinner visible, and it is filled once a DE
                // selection runs updateDEs' listener.
                if (mobileApplLoginVO.getSubUserTypes().size() > 0) {
                    ArrayList<Long> ids = new ArrayList<>();
                    for (SmallVO vo : mobileApplLoginVO.getSubUserTypes()) {
                        ids.add(vo.getKey());
                    }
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
                // For an SE, key 3 shows and fills the EE spinner with type id 4; the DE and AE
                // spinners made visible for keys 2 and 1 are filled later as the selections above
                // them resolve.
                if (mobileApplLoginVO.getSubUserTypes().size() > 0) {
                    ArrayList<Long> ids = new ArrayList<>();
                    for (SmallVO vo : mobileApplLoginVO.getSubUserTypes()) {
                        ids.add(vo.getKey());
                    }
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
        }

        // Submit does not request a report; it rebuilds the date-range spinner, and the selection
        // that spinner reports runs changeDates, which makes the request.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDates();
            }
        });
        mRecyclerView = findViewById(R.id.dashbordrecycler);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Must run before the click listener below, because initliseMenu is what assigns menu and
        // mDrawer.
        initliseMenu();
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawer.openDrawer(Gravity.LEFT);
            }
        });
        mLoginName.setText(globalAccess.getMobileApplLoginVO().getFullName());
    }

    /**
     * Only when the first row reports a positive total length does the adapter get this activity
     * as its click listener, so image requests can start only from a report that has data. An
     * empty list short-circuits before result.get(0) is read and gets an adapter without a
     * listener.
     */
    private void initliseRecyclerAdapter(ArrayList<WorkStatusVO> result, String type) {
        if (result.size() > 0 && result.get(0).getTotalLenght() > 0) {
            GraphsAdapter graphsAdapter = new GraphsAdapter(GraphsActivity.this, result, type, fromdate + " - " + todate);
            graphsAdapter.setOnClickListner(GraphsActivity.this);
            mRecyclerView.setAdapter(graphsAdapter);
        } else {
            GraphsAdapter graphsAdapter = new GraphsAdapter(GraphsActivity.this, result, type, fromdate + " - " + todate);
            mRecyclerView.setAdapter(graphsAdapter);
        }
    }

    /**
     * Fetches the EEs under one user for the selected work type. A non-empty body replaces
     * getEEList and rebuilds the EE spinner; a null or empty body only shows a toast and leaves
     * the spinner as it was. The progress dialog shown first is dismissed on every callback path.
     */
    private void hitServiceToGetEE(Long userTupeId, Long userId) {
        SPSProgressDialog.showProgressDialog(GraphsActivity.this);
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
                SPSProgressDialog.dismissProgressDialog();
                if (null != response.body() && response.body().size() > 0) {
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
     * Called from onCreate for an EE login and from the EE spinner with the chosen EE's id. As
     * with the EE request, an empty or null body leaves the DE spinner and its current selection
     * unchanged.
     */
    private void hitServiceToGetDE(Long userTypeId, Long userId) {
        SelectBoxInputVo inputvo = new SelectBoxInputVo();
        inputvo.setUserTypeId(userTypeId);
        ArrayList<Long> userids = new ArrayList<>();
        userids.add(userId);
        inputvo.setUserIds(userids);
        inputvo.setWorkTypeId(spinnerMapData.get(work_type_spinner.getSelectedItem()));
        SPSProgressDialog.showProgressDialog(GraphsActivity.this);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        Call<ArrayList<SmallVO>> call = apiService.getSubUsers(inputvo);
        call.enqueue(new retrofit2.Callback<ArrayList<SmallVO>>() {
            @Override
            public void onResponse(Call<ArrayList<SmallVO>> call, Response<ArrayList<SmallVO>> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (null != response.body() && response.body().size() > 0) {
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
     * Called from onCreate for a DE login and from the DE spinner with the chosen DE's id. Unlike
     * the EE and DE requests, an empty non-null body still rebuilds the AE spinner.
     */
    private void hitServiceToGetAE(Long userTypeId, Long userId) {
        SelectBoxInputVo inputvo = new SelectBoxInputVo();
        inputvo.setUserTypeId(userTypeId);
        ArrayList<Long> userids = new ArrayList<>();
        userids.add(userId);
        inputvo.setUserIds(userids);
        inputvo.setWorkTypeId(spinnerMapData.get(work_type_spinner.getSelectedItem()));
        SPSProgressDialog.showProgressDialog(GraphsActivity.this);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        Call<ArrayList<SmallVO>> call = apiService.getSubUsers(inputvo);
        call.enqueue(new retrofit2.Callback<ArrayList<SmallVO>>() {
            @Override
            public void onResponse(Call<ArrayList<SmallVO>> call, Response<ArrayList<SmallVO>> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (null != response.body() && response.body().size() > 0) {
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
     * Fetches the locations assigned to one user; type id 1 is sent both for an AE or CR login and
     * for an AE picked in the AE spinner. Each row supplies a location level name, id and scope
     * used by updateVillages.
     */
    private void hitServiceTOGetVillages(Long userTypeId, Long userId) {
        SelectBoxInputVo inputvo = new SelectBoxInputVo();
        inputvo.setUserTypeId(userTypeId);
        ArrayList<Long> userids = new ArrayList<>();
        userids.add(userId);
        inputvo.setUserIds(userids);
        inputvo.setWorkTypeId(spinnerMapData.get(work_type_spinner.getSelectedItem()));
        SPSProgressDialog.showProgressDialog(GraphsActivity.this);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        Call<ArrayList<SmallVO>> call = apiService.getUsersAssignedLocations(inputvo);
        call.enqueue(new retrofit2.Callback<ArrayList<SmallVO>>() {
            @Override
            public void onResponse(Call<ArrayList<SmallVO>> call, Response<ArrayList<SmallVO>> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (null != response.body() && response.body().size() > 0) {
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
     * Work zones are asked for by location scope and a single location id, not by user. An empty
     * list and a null body both rebuild the zone spinner, leaving only "All Work Zones", so a zone
     * chosen under the previous village cannot stay selected; a failure leaves the spinner
     * untouched.
     */
    private void hitServiceForWorkZones(Long schopeId, Long locationId) {
        SPSProgressDialog.showProgressDialog(GraphsActivity.this);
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
                if (null != response.body()) {
                    Log.e(" login response  ", response.body().toString());
                    if (response.body().size() > 0) {
                        getWorkZonesList = response.body();
                        updateWorksZones();
                    } else {
                        TastyToast.makeText(getApplicationContext(), "No Work Zones Created....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                        getWorkZonesList = new ArrayList<>();
                        updateWorksZones();
                    }
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(getApplicationContext(), "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    getWorkZonesList = new ArrayList<>();
                    updateWorksZones();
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
     * type is final so the callback hands the same report type to the adapter that was sent in the
     * request.
     */
    private void hitServiceForWorkGraphs(final String type) {
        SPSProgressDialog.showProgressDialog(GraphsActivity.this);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        SelectBoxInputVo inputvo = getInput(type);
        Call<ArrayList<WorkStatusVO>> call = apiService.getStatusWiseDayReport(inputvo);
        call.enqueue(new retrofit2.Callback<ArrayList<WorkStatusVO>>() {
            @Override
            public void onResponse(Call<ArrayList<WorkStatusVO>> call, Response<ArrayList<WorkStatusVO>> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (null != response.body()) {
                    Log.e(" login response  ", response.body().toString());
                    if (response.body().size() > 0) {
                        ArrayList<WorkStatusVO> result = response.body();
                        // The first row carries the overall length, shown with two decimals, for
                        // example 12.3456 becomes "12.35 Km".
                        mTotalWork.setText(String.format("%.2f", result.get(0).getTotalLenght()) + " Km");
                        initliseRecyclerAdapter(result, type);
                    } else {
                        // An empty result resets the total to "0 Km" and shows an empty adapter;
                        // the null-body and failure paths below empty the adapter but leave the
                        // total text from the previous report.
                        if (null != mRecyclerView) {
                            mTotalWork.setText("0 Km");
                            initliseRecyclerAdapter(new ArrayList<WorkStatusVO>(), type);
                        }
                    }
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(getApplicationContext(), "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    if (null != mRecyclerView) {
                        initliseRecyclerAdapter(new ArrayList<WorkStatusVO>(), type);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<WorkStatusVO>> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.e("failure", "failure");
                if (null != mRecyclerView) {
                    initliseRecyclerAdapter(new ArrayList<WorkStatusVO>(), type);
                }
            }
        });
    }

    /**
     * The previous image list is cleared before the request, so a failed request leaves no stale
     * paths behind. Only a non-empty body opens the image dialog; a null or empty body shows "No
     * Images Available".
     */
    private void hitServiceToImagePaths(SelectBoxInputVo inputvo) {
        if (null != getImagesListList) {
            getImagesListList.clear();
        }
        SPSProgressDialog.showProgressDialog(GraphsActivity.this);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);

        Call<ArrayList<SmallVO>> call = apiService.getImgesForMobAppDashboard(inputvo);
        call.enqueue(new retrofit2.Callback<ArrayList<SmallVO>>() {
            @Override
            public void onResponse(Call<ArrayList<SmallVO>> call, Response<ArrayList<SmallVO>> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (null != response.body() && response.body().size() > 0) {
                    Log.e(" login response  ", response.body().toString());
                    if (response.body().size() > 0) {
                        getImagesListList = response.body();
                        if (getImagesListList.size() > 0) {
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
     * Builds the filter for graph and image requests from the most specific positive selection,
     * checked in the order work zone, village, AE, CR, DE, EE, and falls back to the logged-in
     * user. Example: EE 7, DE 12 and everything below 0 gives userIds [12]. Work type, dates and
     * report type are added in every case.
     */
    private SelectBoxInputVo getInput(String type) {
        SelectBoxInputVo inputvo = new SelectBoxInputVo();

        if (workZone_id.intValue() > 0) {

            ArrayList<Long> zones = new ArrayList<>();
            zones.add(workZone_id);

            inputvo.setWorkZoneIds(zones);
        } else if (village_id.intValue() > 0) {
            //if selected villages id is greter than zero

            SmallVO vo = locationMapData.get(village_id);

            // The village branch sends the village's location scope with it, read from
            // locationMapData, which updateVillages fills for every listed village.
            ArrayList<Long> villages = new ArrayList<>();
            villages.add(village_id);

            inputvo.setLocationScopeId(vo.getLocationScopeId());
            inputvo.setLocationIds(villages);
        } else if (AE_User_id.intValue() > 0) {
            //if selected AE id is greter than zero

            ArrayList<Long> ae_userids = new ArrayList<>();
            ae_userids.add(AE_User_id);

            inputvo.setUserIds(ae_userids);

        } else if (CR_User_id.intValue() > 0) {

            ArrayList<Long> ae_userids = new ArrayList<>();
            ae_userids.add(CR_User_id);

            inputvo.setUserIds(ae_userids);

        } else if (DE_User_id.intValue() > 0) {
            //if selected DE id is greter than zero

            ArrayList<Long> de_userids = new ArrayList<>();
            de_userids.add(DE_User_id);

            inputvo.setUserIds(de_userids);
        } else if (EE_User_id.intValue() > 0) {
            //if selected EE id is greter than zero

            ArrayList<Long> ee_userids = new ArrayList<>();
            ee_userids.add(EE_User_id);

            inputvo.setUserIds(ee_userids);
        } else {

            //nothing selected, fall back to the logged-in user

            ArrayList<Long> ee_userids = new ArrayList<>();
            ee_userids.add(globalAccess.getMobileApplLoginVO().getUserId());
            inputvo.setUserIds(ee_userids);


        }

        // workType_id is whatever the work-type listener last stored, which may differ from the
        // work type used when the filter lists were fetched.
        inputvo.setWorkTypeId(workType_id);
        inputvo.setFromDate(fromdate);
        inputvo.setToDate(todate);
        inputvo.setReportType(type);

        return inputvo;
    }

    //-----------------------Spinners--------------------------------------//
    private void updateWorkTyes() {
        // Rebuilds the work-type spinner from the login's label and key pairs. Its selection only
        // stores workType_id, and only while online; the filter lists already loaded are not
        // fetched again.
        spinnerMapData = new LinkedHashTreeMap<>();
        // The login's work-type list is expected to be non-empty. If it is empty, workSpinnerData
        // keeps its earlier value, which is empty on the first call.
        if (globalAccess.getMobileApplLoginVO().getVoList().size() > 0) {
            workSpinnerData = globalAccess.getMobileApplLoginVO().getVoList();
        }
        if (spinnerMapData != null) {
            spinnerMapData.clear();
        }
        for (SmallVO smallVO : workSpinnerData) {
            spinnerMapData.put(smallVO.getValue(), smallVO.getKey());
            Log.e("=================", "========smallVO====" + smallVO);
        }
        List<String> options = new ArrayList<>(spinnerMapData.keySet());
        Log.e("=================", "========options====" + options);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                R.layout.layout_custom_spinner, options);
        work_type_spinner.setAdapter(adapter);
        work_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    // getSelectedItem returns the label shown, which is also the map key, so the
                    // lookup yields that label's id.
                    workType_id = spinnerMapData.get(work_type_spinner.getSelectedItem());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Rebuilds the EE spinner from getEEList and wires it to load DEs. "ALL EE" with id 0 is added
     * unless exactly one EE came back; a lone EE is then the only entry, is selected by default
     * and loads its DEs at once. Example: three EEs give four options with "ALL EE" first; none
     * gives only "ALL EE".
     */
    private void updateEEs() {
        if (spinnerMapEEDesugnation != null) {
            spinnerMapEEDesugnation.clear();
        }
        if (getEEList.size() != 1) {
            spinnerMapEEDesugnation.put("ALL EE", 0L);
        }
        for (SmallVO smallVO : getEEList) {
            spinnerMapEEDesugnation.put(smallVO.getValue(), smallVO.getKey());
        }
        List<String> options = new ArrayList<>(spinnerMapEEDesugnation.keySet());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                R.layout.layout_custom_spinner, options);
        ee_type_spinner.setAdapter(adapter);
        ee_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    // While offline, EE_User_id keeps its earlier value and no level below
                    // changes.
                    EE_User_id = spinnerMapEEDesugnation.get(ee_type_spinner.getSelectedItem());
                    if (EE_User_id > 0) {
                        //getting DE's

                        hitServiceToGetDE(3L, spinnerMapEEDesugnation.get(ee_type_spinner.getSelectedItem().toString()));
                    } else {
                        // Choosing "ALL EE" empties the DE list and rebuilds that spinner as just
                        // "ALL DE", whose own selection empties the AE, village and zone levels in
                        // turn.
                        if (getDEList != null) {
                            getDEList.clear();
                        } else {
                            getDEList = new ArrayList<>();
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
     * Same pattern as updateEEs one level down: "ALL DE" unless exactly one DE, and a lone DE is
     * selected by default, so its AEs load without user action.
     */
    private void updateDEs() {
        if (spinnerMapDEDesugnation != null) {
            spinnerMapDEDesugnation.clear();
        }
        if (getDEList.size() != 1) {
            spinnerMapDEDesugnation.put("ALL DE", 0L);
        }
        for (SmallVO smallVO : getDEList) {
            spinnerMapDEDesugnation.put(smallVO.getValue(), smallVO.getKey());
        }
        List<String> options = new ArrayList<>(spinnerMapDEDesugnation.keySet());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                R.layout.layout_custom_spinner, options);
        de_type_spinner.setAdapter(adapter);
        de_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    // A specific DE loads its AEs with type id 2; "ALL DE" empties the AE list so
                    // the AE spinner shows only "ALL AE".
                    DE_User_id = spinnerMapDEDesugnation.get(de_type_spinner.getSelectedItem());
                    if (DE_User_id > 0) {
                        //getting AE's
                        hitServiceToGetAE(2L, spinnerMapDEDesugnation.get(de_type_spinner.getSelectedItem().toString()));
                    } else {
                        if (getAEList != null) {
                            getAEList.clear();
                        } else {
                            getAEList = new ArrayList<>();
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
     * Rebuilds the shared AE spinner, which serves both AE and CR selections; "ALL AE" is added
     * unless exactly one entry came back.
     */
    private void updateAEs() {
        if (spinnerMapAEDesugnation != null) {
            spinnerMapAEDesugnation.clear();
        }
        if (getAEList.size() != 1) {
            spinnerMapAEDesugnation.put("ALL AE", 0L);
        }
        for (SmallVO smallVO : getAEList) {
            spinnerMapAEDesugnation.put(smallVO.getValue(), smallVO.getKey());
        }
        List<String> options = new ArrayList<>(spinnerMapAEDesugnation.keySet());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                R.layout.layout_custom_spinner, options);
        ae_type_spinner.setAdapter(adapter);
        ae_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Both ids take the same selected key, and they are stored before the connectivity
                // check, so they change even while offline; only the village request is skipped
                // then.
                AE_User_id = spinnerMapAEDesugnation.get(ae_type_spinner.getSelectedItem());
                CR_User_id = spinnerMapAEDesugnation.get(ae_type_spinner.getSelectedItem());
                if (AE_User_id > 0 || CR_User_id > 0) {
                    if (!connectionDetector.isConnectingToInternet()) {
                        Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                    } else {
                        hitServiceTOGetVillages(1L, spinnerMapAEDesugnation.get(ae_type_spinner.getSelectedItem().toString()));
                    }

                } else {
                    // The "ALL AE" entry has id 0, which empties the village list, and rebuilding
                    // it leaves only "ALL Villages".
                    if (getVillagesList != null) {
                        getVillagesList.clear();
                    } else {
                        getVillagesList = new ArrayList<>();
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
     * Rebuilds the village spinner from location level names and ids, adding "ALL Villages" unless
     * exactly one village came back.
     */
    private void updateVillages() {
        if (spinnerMainworkMapData != null) {
            spinnerMainworkMapData.clear();
        }
        // Cleared together with the spinner map so that every id the spinner can report has its
        // SmallVO and none from the previous list remain.
        locationMapData.clear();
        if (getVillagesList.size() != 1) {
            spinnerMainworkMapData.put("ALL Villages", 0L);
        }
        for (SmallVO smallVO : getVillagesList) {
            spinnerMainworkMapData.put(smallVO.getLocationLevelName(), smallVO.getLocationLevelId());
            locationMapData.put(smallVO.getLocationLevelId(), smallVO);
        }
        List<String> options = new ArrayList<>(spinnerMainworkMapData.keySet());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                R.layout.layout_custom_spinner, options);
        village_type_spinner.setAdapter(adapter);
        village_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stored before the connectivity check, so getInput may filter by this village
                // even when its work zones could not be fetched.
                village_id = spinnerMainworkMapData.get(village_type_spinner.getSelectedItem());
                if (village_id > 0) {
                    if (!connectionDetector.isConnectingToInternet()) {
                        Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                    } else {
                        Long value = spinnerMainworkMapData.get(village_type_spinner.getSelectedItem());
                        if (value.intValue() > 0) {
                            SmallVO vo = locationMapData.get(value);
                            hitServiceForWorkZones(vo.getLocationScopeId(), vo.getLocationLevelId());
                        }
                    }

                } else {
                    // "ALL Villages" has id 0, which empties the zone list, and updateWorksZones
                    // then offers only "All Work Zones".
                    if (getWorkZonesList != null) {
                        getWorkZonesList.clear();
                    } else {
                        getWorkZonesList = new ArrayList<>();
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
     * Rebuilds the last filter level; "All Work Zones" with id 0 is added unless exactly one zone
     * came back.
     */
    private void updateWorksZones() {
        if (spinnerDatesMapData != null) {
            spinnerworkzoneMapData.clear();
        }
        if (getWorkZonesList.size() != 1) {
            spinnerworkzoneMapData.put("All Work Zones", 0L);
        }
        for (SmallVO smallVO : getWorkZonesList) {
            spinnerworkzoneMapData.put(smallVO.getValue(), smallVO.getKey());
        }
        List<String> options = new ArrayList<>(spinnerworkzoneMapData.keySet());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                R.layout.layout_custom_spinner, options);
        zone_type_spinner.setAdapter(adapter);
        zone_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Selecting a zone only records its id and starts no request; a lone zone is
                // selected automatically and then narrows getInput to that zone.
                workZone_id = spinnerworkzoneMapData.get(zone_type_spinner.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * i is the position chosen in the date spinner, matched against the range constants. The fixed
     * ranges set the dates and request at once; the two custom ranges only open pickers, so until
     * a picker finishes fromdate and todate stay empty and any image request sends empty dates.
     */
    private void changeDates(int i) {

        SimpleDateFormat postFormater = new SimpleDateFormat("MM-yyyy");
        Date d = new Date();
        String newDateStr = postFormater.format(new Date());
        fromdate = "";
        todate = "";
        switch (i) {
            case THIS_MONTH:
                // Date.getMonth() is zero-based, hence +1. The end day is 31 or 30 according to
                // the Utils month lists; February, in neither list, ends on day 28 (29 in a leap
                // year). Example: month 4 in the 30-day list gives "01-04-<year>" to
                // "30-04-<year>".
                choosenMonth = d.getMonth() + 1;
                fromdate = "01-" + postFormater.format(d);
                if (Utils.mMonthsWith31Days().contains(choosenMonth)) {
                    todate = "31-" + postFormater.format(d);
                    text_date.setText(fromdate + " to " + todate);

                } else if (Utils.mMonthsWith30Days().contains(choosenMonth)) {
                    todate = "30-" + postFormater.format(d);
                    text_date.setText(fromdate + " to " + todate);
                } else {
                    // Date.getYear() counts years from 1900, so 1900 is added to get the calendar
                    // year for the leap-year check.
                    todate = Utils.februaryEnd(d.getYear() + 1900) + postFormater.format(d);
                    text_date.setText(fromdate + " to " + todate);
                }

                if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    // Month ranges are requested day by day ("dayWise"); year ranges below use
                    // "monthWise".
                    hitServiceForWorkGraphs("dayWise");
                    type = "dayWise";
                }
                break;

            case LAST_MONTH:
                String lastmonthstr = "";
                // Calendar.add rolls the year back too, so in January the range becomes December
                // of the previous year, and the February end uses that calendar's year.
                Calendar c = new GregorianCalendar();
                c.add(Calendar.MONTH, -1);
                lastmonthstr = postFormater.format(c.getTime());
                choosenMonth = c.get(Calendar.MONTH) + 1;
                choosenYear = 1;
                fromdate = "01-" + lastmonthstr;
                if (Utils.mMonthsWith31Days().contains(choosenMonth)) {
                    todate = "31-" + lastmonthstr;
                    text_date.setText(fromdate + " to " + todate);
                } else if (Utils.mMonthsWith30Days().contains(choosenMonth)) {
                    todate = "30-" + lastmonthstr;
                    text_date.setText(fromdate + " to " + todate);
                } else {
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
                // Adding zero months leaves the calendar on today; only its year is read.
                Calendar c2 = new GregorianCalendar();
                c2.add(Calendar.MONTH, 0);
                choosenMonth = d.getMonth() + 1;
                SimpleDateFormat postFormater2 = new SimpleDateFormat("yyyy");
                String lastmonthstr2 = "";
                lastmonthstr2 = postFormater2.format(c2.getTime());
                choosenYear = Integer.valueOf(lastmonthstr2);
                fromdate = "01-01-" + String.valueOf(choosenYear);
                todate = "31-12-" + String.valueOf(choosenYear);
                text_date.setText(fromdate + " to " + todate);
                // Every branch below overwrites todate with the last day of the current month, so
                // the "31-12-" value set above never reaches the request.
                if (Utils.mMonthsWith31Days().contains(choosenMonth)) {
                    todate = "31-" + postFormater.format(d);
                    text_date.setText(fromdate + " to " + todate);

                } else if (Utils.mMonthsWith30Days().contains(choosenMonth)) {
                    todate = "30-" + postFormater.format(d);
                    text_date.setText(fromdate + " to " + todate);
                } else {
                    todate = Utils.februaryEnd(choosenYear) + postFormater.format(d);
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

                SimpleDateFormat postFormater3 = new SimpleDateFormat("yyyy");
                String lastmonthstr3 = "";
                Calendar c3 = new GregorianCalendar();
                c3.add(Calendar.YEAR, -1);
                lastmonthstr3 = postFormater3.format(c3.getTime());

                // The month is not zero-padded, so fromdate reads "01-1-<year>", while todate
                // covers 31 December of that year.
                choosenMonth = 1;
                choosenYear = Integer.valueOf(lastmonthstr3);
                fromdate = "01-" + String.valueOf(choosenMonth) + "-" + String.valueOf(choosenYear);
                todate = "31-12-" + String.valueOf(choosenYear);
                text_date.setText(fromdate + " to " + todate);

                if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    hitServiceForWorkGraphs("monthWise");
                    type = "monthWise";
                }
                break;
            case CUSTOM_MONTH:
                // The picker starts on the year of one month ago with a fixed initial month
                // argument of 2; the month the user picks is handled in monthMethod.
                SimpleDateFormat postFormater4 = new SimpleDateFormat("yyyy");
                String lastmonthstr4 = "";
                Calendar c4 = new GregorianCalendar();
                c4.add(Calendar.MONTH, -1);
                lastmonthstr4 = postFormater4.format(c4.getTime());
                monthMethod(2, Integer.valueOf(lastmonthstr4));

                break;
            case CUSTOM_YEAR:

                // The year-only picker starts on the current year.
                SimpleDateFormat postFormater5 = new SimpleDateFormat("yyyy");
                String lastmonthstr5 = "";
                Calendar c5 = new GregorianCalendar();
                lastmonthstr5 = postFormater5.format(c5.getTime());
                yearOnly(Integer.valueOf(lastmonthstr5));

                break;
        }
    }

    private void updateDates() {
        // The order of these keys is the order of the options and must line up with the range
        // constants used in changeDates.
        spinnerDatesMapData = Utils.spinnerDatesMapData();
        List<String> options = new ArrayList<>(spinnerDatesMapData.keySet());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                R.layout.layout_custom_spinner, options);
        dateSpinner.setAdapter(adapter);
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                text_date.setVisibility(View.VISIBLE);
                changeDates(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    //to open month picker dialog
    private void monthMethod(final int month, final int year) {
        // Opens a month-only picker; its callback stores selectedMonth + 1 so choosenMonth fits
        // the 1-based Utils month lists, and then opens the year picker. The picked year is not
        // used here, and the year picker starts from the original year and month arguments, not
        // the picked ones.
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(GraphsActivity.this,
                new MonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int selectedMonth, int selectedYear) {
                        choosenMonth = selectedMonth + 1;
                        yearMethod(year, month);
                    }
                }, year, month);
        builder.showMonthOnly().build().show();
    }

    // to open year picker dialog and after month selection
    private void yearMethod(final int year, final int month) {
        // Opens a year-only picker limited to 2015 to 2070. Its callback reads choosenMonth, so it
        // is only meaningful after monthMethod's callback has set that month.
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(GraphsActivity.this,
                new MonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int selectedMonth, int selectedYear) {
                        choosenYear = selectedYear;
                        // The month is not zero-padded, for example "01-4-<year>". As in THIS_MONTH,
                        // February, in neither Utils list, ends on day 28 or 29.
                        fromdate = "01-" + choosenMonth + "-" + selectedYear;

                        if (Utils.mMonthsWith31Days().contains(choosenMonth)) {
                            todate = "31-" + choosenMonth + "-" + selectedYear;
                            text_date.setText(fromdate + " to " + todate);
                        } else if (Utils.mMonthsWith30Days().contains(choosenMonth)) {
                            todate = "30-" + choosenMonth + "-" + selectedYear;
                            text_date.setText(fromdate + " to " + todate);
                        } else {
                            todate = Utils.februaryEnd(selectedYear) + choosenMonth + "-" + selectedYear;
                            text_date.setText(fromdate + " to " + todate);
                        }

                        // The dates and label are already set even when offline; only the request
                        // is skipped.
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

    //to open year picker dialog
    private void yearOnly(final int year) {
        // Opens a year-only picker whose callback covers the whole chosen year from 1 January to
        // 31 December and requests month-wise rows.
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(GraphsActivity.this,
                new MonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int selectedMonth, int selectedYear) {
                        choosenMonth = 1;
                        choosenYear = selectedYear;
                        fromdate = "01-01-" + selectedYear;
                        todate = "31-12-" + selectedYear;
                        text_date.setText("01-01-" + selectedYear + " to " + "31-12-" + selectedYear);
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

    private void initliseMenu() {
        menu = findViewById(R.id.menu);
        mDrawer = (DrawerLayout) findViewById(R.id.drawerMainActivity);
        mDrawerView = (PlaceHolderView) findViewById(R.id.drawerView);
        mDrawerView
                .addView(new DrawerHeader());

        // AE and CR users get five drawer items, including dashboard and works; every other user
        // type gets only the user guide and logout.
        if (globalAccess.getMobileApplLoginVO().getUserType().equalsIgnoreCase("AE") || globalAccess.getMobileApplLoginVO().getUserType().equalsIgnoreCase("CR")) {
            mDrawerView
                    .addView(new DrawerMenuItem(GraphsActivity.this, DrawerMenuItem.DRAWER_MENU_ITEM_DASHBOARD))
                    .addView(new DrawerMenuItem(GraphsActivity.this, DrawerMenuItem.DRAWER_MENU_ITEM_WORKS))
                    .addView(new DrawerMenuItem(GraphsActivity.this, DrawerMenuItem.DRAWER_MENU_ITEM_USER_GUIDE))
                    .addView(new DrawerMenuItem(GraphsActivity.this, DrawerMenuItem.DRAWER_MENU_ITEM_NOTIFICATIONS))
                    .addView(new DrawerMenuItem(GraphsActivity.this, DrawerMenuItem.DRAWER_MENU_ITEM_LOGOUT));
        } else {
            mDrawerView
                    .addView(new DrawerMenuItem(GraphsActivity.this, DrawerMenuItem.DRAWER_MENU_ITEM_USER_GUIDE))
                    .addView(new DrawerMenuItem(GraphsActivity.this, DrawerMenuItem.DRAWER_MENU_ITEM_LOGOUT));
        }

        // No toolbar is passed, so the drawer opens only through the menu view's click listener or
        // a swipe; syncState aligns the toggle with the drawer's current state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mDrawer, null, R.string.drawer_open, R.string.drawer_close) {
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
        // The request uses the filters as they are now, not necessarily those of the report on
        // screen, plus the status id from the tapped adapter row. type is already set because the
        // adapter only gets this listener from a graph request.
        SelectBoxInputVo inputvo = getInput(type);
        inputvo.setStatusId(id);
        hitServiceToImagePaths(inputvo);
    }

    @Override
    public void onBackPressed() {
        // AE and CR users leave this screen for village details in a fresh task; everyone else
        // stays here behind the logout confirmation.
        if (globalAccess.getMobileApplLoginVO().getUserType().equalsIgnoreCase("AE") || globalAccess.getMobileApplLoginVO().getUserType().equalsIgnoreCase("CR")) {
            super.onBackPressed();
            Intent i = new Intent(GraphsActivity.this, Activity_UDG_Village_Details_2.class);
            // CLEAR_TASK with NEW_TASK removes this screen from the back stack, so leaving village
            // details does not come back here.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } else {
            showAlertDialog();
        }

    }

    /**
     * Confirmation dialog at 90% of the screen: OK opens the login screen in a cleared task, and
     * cancel only closes the dialog.
     */
    private void showAlertDialog() {
        Dialog dialog = new Dialog(GraphsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dilog_alert);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = (int) (displaymetrics.widthPixels * 0.9);
        int height = (int) (displaymetrics.heightPixels * 0.9);
        dialog.getWindow().setLayout(width, height);
        dialog.show();
        TextView view1 = (TextView) dialog.findViewById(R.id.textmsg);
        Button ok = dialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent i = new Intent(GraphsActivity.this, Activity_Login.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        Button cancel = dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Image dialog at 98% of the screen. The flipper, thumbnails and mCount must be looked up
     * before createPagesLayout, because it calls setImages(0), which fills those views.
     */
    private void showImagesSlide(final List<SmallVO> documentList) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_slide_images_2);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = (int) (displaymetrics.widthPixels * 0.98);
        int height = (int) (displaymetrics.heightPixels * 0.98);
        dialog.getWindow().setLayout(width, height);
        dialog.show();
        mViewFlipper = (ViewFlipper) dialog.findViewById(R.id.view_flipper);
        // The layout may hold its own children; removing them leaves the flipper with only the
        // pages setFlip adds, so child indexes match thumbnail slots.
        mViewFlipper.removeAllViews();

        imageView_1 = dialog.findViewById(R.id.imageView1);
        imageView_2 = dialog.findViewById(R.id.imageView2);
        imageView_3 = dialog.findViewById(R.id.imageView3);
        imageView_4 = dialog.findViewById(R.id.imageView4);
        imageView_5 = dialog.findViewById(R.id.imageView5);
        mCount = dialog.findViewById(R.id.indicater);
        LinearLayout mPageLayout = dialog.findViewById(R.id.pagesview);
        createPagesLayout(mPageLayout, documentList.size());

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

        // Returning true consumes every touch, so the detector receives the whole gesture from
        // ACTION_DOWN onwards and can recognise flings.
        mViewFlipper.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                return true;
            }
        });

        // Empty listener attached to each swipe's in-animation by the gesture detector.
        mAnimationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        };
    }

    /**
     * Required by the adapter's click interface; taps reported through it do nothing on this
     * screen.
     */
    @Override
    public void onImagelistClick(int position) {
    }

    /**
     * Builds one numbered button per page of five images and shows page 0. Page count is total
     * divided by 5, rounded up, with at least one page: 12 images give 12 / 5 = 2 plus 1 for the
     * remainder 2, so 3 pages; 5 and 0 images both give 1. Exceptions are printed so a layout
     * problem does not crash the dialog.
     */
    private void createPagesLayout(LinearLayout pagenationlist, int total) {
        // Resetting the stored position to 0 makes pagePosition below 0 for every new image list.
        mCommonPreference.storeValue("PAGEPOSITION", 0);
        try {
            Log.e("=========", "total=======" + total);

            items = 1;
            if (total > 5) {
                items = total / 5;
                int remainder = total % 5;
                if (remainder > 0) {
                    items++;
                }
            }
            int pagePosition = mCommonPreference.getIntValue("PAGEPOSITION");
            iteamButteon = new Button[items];
            for (int i = 0; i < items; i++) {
                iteamButteon[i] = new Button(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, 50);
                params.setMargins(5, 5, 5, 5);
                if (i == pagePosition) {

                    iteamButteon[i].setBackground(getResources().getDrawable(R.drawable.selected_pagination_circle));
                } else {

                    iteamButteon[i].setBackground(getResources().getDrawable(R.drawable.pagination_circle));
                }
                iteamButteon[i].setPadding(5, 5, 5, 5);
                iteamButteon[i].setTextColor(Color.WHITE);
                // The tag holds the zero-based page index read by OnPageClick; the text shows it
                // 1-based.
                iteamButteon[i].setTag(String.valueOf(i));
                iteamButteon[i].setText(String.valueOf(i + 1));
                iteamButteon[i].setLayoutParams(params);
                iteamButteon[i].setOnClickListener(new OnPageClick());
                pagenationlist.addView(iteamButteon[i]);
            }
            // The last page ends at the total rather than a multiple of five; for 12 images on
            // page 0 the label reads "Showing 1 to 5 of 12".
            if (pagePosition + 1 == items) {
                int temppos = pagePosition * 5;
                temppos = temppos + 1;
                mCount.setText("Showing " + String.valueOf(temppos) + " to " + total + " of " + total);
            } else {
                int temppos = pagePosition * 5;
                temppos = temppos + 1;
                mCount.setText("Showing " + String.valueOf(temppos) + " to " + String.valueOf((pagePosition + 1) * 5) + " of " + total);
            }
            // Asks the parent to bring the selected page button into view.
            iteamButteon[pagePosition].getParent().requestChildFocus(iteamButteon[pagePosition], iteamButteon[pagePosition]);
            setImages(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * min is the index of the first image on the page, a multiple of 5. Up to five entries from
     * getImagesListList fill thumbnail slots 0 to 4 and become flipper pages in the same order;
     * slots past the end of the list stay hidden. Example: min 10 with 12 images loads indexes 10
     * and 11 into two thumbnails.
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

        for (int i = min; i < (min + 5); i++) {
            if (i < getImagesListList.size()) {
                Log.e("======", "=======" + i);
                String path = getImagesListList.get(i).getValue();
                setImage(count, path);
                setFlip(path);
                count = count + 1;
            }
        }
    }

    /**
     * Each flip page is inflated with a zoomable image view and appended, so its flipper index
     * equals its thumbnail slot. Picasso loads the path under a fixed base address.
     */
    private void setFlip(String path) {
        View imageLayout = mLayoutInflater.inflate(R.layout.layout_flip_item, null);
        TouchImageView iv = (TouchImageView) imageLayout.findViewById(R.id.flipimage);
        Picasso.with(this).load("http://www.images.example/app/" + path).into(iv);
        mViewFlipper.addView(imageLayout);
    }

    /**
     * count is the slot on the current page, 0 to 4; the matching thumbnail is shown and loaded
     * from the same base address as the flip pages.
     */
    private void setImage(int count, String path) {
        switch (count) {
            case 0:
                imageView_1.setVisibility(View.VISIBLE);
                Picasso.with(this).load("http://www.images.example/app/" + path).into(imageView_1);
                break;
            case 1:
                imageView_2.setVisibility(View.VISIBLE);
                Picasso.with(this).load("http://www.images.example/app/" + path).into(imageView_2);
                break;
            case 2:
                imageView_3.setVisibility(View.VISIBLE);
                Picasso.with(this).load("http://www.images.example/app/" + path).into(imageView_3);
                break;
            case 3:
                imageView_4.setVisibility(View.VISIBLE);
                Picasso.with(this).load("http://www.images.example/app/" + path).into(imageView_4);
                break;
            case 4:
                imageView_5.setVisibility(View.VISIBLE);
                Picasso.with(this).load("http://www.images.example/app/" + path).into(imageView_5);
                break;
        }
    }

    /**
     * Shows the flipper page that matches a thumbnail: tag n selects child n - 1.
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

    /**
     * Switches the image dialog to the tapped page: stores its index, loads its five images,
     * highlights only its button and updates the label. Example with 12 images: index 1 gives min
     * 5 and "Showing 6 to 10 of 12"; index 2 is the last page and gives "Showing 11 to 12 of 12".
     */
    private class OnPageClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String total = String.valueOf(getImagesListList.size());
            String position = v.getTag().toString();
            mCommonPreference.storeValue("PAGEPOSITION", Integer.valueOf(position).intValue());
            int min = Integer.valueOf(position) * 5;

            setImages(min);
            // Every button is reset first so that exactly one stays highlighted.
            for (int i = 0; i < iteamButteon.length; i++) {
                Button b = iteamButteon[i];
                b.setBackground(getResources().getDrawable(R.drawable.pagination_circle));
            }
            iteamButteon[Integer.valueOf(position)].setBackground(getResources().getDrawable(R.drawable.selected_pagination_circle));
            if (Integer.valueOf(position) + 1 == items) {
                int tempvalue = Integer.valueOf(position);
                int temppos = tempvalue * 5;
                temppos = temppos + 1;
                mCount.setText("Showing " + String.valueOf(temppos) + " to " + total + " of " + total);
            } else {
                int tempvalue = Integer.valueOf(position);
                int temppos = tempvalue * 5;
                temppos = temppos + 1;
                mCount.setText("Showing " + String.valueOf(temppos) + " to " + String.valueOf((Integer.valueOf(position) + 1) * 5) + " of " + total);
            }
        }
    }

    /**
     * Turns horizontal flings on the flipper into page changes with slide animations.
     */
    class SwipeGestureDetector_2 extends GestureDetector.SimpleOnGestureListener {
        // Method for Swipe Detection
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {
            try {
                // A fling counts only when it moves more than 120 px horizontally and faster than
                // 200 px/s; right to left shows the next page, left to right the previous one.
                // ViewFlipper wraps around at either end.
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    // When we swipe from right to left we will see the Next View
                    mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(
                            mContext, R.anim.left_in));
                    mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(
                            mContext, R.anim.left_out));
                    mViewFlipper.getInAnimation().setAnimationListener(
                            mAnimationListener);
                    mViewFlipper.showNext();
                    return true;
                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    // When we swipe from left gto right we will see the Previous
                    // View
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
            // Returning false for other gestures leaves them unhandled; exceptions during
            // animation setup are printed and also end here.
            return false;
        }
    }

    /**
     * Created with the activity itself, before onCreate, so the flipper's touch listener can use
     * it as soon as the dialog opens.
     */
    private final GestureDetector detector = new GestureDetector(
            new SwipeGestureDetector_2());
    /**
     * Thresholds for onFling: horizontal distance in pixels and speed in pixels per second.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;

    /**
     * Registers this activity with the update manager; called from onCreate inside its try block.
     */
    private void checkForUpdates() {
        UpdateManager.register(this);
    }

    /**
     * Registers this activity with the crash manager so it can handle crash reports; also called
     * from onCreate's try block.
     */
    private void checkForCrashes() {
        CrashManager.register(this);
    }

}
