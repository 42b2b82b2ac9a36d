package com.ixsanor.ugd;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsanor.ugd.login.Activity_Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example: the host's part only. Robolectric builds the launcher screen with the
 * run settings of pom.xml, and this prints what the screen shows. Run it with
 * mvn -B test -Dtest=RunApp (its name keeps it out of the ordinary test run).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void showLauncher() {
        Activity_Login login = Robolectric.buildActivity(Activity_Login.class).setup().visible().get();
        print(login.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + " ";
            String hint = ((TextView) view).getHint() == null ? "" : " (" + ((TextView) view).getHint() + ")";
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + "\"" + ((TextView) view).getText() + "\"" + hint);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
