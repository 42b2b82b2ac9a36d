/*
 * Screen that lists the logged-in user's works for a chosen work type, shown as an expandable
 * list, with a navigation drawer. onCreate reads the work types from the login data held in
 * GlobalAccess and fills a spinner that maps each label to its id. Choosing a spinner item sends
 * the user id and that id to the server through Retrofit. A usable reply is stored back in
 * GlobalAccess and rebuilds the list. The views must be bound before the spinner, label and drawer
 * are used.
 */
package com.ixsanor.ugd.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.internal.LinkedHashTreeMap;
import com.ixsanor.ugd.R;
import com.ixsanor.ugd.adapters.UGD_Village_Details_Adapter;
import com.ixsanor.ugd.models.GovtWorksVO;
import com.ixsanor.ugd.models.SmallVO;
import com.ixsanor.ugd.models.UserWorkTypeVO;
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

public class Activity_UDG_Village_Details extends AppCompatActivity{

    private LinearLayout menu;
    private PlaceHolderView mDrawerView;
    private DrawerLayout mDrawer;

    TextView mLoginName;
    LinearLayout mMenuLayout;
    ExpandableListView mExpandableListView;
    UGD_Village_Details_Adapter ugd_village_details_adapter;
    GlobalAccess globalAccess;
    List<SmallVO> workSpinnerData;
    /**
     * Maps each work type label shown in the spinner to its id; if two labels are equal, the later
     * id replaces the earlier one.
     */
    LinkedHashTreeMap<String,Long> spinnerMapData = new LinkedHashTreeMap<>();

    ArrayList<GovtWorksVO> govtWorksVOArrayList;

    Spinner work_type_spinner;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ugd_village_details);

        try {
            checkForUpdates();
            checkForCrashes();
        } catch(Exception e) {
            e.printStackTrace();
        }


        binds();

        globalAccess = GlobalAccess.getInstance();

        // An empty work type list leaves workSpinnerData null, which the next check turns into an
        // empty spinner.
        if(globalAccess.getMobileApplLoginVO().getVoList().size()>0)
        {
            workSpinnerData = globalAccess.getMobileApplLoginVO().getVoList();
        }

        if(workSpinnerData != null)
        {
            for(SmallVO smallVO : workSpinnerData)
            {
                spinnerMapData.put(smallVO.getValue(),smallVO.getKey());
            }
        }

        // The spinner positions follow the key order of spinnerMapData, and the labels are sent
        // back through the same map when an item is chosen.
        List<String> options = new ArrayList<>(spinnerMapData.keySet());

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, options);
        work_type_spinner.setAdapter(adapter);

        mLoginName.setText(globalAccess.getMobileApplLoginVO().getFullName());
        Intent intent = getIntent();
        if(intent!= null){
            // WORK_TYPE is a spinner position, not a work type id; -1 means no preselection, and
            // any other value must be below the number of options.
            int workType = intent.getIntExtra("WORK_TYPE",-1);
            if(workType != -1)
            {
                work_type_spinner.setSelection(workType);
            }
        }

        work_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The id is found by looking up the selected label; the response arrives
                // asynchronously and replaces the list shown.
                hitServiceForUserWork(globalAccess.getMobileApplLoginVO().getUserId(),spinnerMapData.get(work_type_spinner.getSelectedItem().toString()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        initliseMenu();
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.openDrawer(Gravity.LEFT);
            }
        });

    }

    private void hitServiceForUserWork(Long userId,Long workTypeId)
    {
        // The dialog is dismissed in both onResponse and onFailure, so every completed call closes
        // it.
        SPSProgressDialog.showProgressDialog(this);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);

        UserWorkTypeVO userWorkTypeVO=new UserWorkTypeVO();
        userWorkTypeVO.setUserId(userId);
        userWorkTypeVO.setWorkTypeId(workTypeId);

        // enqueue runs the request off the main thread; the callbacks below run later, after this
        // method has returned.
        Call<ArrayList<GovtWorksVO>> call = apiService.getUserWorkTypesWork(userWorkTypeVO);
        call.enqueue(new retrofit2.Callback<ArrayList<GovtWorksVO>>() {
            @Override
            public void onResponse(Call<ArrayList<GovtWorksVO>> call, Response<ArrayList<GovtWorksVO>> response) {
                SPSProgressDialog.dismissProgressDialog();
                if ((response.body() != null))
                {
                    Log.e(" login response  ", response.body().toString());
                    // An empty result, or one whose first work has no scope, leaves whatever list was shown
                    // before.
                    if (response.body().size()>0 && response.body().get(0).getLocationsScopeList().size()>0)
                    {
                        // The works are shared through GlobalAccess as well as kept in
                        // govtWorksVOArrayList for the adapter.
                        globalAccess.setWorkTypeUserLocationVO(response.body()) ;
                        govtWorksVOArrayList = response.body();
                        setExpandableListInit();
                    }

                } else {
                    // A null body, for example from an error status, shows a retry toast and keeps
                    // the previous list.
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(getApplicationContext(), "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<GovtWorksVO>> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.e("failure", "failure");
                TastyToast.makeText(getApplicationContext(), "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
            }
        });
    }
    private void setExpandableListInit() {

        // A new adapter is built on each call, so each reply replaces the list completely.
        ugd_village_details_adapter = new UGD_Village_Details_Adapter(this, govtWorksVOArrayList);
        mExpandableListView.setAdapter(ugd_village_details_adapter);

        // The number of groups expanded is the size of the locations list in the first scope of
        // the first work, which the caller has checked exists. For example, three locations expand
        // groups 0, 1 and 2.
        for (int i = 0; i < (govtWorksVOArrayList.get(0)).getLocationsScopeList().get(0).getLocationsList().size(); i++) {
            mExpandableListView.expandGroup(i);
        }


        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            public boolean onGroupClick(ExpandableListView arg0, View itemView, int itemPosition, long itemId) {

                // Returning true consumes the tap, so tapping a header never collapses the group
                // expanded above.
                return true;
            }
        });

        mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            public void onGroupExpand(int groupPosition) {

            }
        });

        mExpandableListView.setOnGroupExpandListener(null);

        mExpandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            public void onGroupCollapse(int groupPosition) {

            }
        });

        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning false leaves child taps unhandled.
                return false;
            }
        });
    }




    // DrawerMenu

    private void initliseMenu() {
        // menu must be set here before onCreate attaches its click listener, or that call would
        // hit a null field.
        menu = (LinearLayout) findViewById(R.id.menu);

        mDrawer = (DrawerLayout) findViewById(R.id.drawerMainActivity);
        mDrawerView = (PlaceHolderView) findViewById(R.id.drawerView);

        // Each add returns the same view, so the header and the five menu items are chained in
        // display order.
        mDrawerView
                .addView(new DrawerHeader())
                .addView(new DrawerMenuItem(this, DrawerMenuItem.DRAWER_MENU_ITEM_DASHBOARD))
                .addView(new DrawerMenuItem(this, DrawerMenuItem.DRAWER_MENU_ITEM_WORKS))
                .addView(new DrawerMenuItem(this, DrawerMenuItem.DRAWER_MENU_ITEM_USER_GUIDE))
                .addView(new DrawerMenuItem(this, DrawerMenuItem.DRAWER_MENU_ITEM_NOTIFICATIONS))
                .addView(new DrawerMenuItem(this, DrawerMenuItem.DRAWER_MENU_ITEM_LOGOUT));

        //set the toggle listener
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mDrawer, null, R.string.drawer_open, R.string.drawer_close)
        {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

            }
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        } ;
        // The toggle is created with no toolbar, so it only tracks the drawer's state here; the
        // menu view opens the drawer.
        mDrawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    // Binds
    private void binds() {

        mExpandableListView = (ExpandableListView) findViewById(R.id.expandablelistview);
        mLoginName = (TextView) findViewById(R.id.login_name);
        // Binds the same R.id.menu view that initliseMenu later stores in menu.
        mMenuLayout = (LinearLayout) findViewById(R.id.menu);
        work_type_spinner = (Spinner) findViewById(R.id.work_type_spinner);
    }

    private void checkForUpdates() {
        // Registers the HockeyApp update check for this activity.
        UpdateManager.register(this);
    }

    private void checkForCrashes() {
        // Registers HockeyApp crash reporting for this activity.
        CrashManager.register(this);
    }

}
