/*
 * Shows a user guide screen with a side drawer, showing only the guide section that matches the
 * logged-in user's type. onCreate sets the layout and registers update and crash reporting. It
 * then binds the views and calls initliseMenu. initliseMenu builds the drawer and afterwards
 * chooses which sections are visible from the user type held in GlobalAccess. The menu view opens
 * the drawer from the left edge.
 */
package com.ixsanor.ugd.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixsanor.ugd.R;
import com.ixsanor.ugd.navigation.DrawerHeader;
import com.ixsanor.ugd.navigation.DrawerMenuItem;
import com.ixsanor.ugd.utils.GlobalAccess;
import com.mindorks.placeholderview.PlaceHolderView;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.UpdateManager;

public class Activity_User_Guide extends AppCompatActivity {
    /**
     * Assigned in initliseMenu, not in viewBinds, so onCreate can attach its click listener only
     * after that method has run.
     */
    private LinearLayout menu;
    private DrawerLayout mDrawer;
    private PlaceHolderView mDrawerView;
    ImageView userguide_1, userguide_2, userguide_3, userguide_4, userguide_5, userguide_6, userguide_7, userguide_8, userguide_9, userguide_10, userguide_11, userguide_12, userguide_13, userguide_14;
    /**
     * The four guide sections plus an extra full-screen layout that is shown only for the AE user
     * type.
     */
    LinearLayout ae_full_Layout, ae_user_guide, de_user_guide, ee_user_guide, se_user_guide;
    ImageView ae_user_guide_image, de_user_guide_image, se_user_guide_image, ee_user_guide_image;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide);
        // If update or crash registration throws, the stack trace is printed and the guide still
        // opens.
        try {
            checkForUpdates();
            checkForCrashes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // viewBinds has to run before initliseMenu, because initliseMenu sets the visibility of
        // the section layouts that viewBinds finds.
        viewBinds();
        initliseMenu();
        // Tapping the menu view slides the drawer in from the left, the same drawer that
        // initliseMenu has just filled.
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.openDrawer(Gravity.LEFT);

            }
        });

    }

    /**
     * Builds the drawer (a header followed by five menu items) and then shows the guide section
     * that fits the logged-in user's type.
     */
    private void initliseMenu() {
    /*Menu code */
        menu = (LinearLayout) findViewById(R.id.menu);
        mDrawer = (DrawerLayout) findViewById(R.id.drawerMainActivity);
        mDrawerView = ((PlaceHolderView) findViewById(R.id.drawerView));
        mDrawerView.addView(new DrawerHeader());
        mDrawerView
                .addView(new DrawerMenuItem(Activity_User_Guide.this, DrawerMenuItem.DRAWER_MENU_ITEM_DASHBOARD))
                .addView(new DrawerMenuItem(Activity_User_Guide.this, DrawerMenuItem.DRAWER_MENU_ITEM_WORKS))
                .addView(new DrawerMenuItem(Activity_User_Guide.this, DrawerMenuItem.DRAWER_MENU_ITEM_USER_GUIDE))
                .addView(new DrawerMenuItem(Activity_User_Guide.this, DrawerMenuItem.DRAWER_MENU_ITEM_NOTIFICATIONS))
                .addView(new DrawerMenuItem(Activity_User_Guide.this, DrawerMenuItem.DRAWER_MENU_ITEM_LOGOUT));
        // No toolbar is passed, so the toggle only follows the drawer's open and close events
        // through the listener.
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
        // Brings the toggle's state in line with whether the drawer is open right now.
        drawerToggle.syncState();
    /* End Menu Code */
        final GlobalAccess mGlobalAccess = GlobalAccess.getInstance();
        // Matching ignores case, so "ae" and "AE" both select the AE section. Each branch shows
        // one section and hides the others. A type outside AE, DE, EE and SE matches no branch and
        // leaves every section as the layout defines it.
        if (mGlobalAccess.getMobileApplLoginVO().getUserType().equalsIgnoreCase("AE")) {
            ae_full_Layout.setVisibility(View.VISIBLE);
            ae_user_guide.setVisibility(View.VISIBLE);
            de_user_guide.setVisibility(View.GONE);
            ee_user_guide.setVisibility(View.GONE);
            se_user_guide.setVisibility(View.GONE);
        } else if (mGlobalAccess.getMobileApplLoginVO().getUserType().equalsIgnoreCase("DE")) {
            ae_full_Layout.setVisibility(View.GONE);
            ae_user_guide.setVisibility(View.GONE);
            de_user_guide.setVisibility(View.VISIBLE);
            ee_user_guide.setVisibility(View.GONE);
            se_user_guide.setVisibility(View.GONE);
        } else if (mGlobalAccess.getMobileApplLoginVO().getUserType().equalsIgnoreCase("EE")) {
            ae_full_Layout.setVisibility(View.GONE);
            ae_user_guide.setVisibility(View.GONE);
            de_user_guide.setVisibility(View.GONE);
            ee_user_guide.setVisibility(View.VISIBLE);
            se_user_guide.setVisibility(View.GONE);
        } else if (mGlobalAccess.getMobileApplLoginVO().getUserType().equalsIgnoreCase("SE")) {
            ae_full_Layout.setVisibility(View.GONE);
            ae_user_guide.setVisibility(View.GONE);
            de_user_guide.setVisibility(View.GONE);
            ee_user_guide.setVisibility(View.GONE);
            se_user_guide.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up every image and section view in the layout; the images are only bound here and not
     * used elsewhere in this class.
     */
    private void viewBinds() {
        userguide_1 = (ImageView) findViewById(R.id.userguide_1);
        userguide_2 = (ImageView) findViewById(R.id.userguide_2);
        userguide_3 = (ImageView) findViewById(R.id.userguide_3);
        userguide_4 = (ImageView) findViewById(R.id.userguide_4);
        userguide_5 = (ImageView) findViewById(R.id.userguide_5);
        userguide_6 = (ImageView) findViewById(R.id.userguide_6);
        userguide_7 = (ImageView) findViewById(R.id.userguide_7);
        userguide_8 = (ImageView) findViewById(R.id.userguide_8);
        userguide_9 = (ImageView) findViewById(R.id.userguide_9);
        userguide_10 = (ImageView) findViewById(R.id.userguide_10);
        userguide_11 = (ImageView) findViewById(R.id.userguide_11);
        userguide_12 = (ImageView) findViewById(R.id.userguide_12);
        userguide_13 = (ImageView) findViewById(R.id.userguide_13);
        userguide_14 = (ImageView) findViewById(R.id.userguide_14);
        ae_full_Layout = (LinearLayout) findViewById(R.id.fullserens);
        ae_user_guide = (LinearLayout) findViewById(R.id.ae_user_guide);
        de_user_guide = (LinearLayout) findViewById(R.id.de_user_guide);
        ee_user_guide = (LinearLayout) findViewById(R.id.ee_user_guide);
        se_user_guide = (LinearLayout) findViewById(R.id.se_user_guide);
        ae_user_guide_image = (ImageView) findViewById(R.id.ae_user_guide_image);
        de_user_guide_image = (ImageView) findViewById(R.id.de_user_guide_image);
        se_user_guide_image = (ImageView) findViewById(R.id.se_user_guide_image);
        ee_user_guide_image = (ImageView) findViewById(R.id.ee_user_guide_image);
    }

    private void checkForUpdates() {
        // Registers this activity with HockeyApp's update check.
        UpdateManager.register(Activity_User_Guide.this);
    }

    /**
     * check crash log
     */
    private void checkForCrashes() {
        // Registers this activity with HockeyApp's crash reporting.
        CrashManager.register(Activity_User_Guide.this);
    }

}
