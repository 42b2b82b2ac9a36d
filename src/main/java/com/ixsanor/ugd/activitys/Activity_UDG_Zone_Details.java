/*
 * Lists the work zones that belong to the logged-in user under a chosen main work, and lets the
 * user open one zone's status or start creating a new zone. In onCreate the spinner is filled from
 * the main works held in GlobalAccess. Each selection calls hitServiceForWorkZones, which rebuilds
 * the RecyclerView adapter from the response. A row tap comes back through onItemClick to
 * hitserviceForWorkStaus. On a non-empty reply, that method stores the statuses and the chosen
 * zone's id, name, length and spinner position in GlobalAccess, then starts UpdationClass_2. A
 * side drawer built by initliseMenu opens from the menu view.
 */
package com.ixsanor.ugd.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedHashTreeMap;
import com.ixsanor.mylibrary.utiles.ConnectionDetector;
import com.ixsanor.ugd.R;
import com.ixsanor.ugd.adapters.WorksZones_Adapter;
import com.ixsanor.ugd.models.GovtMainWorkVO;
import com.ixsanor.ugd.models.GovtWorksVO;
import com.ixsanor.ugd.models.UserWorkTypeVO;
import com.ixsanor.ugd.models.WorkDetailsInputVO;
import com.ixsanor.ugd.models.WorkStatusVO;
import com.ixsanor.ugd.navigation.DrawerHeader;
import com.ixsanor.ugd.navigation.DrawerMenuItem;
import com.ixsanor.ugd.utils.GlobalAccess;
import com.ixsanor.ugd.utils.SPSProgressDialog;
import com.ixsanor.ugd.webservice.ApiCall;
import com.ixsanor.ugd.webservice.RestAdapter;
import com.mindorks.placeholderview.PlaceHolderView;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.UpdateManager;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements ItemClickListenerIn so that WorksZones_Adapter can report row taps back to
 * onItemClick.
 */
public class Activity_UDG_Zone_Details extends AppCompatActivity implements WorksZones_Adapter.ItemClickListenerIn {
    RecyclerView mExpandableListView;
    TextView mLoginName;
    LinearLayout mMenuLayout;
    Spinner work_type_spinner;
    FloatingActionButton mFloatingActionButton;
    /**
     * Starts empty and is replaced by the GlobalAccess list only when that list has entries, so
     * the spinner can end up with no options.
     */
    List<GovtMainWorkVO> workSpinnerData = new ArrayList<>();
    /**
     * Maps each main-work name shown in the spinner to its id, so the selected text can be turned
     * back into the id the service needs; a repeated name keeps only the id put last and shows as
     * one option.
     */
    LinkedHashTreeMap<String, Long> spinnerMapData = new LinkedHashTreeMap<>();
    /**
     * Set only by the work-zones response handler, and handed to each new adapter.
     */
    List<GovtWorksVO> govtWorksVOArrayList;
    ConnectionDetector connectionDetector;
    GlobalAccess globalAccess;
    private DrawerLayout mDrawer;
    private PlaceHolderView mDrawerView;
    WorksZones_Adapter adapter;
    private LinearLayout menu;
    private RecyclerView.LayoutManager layoutManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ugd_village_details_3);
        // A failure to register update or crash reporting is printed and does not stop the screen
        // from opening.
        try {
            checkForUpdates();
            checkForCrashes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs before any view field is used, because the lines below all dereference those
        // fields.
        binds();
        globalAccess = GlobalAccess.getInstance();
        connectionDetector = new ConnectionDetector(getApplicationContext());
        if (globalAccess.getmGovtMainWorkVOs().size() > 0) {
            workSpinnerData = globalAccess.getmGovtMainWorkVOs();
        }
        for (GovtMainWorkVO smallVO : workSpinnerData) {
            spinnerMapData.put(smallVO.getGovtMainWork(), smallVO.getGovtMainWorkId());
        }
        // The spinner options are the map's keys, in the order the map returns them.
        final List<String> options = new ArrayList<>(spinnerMapData.keySet());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.layout_custom_spinner, options);

        work_type_spinner.setAdapter(adapter);
        mLoginName.setText(globalAccess.getMobileApplLoginVO().getFullName());
        Intent intent = getIntent();
        if (intent != null) {
            // -1 marks a missing extra, so the spinner keeps its default selection unless the
            // caller passed a position.
            int workType = intent.getIntExtra("WORK_TYPE", -1);
            if (workType != -1) {
                work_type_spinner.setSelection(workType);
            }
        }
        // Spinner reports its current selection once it is laid out, so this listener also loads
        // the zones when the screen first opens, not only on a user change.
        work_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    // The selected text is looked up in spinnerMapData to get the main-work id
                    // sent with the user id.
                    hitServiceForWorkZones(globalAccess.getMobileApplLoginVO().getUserId(), spinnerMapData.get(work_type_spinner.getSelectedItem().toString()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Layout manager and animator are set here, but rows appear only after a response creates
        // the adapter.
        mExpandableListView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        mExpandableListView.setLayoutManager(layoutManager);
        mExpandableListView.setItemAnimator(new DefaultItemAnimator());

        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the main work at the spinner's position in workSpinnerData to check how
                // much length remains.
                GovtMainWorkVO mainWorkItem = workSpinnerData.get(work_type_spinner.getSelectedItemPosition());
                // A new zone is allowed only while progress is below the total, for example 4.0 of
                // 10.0 opens the create screen, while 10.0 of 10.0 shows the toast instead.
                if (mainWorkItem.getProgressKms() < mainWorkItem.getTotalKms()) {
                    Intent i = new Intent(Activity_UDG_Zone_Details.this, Activity_Create_NewWork.class);
                    // The position is passed as MAIN_WORK so that screen can reselect the same
                    // main work.
                    i.putExtra("MAIN_WORK", work_type_spinner.getSelectedItemPosition());
                    Activity_UDG_Zone_Details.this.startActivity(i);
                } else {
                    Toast.makeText(Activity_UDG_Zone_Details.this, "No work length to create new Work Zone", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // initliseMenu assigns the menu field, so it has to run before the click listener is
        // attached below.
        initliseMenu();
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.openDrawer(Gravity.LEFT);

            }
        });
    }

    /**
     * Builds a fresh adapter on every call from the current govtWorksVOArrayList, replacing
     * whatever the list showed before.
     */
    private void initliseRecyclerView() {
        adapter = new WorksZones_Adapter(this, govtWorksVOArrayList);
        adapter.setClickListener(this);
        mExpandableListView.setAdapter(adapter);
    }

    /**
     * Posts the user id and main-work id and fills the list when the reply arrives; the progress
     * dialog shown first is dismissed in every callback branch.
     */
    private void hitServiceForWorkZones(Long userId, Long workTypeId) {
        SPSProgressDialog.showProgressDialog(this);
        final Call<ArrayList<GovtWorksVO>> call;
        // enqueue runs the request in the background, and on Android Retrofit delivers onResponse
        // and onFailure on the main thread, so the views can be updated there.
        final ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        UserWorkTypeVO userWorkTypeVO = new UserWorkTypeVO();
        userWorkTypeVO.setUserId(userId);
        userWorkTypeVO.setMainWorkId(workTypeId);
        call = apiService.getAllGovtWorksOfGovtMainWork(userWorkTypeVO);
        call.enqueue(new retrofit2.Callback<ArrayList<GovtWorksVO>>() {
            @Override
            public void onResponse(Call<ArrayList<GovtWorksVO>> call, final Response<ArrayList<GovtWorksVO>> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.body() != null) {
                    Log.e(" login response  ", response.body().toString());
                    Gson gson = new Gson();
                    String json = gson.toJson(response.body());
                    Log.e("===========", "====gson.toJson(response)======" + json);

                    // A non-empty list is also kept in GlobalAccess as the current work zones
                    // before being shown.
                    if (response.body().size() > 0) {
                        globalAccess.setmWorkZones(response.body());
                        govtWorksVOArrayList = response.body();
                        initliseRecyclerView();
                    } else {
                        TastyToast.makeText(getApplicationContext(), "You are not created any Work Zones.", Toast.LENGTH_LONG, 3);

                        // An empty list still rebuilds the adapter so that rows from the
                        // previously selected main work are cleared.
                        govtWorksVOArrayList = new ArrayList<>();
                        initliseRecyclerView();
                    }
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(getApplicationContext(), "You are not created any Work Zones.", Toast.LENGTH_LONG, 3);

                    // A missing body is handled like an empty list: toast, then an empty adapter.
                    govtWorksVOArrayList = new ArrayList<>();
                    initliseRecyclerView();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<GovtWorksVO>> call, Throwable t) {
                // On a network failure only the dialog is closed, so the list keeps showing its
                // earlier rows.
                SPSProgressDialog.dismissProgressDialog();
                Log.e("failure", "failure");
            }
        });
    }

    /**
     * Finds the main views of the layout; the same R.id.menu view is looked up again in
     * initliseMenu into the menu field.
     */
    private void binds() {
        mExpandableListView = (RecyclerView) findViewById((R.id.recyclerView));
        mLoginName = (TextView) findViewById(R.id.login_name);
        mMenuLayout = (LinearLayout) findViewById(R.id.menu);
        work_type_spinner = (Spinner) findViewById(R.id.work_type_spinner);
        mFloatingActionButton = (FloatingActionButton) findViewById(R.id.createnewworkzone);
    }

    @Override
    public void onItemClick(View view, GovtWorksVO govtWorksVO) {
        if (!connectionDetector.isConnectingToInternet()) {
            Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            hitserviceForWorkStaus(govtWorksVO.getWorkId(), govtWorksVO.getWorkZoneName(), govtWorksVO.getWorkLenght());
        }
    }

    /**
     * Fetches all statuses of one work and, when there are any, passes them on to UpdationClass_2
     * through GlobalAccess rather than intent extras.
     */
    private void hitserviceForWorkStaus(final Long work_id, final String workZoneName, final Double workLenght) {
        SPSProgressDialog.showProgressDialog(this);
        final Call<ArrayList<WorkStatusVO>> call;
        final ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        WorkDetailsInputVO workDetailsInputVO = new WorkDetailsInputVO();
        // An id of 0 leaves the work id unset on the request object.
        if (work_id != 0) {
            workDetailsInputVO.setWorkId(work_id);
        }
        call = apiService.getAllTheStatusOfGovtWork(workDetailsInputVO);
        call.enqueue(new retrofit2.Callback<ArrayList<WorkStatusVO>>() {
            @Override
            public void onResponse(Call<ArrayList<WorkStatusVO>> call, final Response<ArrayList<WorkStatusVO>> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.body() != null) {
                    // A non-null but empty list dismisses the dialog and does nothing else, so the
                    // user stays on this screen with no message.
                    if (response.body().size() > 0) {
                        globalAccess.setWorkStatusreponse(response.body());
                        Intent i = new Intent(Activity_UDG_Zone_Details.this, UpdationClass_2.class);
                        // Values are stored as strings, for example a length of 2.5 becomes "2.5"
                        // and a null length becomes "null".
                        globalAccess.setWork_id(String.valueOf(work_id));
                        globalAccess.setWork_name(workZoneName);
                        globalAccess.setWork_distance(String.valueOf(workLenght));
                        // The spinner position is saved as well, so the next screen can tell which
                        // main work the zone came from.
                        globalAccess.setWork_position(String.valueOf(work_type_spinner.getSelectedItemPosition()));
                        // Started only after every GlobalAccess value is set, so the next screen
                        // reads the values for this zone.
                        startActivity(i);
                    }
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(getApplicationContext(), "Please Try again....", Toast.LENGTH_LONG, 3);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<WorkStatusVO>> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.e("failure", "failure");
            }
        });
    }

    /**
     * Builds the drawer for this screen: a header followed by five menu items, each given this
     * activity.
     */
    private void initliseMenu() {
    /*Menu code */
        menu = (LinearLayout) findViewById(R.id.menu);
        mDrawer = (DrawerLayout) findViewById(R.id.drawerMainActivity);
        mDrawerView = ((PlaceHolderView) findViewById(R.id.drawerView));
        mDrawerView.addView(new DrawerHeader());
        mDrawerView
                .addView(new DrawerMenuItem(Activity_UDG_Zone_Details.this, DrawerMenuItem.DRAWER_MENU_ITEM_DASHBOARD))
                .addView(new DrawerMenuItem(Activity_UDG_Zone_Details.this, DrawerMenuItem.DRAWER_MENU_ITEM_WORKS))
                .addView(new DrawerMenuItem(Activity_UDG_Zone_Details.this, DrawerMenuItem.DRAWER_MENU_ITEM_USER_GUIDE))
                .addView(new DrawerMenuItem(Activity_UDG_Zone_Details.this, DrawerMenuItem.DRAWER_MENU_ITEM_NOTIFICATIONS))
                .addView(new DrawerMenuItem(Activity_UDG_Zone_Details.this, DrawerMenuItem.DRAWER_MENU_ITEM_LOGOUT));
        // No toolbar is passed, so the toggle only tracks the drawer's open state through the
        // listener.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                this, mDrawer, null, R.string.drawer_open, R.string.drawer_close) {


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
        // Brings the toggle's indicator in line with whether the drawer is open right now.
        drawerToggle.syncState();
    /* End Menu Code */
    }

    private void checkForUpdates() {
        // Registers this activity with HockeyApp's update check.
        UpdateManager.register(Activity_UDG_Zone_Details.this);
    }


    private void checkForCrashes() {
        // Registers this activity with HockeyApp's crash reporting.
        CrashManager.register(Activity_UDG_Zone_Details.this);
    }

}
