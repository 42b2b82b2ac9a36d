/*
 * Shows a spinner of work types taken from the logged-in user's login record, and when the button
 * is pressed, asks a web service for the main works of the chosen type. onCreate registers the
 * HockeyApp update and crash managers, binds views, and fills spinnerMapData from the login list
 * (display text to id). It then feeds the map's keys to the spinner and wires the button and the
 * navigation drawer. A non-empty reply is stored in GlobalAccess before Activity_Create_NewWork
 * starts. Pressing back opens a confirm dialog whose OK reopens the login screen in a fresh task.
 */
package com.ixsanor.ugd.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.internal.LinkedHashTreeMap;
import com.ixsanor.mylibrary.utiles.ConnectionDetector;
import com.ixsanor.ugd.R;
import com.ixsanor.ugd.login.Activity_Login;
import com.ixsanor.ugd.models.GovtMainWorkVO;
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
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_WorkZone extends AppCompatActivity {
    Button workzone_button;
    Spinner work_type_spinner;
    List<String> options;
    ConnectionDetector connectionDetector;
    /**
     * Maps each spinner label to its work type id; spinner rows come from this map's key set, not
     * straight from the login list.
     */
    LinkedHashTreeMap<String, Long> spinnerMapData = new LinkedHashTreeMap<>();
    GlobalAccess globalAccess;
    /**
     * Left null when the login list is empty, so the map and the spinner stay empty.
     */
    List<SmallVO> workSpinnerData;
    TextView login_name;
    private DrawerLayout mDrawer;
    private PlaceHolderView mDrawerView;
    private LinearLayout menu;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workzone);

        // Registration errors are only printed, so the screen still opens if HockeyApp setup
        // throws.
        try {
            checkForUpdates();
            checkForCrashes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        globalAccess = GlobalAccess.getInstance();
        connectionDetector = new ConnectionDetector(getApplicationContext());
        viewBinds();
        if(globalAccess.getMobileApplLoginVO().getVoList().size() > 0){
            workSpinnerData = globalAccess.getMobileApplLoginVO().getVoList();
        }

        if (workSpinnerData != null) {
            for (SmallVO smallVO :workSpinnerData )
            {
                // Labels are map keys, so duplicates collapse: entries "Roads"→3 then "Roads"→7
                // leave one row, "Roads", mapped to 7.
                spinnerMapData.put(smallVO.getValue(),smallVO.getKey());
            }
        }
        // Copies the labels into a list the adapter can index; spinner positions refer to this
        // list.
        options = new ArrayList<>(spinnerMapData.keySet());

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.layout_custom_spinner, options);
        work_type_spinner.setAdapter(adapter);
        login_name.setText(globalAccess.getMobileApplLoginVO().getFullName());

        workzone_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With an empty spinner the selected item is null and a press does nothing, so
                // GetWorksForWorkType never runs without a selection.
                if (!connectionDetector.isConnectingToInternet()) {
                    Toast.makeText(getApplicationContext(),"No Internet Connection",Toast.LENGTH_SHORT).show();
                } else if (work_type_spinner.getSelectedItem() != null) {
                    GetWorksForWorkType();
                }
            }
        });
        // Must run before the next line, because it is what assigns menu; calling
        // setOnClickListener first would hit a null field.
        initliseMenu();
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawer.openDrawer(Gravity.LEFT);
            }
        });


    }

    public void viewBinds() {

        workzone_button = (Button) findViewById(R.id.workzone_button);
        work_type_spinner = (Spinner) findViewById(R.id.work_type_spinner);
        login_name = (TextView) findViewById(R.id.login_name);


    }

    /**
     * Sends the user id and the selected type's id asynchronously; each callback branch dismisses
     * the progress dialog shown here, and results arrive later on the callback.
     */
    public void GetWorksForWorkType() {
        SPSProgressDialog.showProgressDialog(this);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        UserWorkTypeVO input = new UserWorkTypeVO();
        input.setUserId(globalAccess.getMobileApplLoginVO().getUserId());
        String work = work_type_spinner.getSelectedItem().toString();
        // The label is always a map key because the spinner options were copied from this map's
        // keys, so the lookup finds an id.
        input.setWorkTypeId(spinnerMapData.get(work).longValue());
        Call<ArrayList<GovtMainWorkVO>> call = apiService.getUserWorkTypesMainWorks(input);
        call.enqueue(new Callback<ArrayList<GovtMainWorkVO>>() {
            @Override
            public void onResponse(Call<ArrayList<GovtMainWorkVO>> call, Response<ArrayList<GovtMainWorkVO>> response) {
                // Dismissed before any branch, so the dialog closes whatever the body holds.
                SPSProgressDialog.dismissProgressDialog();

                if (response.body() != null) {
                    Log.e(" login response  ", response.body().toString());

                    // An empty list means no main works are assigned to this type, and the user
                    // gets the error toast instead of navigating.
                    if (response.body().size() > 0) {
                        ArrayList<GovtMainWorkVO> mainWorkVOs = response.body();
                        if (mainWorkVOs.size() > 0) {

                            // Stored before startActivity so the next screen can read the works
                            // from GlobalAccess rather than from the intent.
                            globalAccess.setmGovtMainWorkVOs(response.body());
                            Intent intent = new Intent(Activity_WorkZone.this, Activity_Create_NewWork.class);
                            // Passes the spinner position, not the work type id; it indexes the
                            // options list built in onCreate.
                            intent.putExtra("WORK_TYPE", work_type_spinner.getSelectedItemPosition());
                            startActivity(intent);
                        } else {


                            TastyToast.makeText(getApplicationContext(), "You have not assigned any Main Works for the selected Work Type", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                        }
                    } else {
                        TastyToast.makeText(getApplicationContext(), "You have not assigned any Main Works for the selected Work Type", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    // Retrofit gives a null body for non-success HTTP codes, so server errors land
                    // here.
                    TastyToast.makeText(getApplicationContext(), "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<GovtMainWorkVO>> call, Throwable t) {
                // Covers network errors and failures to convert the reply.
                SPSProgressDialog.dismissProgressDialog();
                Log.e("failure", "failure");
                TastyToast.makeText(getApplicationContext(), "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
            }
        });
    }

    /**
     * Finds the drawer views and fills the drawer with a header and five menu items in display
     * order.
     */
    private void initliseMenu() {

        menu = (LinearLayout) findViewById(R.id.menu);
        mDrawer = (DrawerLayout) findViewById(R.id.drawerMainActivity);
        mDrawerView = (PlaceHolderView) findViewById(R.id.drawerView);
        mDrawerView.addView(new DrawerHeader());
        mDrawerView.addView(new DrawerMenuItem(this, DrawerMenuItem.DRAWER_MENU_ITEM_DASHBOARD))
                .addView(new DrawerMenuItem(this, DrawerMenuItem.DRAWER_MENU_ITEM_WORKS))
                .addView(new DrawerMenuItem(this, DrawerMenuItem.DRAWER_MENU_ITEM_USER_GUIDE))
                .addView(new DrawerMenuItem(this, DrawerMenuItem.DRAWER_MENU_ITEM_NOTIFICATIONS))
                .addView(new DrawerMenuItem(this, DrawerMenuItem.DRAWER_MENU_ITEM_LOGOUT));

        // No toolbar is given, and the open and close overrides only call super.
        final ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mDrawer, null, R.string.drawer_open, R.string.drawer_close) {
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
        // Aligns the toggle's indicator with the drawer's current open or closed state.
        drawerToggle.syncState();
    }

    /**
     * Back never closes this screen directly; it always asks first through the dialog.
     */
    @Override
    public void onBackPressed() {

        showAlertDialog();

    }

    private void showAlertDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dilog_alert);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The dialog takes 90% of each screen side; on a 1080×1920 display that is 972×1728
        // pixels.
        int width = (int) (displaymetrics.widthPixels * 0.90);
        int height = (int) (displaymetrics.heightPixels * 0.90);
        dialog.getWindow().setLayout(width, height);
        dialog.show();
        TextView view = (TextView) dialog.findViewById(R.id.textmsg);
        Button ok = (Button) dialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                Intent i = new Intent(Activity_WorkZone.this, Activity_Login.class);
                // Clearing the task means back from the login screen cannot return here or to
                // earlier screens.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);


            }
        });

        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }


        });
    }

    /**
     * Hooks this activity into HockeyApp's update check.
     */
    private void checkForUpdates() {
        UpdateManager.register(this);
    }

    /**
     * Hooks this activity into HockeyApp's crash reporting.
     */
    private void checkForCrashes() {
        CrashManager.register(this);
    }
}
