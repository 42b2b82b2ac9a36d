/*
 * Lets a logged-in user pick a work type from a spinner, fetches the main works assigned to that
 * user for that type, and lists them in a RecyclerView. onCreate binds the views, builds a
 * label-to-id map from the login data, fills the spinner with its labels, preselects a position
 * from the "WORK_TYPE" extra and registers the selection listener. A selection calls
 * hitServiceForUserWork, whose callback replaces govtWorksVOArrayList, stores it in GlobalAccess
 * and rebuilds the adapter. Tapping a row opens the zone details screen. The floating button opens
 * the work-zone screen, the menu button opens the drawer, and back asks before returning to login
 * with a cleared task.
 */
package com.ixsanor.ugd.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.internal.LinkedHashTreeMap;
import com.ixsanor.mylibrary.utiles.ConnectionDetector;
import com.ixsanor.ugd.R;
import com.ixsanor.ugd.adapters.MainWorksApproved_Adapter;
import com.ixsanor.ugd.login.Activity_Login;
import com.ixsanor.ugd.models.GovtMainWorkVO;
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

public class Activity_UDG_Village_Details_2 extends AppCompatActivity implements MainWorksApproved_Adapter.ItemClickListenerIn {
    /**
     * Rows currently shown. It stays null until the first response arrives, and each response
     * replaces it rather than appending to it.
     */
    List<GovtMainWorkVO>  govtWorksVOArrayList;

    FloatingActionButton mFloatingActionButton;
    RecyclerView mExpandableListView;
    TextView mLoginName;
    LinearLayout mMenuLayout;

    ConnectionDetector connectionDetector;
    GlobalAccess globalAccess;

    MainWorksApproved_Adapter adapter;
    /*nav bar*/
    private DrawerLayout mDrawer;
    private PlaceHolderView mDrawerView;
    private LinearLayout menu;
    Spinner work_type_spinner;

    List<SmallVO> workSpinnerData;
    /**
     * Maps each work type's display text to its id. Insertion order is kept, so the spinner lists
     * labels in the order of the login data. A repeated label keeps its first position but takes
     * the id of its last occurrence.
     */
    LinkedHashTreeMap<String, Long> spinnerMapData=new LinkedHashTreeMap<>();
    private RecyclerView.LayoutManager layoutManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ugd_village_work_details);
        try {
            // Registration runs inside try so that a failure in either library cannot stop the
            // screen from being set up.
            checkForUpdates();
            checkForCrashes();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Must run after setContentView, because it looks the views up in the inflated layout.
        binds();
        globalAccess = GlobalAccess.getInstance();
        connectionDetector = new ConnectionDetector(getApplicationContext());
        // With an empty list, workSpinnerData stays null, the loop is skipped and the spinner gets
        // no options.
        if(globalAccess.getMobileApplLoginVO().getVoList().size()>0)
            workSpinnerData = globalAccess.getMobileApplLoginVO().getVoList();
        if(workSpinnerData!=null) {
            for(SmallVO smallVO:workSpinnerData){
                spinnerMapData.put(smallVO.getValue(),smallVO.getKey());
            }
        }
        // Spinner position i is the i-th distinct label. For example, labels A, B, A give options
        // [A, B], and position 1 is B.
        List<String> options =new ArrayList<>(spinnerMapData.keySet());

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.layout_custom_spinner, options);

        //set the ArrayAdapter to the spinner
        work_type_spinner.setAdapter(adapter);
         mLoginName.setText(globalAccess.getMobileApplLoginVO().getFullName());
        Intent intent = getIntent();
        if(intent!=null) {
            // The extra is a spinner position, not a work type id, and -1 means it was not
            // supplied. Here setSelection runs before the listener is attached.
            int workType = intent.getIntExtra("WORK_TYPE", -1);
            if (workType != -1) {
                work_type_spinner.setSelection(workType);
            }
        }


        work_type_spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // When there is no connection, only a toast is shown and the list keeps
                        // its current contents.
                        if (!connectionDetector.isConnectingToInternet())
                            Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                        else
                            hitServiceForUserWork( globalAccess.getMobileApplLoginVO().getUserId() ,spinnerMapData.get(work_type_spinner.getSelectedItem().toString()));

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                }
        );

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
         mExpandableListView.setHasFixedSize(true);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(this);
        mExpandableListView.setLayoutManager(layoutManager);
        mExpandableListView.setItemAnimator(new DefaultItemAnimator());
         mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent  intent = new Intent(Activity_UDG_Village_Details_2.this,Activity_WorkZone.class);
                startActivity(intent);
            }
        });
        initliseMenu();
        // menu is assigned inside initliseMenu, so that call must come before this listener is
        // set.
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawer.openDrawer(Gravity.LEFT);
            }
        });
    }

    /**
     * Builds a new adapter over the current list each time it runs, with this activity as the row
     * click handler, and replaces whatever adapter was set before.
     */
    private void initliseRecyclerView(){
         adapter = new MainWorksApproved_Adapter(Activity_UDG_Village_Details_2.this, govtWorksVOArrayList);
        adapter.setClickListener(Activity_UDG_Village_Details_2.this);
        mExpandableListView.setAdapter(adapter);
    }
    /**
     * Shows the progress dialog, then posts the user id and work type id to the service. The call
     * is asynchronous and its Retrofit callbacks run on the main thread, where every outcome
     * dismisses the dialog.
     */
    private void hitServiceForUserWork( Long userId,Long workTypeId){

        SPSProgressDialog.showProgressDialog(Activity_UDG_Village_Details_2.this);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        UserWorkTypeVO userWorkTypeVO = new UserWorkTypeVO();
        userWorkTypeVO.setUserId(userId);
        userWorkTypeVO.setWorkTypeId(workTypeId);
        Call<ArrayList<GovtMainWorkVO>> call = apiService.getUserWorkTypesMainWorks( userWorkTypeVO);


        call.enqueue(new retrofit2.Callback<ArrayList<GovtMainWorkVO>>() {
            @Override
            public void onResponse(Call<ArrayList<GovtMainWorkVO>> call, Response<ArrayList<GovtMainWorkVO>> response) {
                SPSProgressDialog.dismissProgressDialog();
                // A null or empty body falls to the else branch, which clears the list and shows
                // the no-works message.
                if (response.body() != null && response.body().size() > 0) {
                    Log.e(" login response  ", response.body().toString());
                    if (response.body().size() > 0) {

                        // The same list object is also kept in the shared GlobalAccess singleton.
                        globalAccess.setmGovtMainWorkVOs(response.body());
                        govtWorksVOArrayList=response.body();
                        initliseRecyclerView();
                    }else{
                        TastyToast.makeText(getApplicationContext(), "You have not assigned any Main Works for the selected Work Type", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                        govtWorksVOArrayList = new ArrayList<>();
                        initliseRecyclerView();
                    }

                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(getApplicationContext(), "You have not assigned any Main Works for the selected Work Type", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    // An empty list is used instead of null so that the old work type's rows are
                    // cleared from the screen.
                    govtWorksVOArrayList = new ArrayList<>();
                    initliseRecyclerView();

                }
            }

            @Override
            public void onFailure(Call<ArrayList<GovtMainWorkVO>> call, Throwable t) {
                // On failure the adapter is left untouched, so the previous work type's items stay
                // on screen under a message to try again.
                SPSProgressDialog.dismissProgressDialog();
                Log.e("failure", "failure");
                TastyToast.makeText(getApplicationContext(), "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
            }
        });
    }
    private void binds(){
        mFloatingActionButton = (FloatingActionButton)findViewById(R.id.createnewworkzone);
        // The RecyclerView is held in a field named mExpandableListView. It is a plain
        // RecyclerView with a linear layout manager.
        mExpandableListView= (RecyclerView) findViewById(R.id.recyclerView);
        mLoginName= (TextView) findViewById(R.id.login_name);
        // This view is the same R.id.menu view that initliseMenu later stores in menu.
        mMenuLayout= (LinearLayout) findViewById(R.id.menu);
        work_type_spinner= (Spinner) findViewById(R.id.work_type_spinner);
    }
    @Override
    public   void  onItemClick(View view, GovtMainWorkVO govtMainWorkVO) {
        // The row view's tag is read as text and parsed as an int. For example, tag "3" sends
        // WORK_TYPE 3. A non-numeric tag throws NumberFormatException, and a missing tag throws
        // NullPointerException.
        String val =view.getTag().toString();
         Intent i = new Intent(Activity_UDG_Village_Details_2.this, Activity_UDG_Zone_Details.class);
        i.putExtra("WORK_TYPE",Integer.valueOf(val));
        startActivity(i);
    }


    /**
     * Sends the given id as the main work id and fetches that work's govt works. A non-empty
     * result is stored in GlobalAccess, and then zone details opens with position as WORK_TYPE. An
     * empty body only dismisses the dialog, a null body shows a retry toast, and a failure is only
     * logged.
     */
    private void hitServiceForWorkZons(Long userId,Long workTypeId, final int position){

        SPSProgressDialog.showProgressDialog(Activity_UDG_Village_Details_2.this);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        UserWorkTypeVO userWorkTypeVO = new UserWorkTypeVO();
        userWorkTypeVO.setUserId(userId);
        userWorkTypeVO.setMainWorkId(workTypeId);
        Call<ArrayList<GovtWorksVO>> call = apiService.getAllGovtWorksOfGovtMainWork( userWorkTypeVO);

        call.enqueue(new retrofit2.Callback<ArrayList<GovtWorksVO>>() {
            @Override
            public void onResponse(Call<ArrayList<GovtWorksVO>> call, Response<ArrayList<GovtWorksVO>> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.body() != null) {
                    Log.e(" login response  ", response.body().toString());
                    if (response.body().size() > 0) {

                        globalAccess.setmWorkZones(response.body());
                         Intent i = new Intent(Activity_UDG_Village_Details_2.this, Activity_UDG_Zone_Details.class);
                        i.putExtra("WORK_TYPE",position);
                        startActivity(i);
                    }
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(getApplicationContext(), "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);

                }
            }

            @Override
            public void onFailure(Call<ArrayList<GovtWorksVO>> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.e("failure", "failure");
            }
        });
    }


    /**
     * Fills the drawer with a header and then the dashboard, works, user guide, notifications and
     * logout items, in that order. The toggle is created with a null toolbar and attached as a
     * drawer listener. syncState then matches its state to the drawer.
     */
    private void initliseMenu(){
        menu = (LinearLayout) findViewById(R.id.menu);
        mDrawer = (DrawerLayout) findViewById(R.id.drawerMainActivity);
        mDrawerView = (PlaceHolderView) findViewById(R.id.drawerView);
        mDrawerView.addView(new DrawerHeader())
                .addView(new DrawerMenuItem(Activity_UDG_Village_Details_2.this, DrawerMenuItem.DRAWER_MENU_ITEM_DASHBOARD))
                .addView(new DrawerMenuItem(Activity_UDG_Village_Details_2.this, DrawerMenuItem.DRAWER_MENU_ITEM_WORKS))
                .addView(new DrawerMenuItem(Activity_UDG_Village_Details_2.this, DrawerMenuItem.DRAWER_MENU_ITEM_USER_GUIDE))
                .addView(new DrawerMenuItem(Activity_UDG_Village_Details_2.this, DrawerMenuItem.DRAWER_MENU_ITEM_NOTIFICATIONS))
                .addView(new DrawerMenuItem(Activity_UDG_Village_Details_2.this, DrawerMenuItem.DRAWER_MENU_ITEM_LOGOUT));

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mDrawer, null, R.string.drawer_open, R.string.drawer_close){
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }
        };

        mDrawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

    }

    @Override
    public void onBackPressed() {
        showAlertDialog();
    }


    private void showAlertDialog()
    {
        // The dialog can be dismissed by back or by touching outside it, because it is cancelable,
        // and this leaves the user on this screen.
        final Dialog dialog = new Dialog(Activity_UDG_Village_Details_2.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dilog_alert);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The size is 90 percent of the display in each direction, truncated to whole pixels. For
        // example, 1080x1920 gives 972x1728.
        int width = (int)(displaymetrics.widthPixels*0.90);
        int height = (int)(displaymetrics.heightPixels*0.90);

        dialog.getWindow().setLayout(width, height);
        dialog.show();
        TextView messageView = (TextView) dialog.findViewById(R.id.textmsg);

        Button ok = (Button) dialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                Intent i = new Intent(Activity_UDG_Village_Details_2.this, Activity_Login.class);
                // CLEAR_TASK with NEW_TASK removes every activity in the task, so login becomes
                // the only screen and back from it cannot return here.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);

            }
        });


        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });

    }


    private void checkForUpdates() {
        // Registers this activity with HockeyApp's update checker.
        UpdateManager.register(this);

    }

    private void checkForCrashes() {
        // Registers this activity with HockeyApp's crash manager.
        CrashManager.register(this);
    }
}
