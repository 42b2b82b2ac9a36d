/*
 * Drives the dashboard screen, GraphsActivity, after logging in through the login screen, and
 * checks its cascading filter spinners, its report list, the photo slides of a report row and the
 * date ranges its date choices produce. Each test logs in as a different user, waits until the
 * server's answers fill the spinners, then selects items and reads the views. The AppTest helpers
 * do the waiting, so each select or click lets the main looper run before the checks.
 */
package com.ixsanor.ugd.activitys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ixsanor.ugd.AppTest;
import com.ixsanor.ugd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTest {

    private static Spinner spinner(GraphsActivity dashboard, int id) {
        return (Spinner) dashboard.findViewById(id);
    }

    /**
     * Waits until the adapter holds exactly count items, since the lists are filled only after the
     * answers arrive.
     */
    private static void waitForItems(Spinner spinner, int count) throws Exception {
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == count);
    }

    /** Picks the value on the latest month picker and presses OK. */
    private static void pick(int value) {
        // The picker is taken as the first NumberPicker in the newest dialog, so the month or year
        // picker must be the latest dialog shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), NumberPicker.class).setValue(value);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String dates(GraphsActivity dashboard) {
        return ((TextView) dashboard.findViewById(R.id.date_text)).getText().toString();
    }

    @Test
    public void officerFiltersDownToVillageAndSeesReportAndPhotos() throws Exception {
        GraphsActivity dashboard = login("se1", "se123", GraphsActivity.class);
        // The upper spinners settle at one item and the ae spinner at three before any choice is
        // made; selecting its index 1 then loads three villages.
        waitForItems(spinner(dashboard, R.id.ee_type_spinner), 1);
        waitForItems(spinner(dashboard, R.id.de_type_spinner), 1);
        waitForItems(spinner(dashboard, R.id.ae_type_spinner), 3);
        select(spinner(dashboard, R.id.ae_type_spinner), 1);
        waitForItems(spinner(dashboard, R.id.village_type_spinner), 3);
        select(spinner(dashboard, R.id.village_type_spinner), 1);
        // A village choice fills the zone spinner; the test waits for at least three items there
        // before it checks the selection and submits.
        waitFor(() -> spinner(dashboard, R.id.zone_type_spinner).getCount() >= 3);
        assertEquals("Angalakuduru", spinner(dashboard, R.id.village_type_spinner).getSelectedItem());

        click(dashboard.findViewById(R.id.submit));
        RecyclerView report = (RecyclerView) dashboard.findViewById(R.id.dashbordrecycler);
        waitFor(() -> report.getAdapter() != null);
        // Index 5 of the date spinner opens a year picker, and the chosen year yields the range
        // from its first of January to its thirty-first of December.
        select(spinner(dashboard, R.id.selectdate), 5);
        pick(2026);
        assertEquals("01-01-2026 to 31-12-2026", dates(dashboard));
        // The first report row is a header reading Month wise; item lays the list out before any
        // row is read.
        waitFor(() -> "Month wise".equals(((TextView) item(report, 0).findViewById(R.id.status_wise)).getText().toString()));
        View supply = item(report, 1);
        assertEquals("Supply Pipeline", ((TextView) supply.findViewById(R.id.status_name)).getText().toString());
        assertTrue(((TextView) supply.findViewById(R.id.status_kms)).getText().toString().startsWith("1.50 of "));

        // Six photos are shown five at a time, which gives two page buttons; the second page shows
        // photo 6 alone.
        click(supply.findViewById(R.id.status_photos));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.indicater) != null);
        Dialog slides = ShadowDialog.getLatestDialog();
        assertEquals("Showing 1 to 5 of 6", ((TextView) slides.findViewById(R.id.indicater)).getText().toString());
        assertEquals(5, ((ViewFlipper) slides.findViewById(R.id.view_flipper)).getChildCount());
        LinearLayout pages = (LinearLayout) slides.findViewById(R.id.pagesview);
        assertEquals(2, pages.getChildCount());
        click(pages.getChildAt(1));
        assertEquals("Showing 6 to 6 of 6", ((TextView) slides.findViewById(R.id.indicater)).getText().toString());
    }

    @Test
    public void engineerWithoutVillagesLeavesNoEarlierVillageAndBackAsksFirst() throws Exception {
        GraphsActivity dashboard = login("de1", "de123", GraphsActivity.class);
        waitForItems(spinner(dashboard, R.id.ae_type_spinner), 3);
        // A work type is chosen first. An ae choice that has villages selects Mandavalli, and one
        // without villages falls back to ALL Villages, so no village from the earlier choice stays
        // selected.
        select(spinner(dashboard, R.id.work_type_spinner), 1);
        select(spinner(dashboard, R.id.ae_type_spinner), 1);
        waitFor(() -> "Mandavalli".equals(spinner(dashboard, R.id.village_type_spinner).getSelectedItem()));
        select(spinner(dashboard, R.id.ae_type_spinner), 2);
        waitFor(() -> "ALL Villages".equals(spinner(dashboard, R.id.village_type_spinner).getSelectedItem()));

        // Back opens a confirmation dialog instead of finishing, and cancelling that dialog keeps
        // the screen open.
        dashboard.onBackPressed();
        assertFalse(dashboard.isFinishing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        assertFalse(dashboard.isFinishing());
    }

    @Test
    public void engineerDashboardLoadsOwnVillages() throws Exception {
        // The ae user lands on the works screen, so the dashboard is started directly; it loads
        // that user's villages and hides the ee and de filter layout.
        login("ae1", "ae123", Activity_UDG_Village_Details_2.class);
        GraphsActivity dashboard = start(GraphsActivity.class);
        waitForItems(spinner(dashboard, R.id.village_type_spinner), 3);
        assertEquals(View.GONE, dashboard.findViewById(R.id.ee_ed_layout).getVisibility());
    }

    @Test
    public void dateRangesEndOnTheMonthsLastDay() throws Exception {
        GraphsActivity dashboard = login("se1", "se123", GraphsActivity.class);
        click(dashboard.findViewById(R.id.submit));
        // Index 0 covers the current month, from its first day to its last, so the end must fall
        // on that same month.
        select(spinner(dashboard, R.id.selectdate), 0);
        String month = new SimpleDateFormat("MM-yyyy").format(new Date());
        assertTrue(dates(dashboard).startsWith("01-" + month + " to "));
        assertTrue(dates(dashboard).matches("01-" + month + " to (28|30|31)-" + month));
        // Index 2 runs from the first of January of the current year to the end of the current
        // month.
        select(spinner(dashboard, R.id.selectdate), 2);
        assertTrue(dates(dashboard).matches("01-01-" + month.substring(3) + " to (28|30|31)-" + month));

        // Each pair is a zero-based month index and that month's last day: index 1 is month 2 with
        // 28 days, index 3 is month 4 with 30, and index 0 is month 1 with 31.
        int[][] months = {{1, 28}, {3, 30}, {0, 31}};
        for (int[] m : months) {
            // Spinner listeners fire only on a change, so selecting index 0 first makes the next
            // choice of 4 open the month picker again in each round.
            select(spinner(dashboard, R.id.selectdate), 0);
            select(spinner(dashboard, R.id.selectdate), 4);
            // The month picker comes first and the year picker follows it.
            pick(m[0]);
            pick(2026);
            // Months print without a leading zero here: index 1 gives a range from 01-2 to 28-2 of
            // the chosen year.
            assertEquals("01-" + (m[0] + 1) + "-2026 to " + m[1] + "-" + (m[0] + 1) + "-2026", dates(dashboard));
        }
        // Index 3 covers the whole of last year, which the test derives from the clock the same
        // way.
        select(spinner(dashboard, R.id.selectdate), 3);
        int lastYear = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - 1;
        assertEquals("01-1-" + lastYear + " to 31-12-" + lastYear, dates(dashboard));
    }
}
