/*
 * Builds one entry of the navigation drawer from a position number. The placeholder view library
 * injects the label view and calls onResolved, which picks the label text from the position. A
 * click on the item layout runs onMenuItemClick, which maps the same position to the screen it
 * opens and starts it from the activity given at construction. Both switches use the same
 * constants, so a new entry needs a case in each of them.
 */
package com.ixsanor.ugd.navigation;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixsanor.ugd.R;
import com.ixsanor.ugd.activitys.Activity_UDG_Village_Details_2;
import com.ixsanor.ugd.activitys.Activity_User_Guide;
import com.ixsanor.ugd.activitys.GraphsActivity;
import com.ixsanor.ugd.fcm.Activity_FCM_Notification;
import com.ixsanor.ugd.login.Activity_Login;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

/**
 * One drawer item: 1 dashboard, 2 works, 4 user guide, 5 notifications, 6 log out.
 */
@Layout(R.layout.drawer_item)
public class DrawerMenuItem {
    /**
     * The values are positions rather than list indexes, and 3 has none; any value outside these
     * five leaves the label unset and makes a click do nothing.
     */
    public static final int DRAWER_MENU_ITEM_DASHBOARD = 1;
    public static final int DRAWER_MENU_ITEM_WORKS = 2;
    public static final int DRAWER_MENU_ITEM_USER_GUIDE = 4;
    public static final int DRAWER_MENU_ITEM_NOTIFICATIONS = 5;
    public static final int DRAWER_MENU_ITEM_LOGOUT = 6;

    private final Activity mActivity;
    private final int mMenuPosition;

    @View(R.id.item_name)
    private TextView itemNameTxt;

    public DrawerMenuItem(Activity activity, int menuPosition) {
        mActivity = activity;
        mMenuPosition = menuPosition;
    }

    @Resolve
    private void onResolved() {
        switch (mMenuPosition) {
            case DRAWER_MENU_ITEM_DASHBOARD:
                itemNameTxt.setText("Dashboard");
                break;
            case DRAWER_MENU_ITEM_WORKS:
                itemNameTxt.setText("Works");
                break;
            case DRAWER_MENU_ITEM_USER_GUIDE:
                itemNameTxt.setText("User Guide");
                break;
            case DRAWER_MENU_ITEM_NOTIFICATIONS:
                itemNameTxt.setText("Notifications");
                break;
            case DRAWER_MENU_ITEM_LOGOUT:
                itemNameTxt.setText("Log Out");
                break;
        }
    }

    @Click(R.id.item_layout)
    private void onMenuItemClick() {
        // Stays null for a position without a case, and the check below then skips starting
        // anything.
        Intent intent = null;
        switch (mMenuPosition) {
            case DRAWER_MENU_ITEM_DASHBOARD:
                intent = new Intent(mActivity, GraphsActivity.class);
                break;
            case DRAWER_MENU_ITEM_WORKS:
                intent = new Intent(mActivity, Activity_UDG_Village_Details_2.class);
                break;
            case DRAWER_MENU_ITEM_USER_GUIDE:
                intent = new Intent(mActivity, Activity_User_Guide.class);
                break;
            case DRAWER_MENU_ITEM_NOTIFICATIONS:
                intent = new Intent(mActivity, Activity_FCM_Notification.class);
                break;
            case DRAWER_MENU_ITEM_LOGOUT:
                intent = new Intent(mActivity, Activity_Login.class);
                // Logging out opens the login screen in a new task and clears the current one, so
                // Back cannot return to the screens left behind.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;
        }
        if (intent != null) {
            mActivity.startActivity(intent);
        }
    }
}
