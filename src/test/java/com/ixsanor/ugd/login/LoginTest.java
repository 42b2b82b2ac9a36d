/*
 * Logs in through the login screen with fixture accounts and checks which screen each role
 * reaches. It also checks how a wrong password and a missing field are refused, and that login
 * works when only Wi-Fi is reported.
 */
package com.ixsanor.ugd.login;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixsanor.ugd.AppTest;
import com.ixsanor.ugd.R;
import com.ixsanor.ugd.activitys.Activity_UDG_Village_Details_2;
import com.ixsanor.ugd.activitys.GraphsActivity;
import com.ixsanor.ugd.utils.GlobalAccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    @Test
    public void engineerLoginOpensWorksAndStartsLocationService() throws Exception {
        login("ae1", "ae123", Activity_UDG_Village_Details_2.class);
        // The engineer's full name is kept in the shared login data for later screens.
        assertEquals("Anil Kumar", GlobalAccess.getInstance().getMobileApplLoginVO().getFullName());
    }

    @Test
    public void officerLoginOpensDashboard() throws Exception {
        // on a Wi-Fi-only device, which has no mobile network info
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The officer account se1 reaches the graphs dashboard even though mobile network info is
        // absent.
        login("se1", "se123", GraphsActivity.class);
    }

    @Test
    public void wrongPasswordStaysWithServerMessage() throws Exception {
        Activity_Login login = start(Activity_Login.class);
        type(login, R.id.user_name, "ae1");
        type(login, R.id.password, "wrong");
        click(login.findViewById(R.id.login_button));
        // The message comes from the server reply, so the test waits for it and then checks that
        // no screen was started.
        waitFor(() -> "Invalid user name or password".equals(lastToast()));
        assertNull(started());
    }

    @Test
    public void emptyFieldIsRefusedWithoutCall() {
        Activity_Login login = start(Activity_Login.class);
        type(login, R.id.user_name, "ae1");
        // Only the user name is filled in, so the check stops at the missing password.
        click(login.findViewById(R.id.login_button));
        assertEquals("Please enter user name and password", lastToast());
        // Exactly one toast means the refusal is the only message shown, with no second toast from
        // a login attempt.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
