/*
 * Fills the navigation drawer's header when the placeholder view library resolves it: onResolved
 * takes the login result held by GlobalAccess and shows its full name and user type. The result is
 * read without a null check, so the login result has to be stored before the drawer is shown.
 */
package com.ixsanor.ugd.navigation;

import android.widget.TextView;

import com.ixsanor.ugd.R;
import com.ixsanor.ugd.models.MobileApplLoginVO;
import com.ixsanor.ugd.utils.GlobalAccess;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

/**
 * The drawer's header: the logged-in user's name and type.
 */
@Layout(R.layout.drawer_header)
public class DrawerHeader {

    @View(R.id.header_name)
    private TextView nameTxt;

    @View(R.id.header_type)
    private TextView typeTxt;

    @Resolve
    private void onResolved() {
        MobileApplLoginVO user = GlobalAccess.getInstance().getMobileApplLoginVO();
        nameTxt.setText(user.getFullName());
        typeTxt.setText(user.getUserType());
    }
}
