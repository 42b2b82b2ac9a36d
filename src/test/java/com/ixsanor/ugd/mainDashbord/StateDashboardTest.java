/*
 * Walks the state user's two dashboards. On the second dashboard it covers the overview, a photo
 * list that loads more on scrolling, the district list, the date range filter and a district's
 * detail. On the first dashboard it covers the work list and the location filters down to mandal
 * level. Much of the data arrives later than the clicks, so most checks wait for a label or a new
 * adapter rather than reading at once.
 */
package com.ixsanor.ugd.mainDashbord;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixsanor.ugd.AppTest;
import com.ixsanor.ugd.R;
import com.ixsanor.ugd.activitys.GraphsActivity_StateWise;
import com.ixsanor.ugd.mainDashbord.activitys.Activity_MainDashbord;
import com.ixsanor.ugd.mainDashbord.activitys.Activity_MainDashbord_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StateDashboardTest extends AppTest {

    /**
     * Answers the date dialog shown last. Months are zero-based as in DatePickerDialog, so 11
     * means December.
     */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void stateDashboardShowsOverviewPhotosAndDistrictsAndOpensDistrict() throws Exception {
        Activity_MainDashbord_2 dashboard = login("state1", "state123", Activity_MainDashbord_2.class);
        waitFor(() -> "WORK TYPES - 2".equals(((TextView) dashboard.findViewById(R.id.works_count)).getText().toString()));

        click(dashboard.findViewById(R.id.stateoverviewLayout));
        // The overview sums two villages and 19.00 km in all.
        waitFor(() -> ((TextView) dashboard.findViewById(R.id.proposalWorks)).getText().toString().equals("2 Villages"));
        assertEquals("19.00", ((TextView) dashboard.findViewById(R.id.totalDistance)).getText().toString());
        RecyclerView status = (RecyclerView) dashboard.findViewById(R.id.statusRecycler);
        assertEquals("Earth Work", ((TextView) item(status, 0).findViewById(R.id.workName)).getText().toString());
        RecyclerView images = (RecyclerView) dashboard.findViewById(R.id.imagesRecycler);
        // The first page holds 10 photos. Binding the row at position 9, the last one, and letting
        // the main looper run for a second must load more, so the count goes past 10.
        waitFor(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 10);
        images.scrollToPosition(9);
        item(images, 9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(images.getAdapter().getItemCount() > 10);

        click(dashboard.findViewById(R.id.timeline_vs_location));
        RecyclerView districts = (RecyclerView) dashboard.findViewById(R.id.locationRecycler);
        assertEquals("Guntur", ((TextView) item(districts, 0).findViewById(R.id.locationname)).getText().toString());
        // The current adapter is kept so that a reload after the date change can be told apart
        // from the old list.
        RecyclerView.Adapter first = districts.getAdapter();
        click(dashboard.findViewById(R.id.datesLayout));
        // Two answers are needed: the first picks the start of the range and the second picks its
        // end. Because months count from 0, the label shows month 12.
        pickDate(2026, 11, 1);
        pickDate(2026, 11, 31);
        assertEquals("01-12-2026 to 31-12-2026", ((TextView) dashboard.findViewById(R.id.datesTxt)).getText().toString());
        waitFor(() -> districts.getAdapter() != first);
        String december = ((TextView) item(districts, 0).findViewById(R.id.totaldistance)).getText().toString();
        assertTrue(december.endsWith(" Km"));
        RecyclerView.Adapter picked = districts.getAdapter();
        // Toggling the view away and back rebuilds the list with a new adapter. That list must
        // still use the picked range, so the first district keeps the same total.
        click(dashboard.findViewById(R.id.timeline_vs_location));
        click(dashboard.findViewById(R.id.timeline_vs_location));
        waitFor(() -> districts.getAdapter() != picked);
        assertEquals(december, ((TextView) item(districts, 0).findViewById(R.id.totaldistance)).getText().toString());

        // Tapping a district opens its detail screen, whose engineer spinner fills later with the
        // first name.
        click(item(districts, 0).findViewById(R.id.locationClick));
        GraphsActivity_StateWise district = next(GraphsActivity_StateWise.class);
        Spinner ee = (Spinner) district.findViewById(R.id.ee_type_spinner);
        waitFor(() -> ee.getAdapter() != null && "Eswar Prasad".equals(ee.getSelectedItem()));
    }

    @Test
    public void firstDashboardListsWorkTypesAndFiltersDownToMandal() throws Exception {
        login("state1", "state123", Activity_MainDashbord_2.class);
        Activity_MainDashbord dashboard = start(Activity_MainDashbord.class);
        RecyclerView works = (RecyclerView) dashboard.findViewById(R.id.worksrecyclerview);
        assertEquals("UGD Works", ((TextView) item(works, 0).findViewById(R.id.work_name)).getText().toString());
        // The view toggle brings up the timeline filter button, and tapping that button opens the
        // filter dialog.
        click(dashboard.findViewById(R.id.timeline_vs_location));
        dashboard.findViewById(R.id.timeLineFilters).performClick();
        Dialog filters = null;
        // Several dialogs may be shown, so the last one that contains the status spinner is taken
        // as the filter dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.status_type) != null) {
                filters = dialog;
            }
        }
        click(filters.findViewById(R.id.location_submit_button)); // before the statuses arrive
        Spinner statuses = (Spinner) filters.findViewById(R.id.status_type);
        waitFor(() -> statuses.getAdapter() != null && statuses.getAdapter().getCount() >= 6);
        // Location level 4 asks for a district, and the district list holds 3 entries. Choosing
        // entry 1 fills and shows the mandal spinner, with Tenali first.
        select((Spinner) filters.findViewById(R.id.location_level), 4);
        Spinner district = (Spinner) filters.findViewById(R.id.district_level);
        waitFor(() -> district.getAdapter() != null && district.getAdapter().getCount() == 3);
        select(district, 1);
        Spinner mandal = (Spinner) filters.findViewById(R.id.mandal_level);
        waitFor(() -> mandal.getAdapter() != null && "Tenali".equals(mandal.getSelectedItem()));
        assertEquals(View.VISIBLE, mandal.getVisibility());
    }
}
