/*
 * Drives the engineer's field screens under Robolectric as a user would. It logs in as ae1, taps
 * through the works list, a work's zones, the zone-creation form and the stage update screen, and
 * checks the text, toasts and screens that follow. The private helpers chain these steps so that
 * each test starts from a fresh login. zones() and update() walk from the works list to a given
 * zone, and createScreen() walks through the work-zone chooser to the creation form. Several tests
 * also check that refused input shows a toast and starts no further screen.
 */
package com.ixsanor.ugd.activitys;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.gun0912.tedpicker.ImagePickerActivity;
import com.ixsanor.ugd.AppTest;
import com.ixsanor.ugd.R;
import com.ixsanor.ugd.login.Activity_Login;
import com.ixsanor.ugd.utils.GlobalAccess;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FieldWorkTest extends AppTest {

    /**
     * Casts the view with the given id to a RecyclerView. The update screen's stage list is read
     * through this helper too, so that id must also resolve to a RecyclerView.
     */
    private static RecyclerView list(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    /** The zones screen of the engineer's first main work. */
    private static Activity zones() throws Exception {
        Activity works = login("ae1", "ae123", Activity_UDG_Village_Details_2.class);
        click(item(list(works, R.id.recyclerView), 0).findViewById(R.id.viewbutton));
        return next(Activity_UDG_Zone_Details.class);
    }

    /** The update screen of the zone at the position of the first main work's zones. */
    private static UpdationClass_2 update(int zone) throws Exception {
        Activity zones = zones();
        // The update_status button of the chosen row opens the update screen. Position 1 is the
        // zone shown as "Ward 2" in zoneOpensItsUpdateScreen.
        click(item(list(zones, R.id.recyclerView), zone).findViewById(R.id.update_status));
        UpdationClass_2 update = next(UpdationClass_2.class);
        // Binding row 5 here makes the helper fail at once if the screen lists fewer than six
        // stages, since updateChecksAnswerWithoutCall uses stages 0 to 5. The returned view is not
        // needed.
        item(list(update, R.id.expandablelistview), 5);
        return update;
    }

    private static View stage(Activity update, int position) throws Exception {
        return item(list(update, R.id.expandablelistview), position);
    }

    /**
     * Ticks the stage first and then sets its bar, so the percent lands on a selected stage.
     * updateChecksAnswerWithoutCall unticks the stage again with a second checkbox click.
     */
    private static void move(View stage, int percent) {
        click(stage.findViewById(R.id.checkbox));
        ((DiscreteSeekBar) stage.findViewById(R.id.data_bar)).setProgress(percent);
    }

    /**
     * Reaches the creation form the way an engineer does: the works list's create button opens the
     * work-zone chooser, and that screen's button opens the form.
     */
    private static Activity createScreen() throws Exception {
        Activity works = login("ae1", "ae123", Activity_UDG_Village_Details_2.class);
        click(works.findViewById(R.id.createnewworkzone));
        Activity workZone = next(Activity_WorkZone.class);
        click(workZone.findViewById(R.id.workzone_button));
        return next(Activity_Create_NewWork.class);
    }

    @Test
    public void worksListShowsMainWorksAndOpensZones() throws Exception {
        Activity works = login("ae1", "ae123", Activity_UDG_Village_Details_2.class);
        View row = item(list(works, R.id.recyclerView), 0);
        assertEquals("Angalakuduru UGD", ((TextView) row.findViewById(R.id.workname)).getText().toString());
        assertEquals("10.00kM", ((TextView) row.findViewById(R.id.workkm)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.workzons)).getText().toString());
        // WORK_TYPE 0 is the extra the zone screen receives for this row, so a change in how the
        // row passes its type shows up here.
        click(row.findViewById(R.id.viewbutton));
        Intent zones = started();
        assertEquals(Activity_UDG_Zone_Details.class.getName(), zones.getComponent().getClassName());
        assertEquals(0, zones.getIntExtra("WORK_TYPE", -1));

        // Pressing back on the works list asks for confirmation in a dialog, and pressing its ok
        // button leads to the login screen.
        works.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        assertEquals(Activity_Login.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void newZoneIsSavedWithPhotoAndListed() throws Exception {
        Activity create = createScreen();
        // The work type defaults to its first entry. Choosing village position 1 fills in that
        // work's sanctioned length, 6.00 km.
        assertEquals("UGD Works", ((Spinner) create.findViewById(R.id.work_type_spinner)).getSelectedItem());
        select((Spinner) create.findViewById(R.id.village_spinner), 1);
        assertEquals("6.00 km", ((TextView) create.findViewById(R.id.sanctioned_distance)).getText().toString());

        // A 64 by 48 PNG is written into the public pictures folder so that the image picker has
        // at least one photo to list at position 0.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "site.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Camera permission is granted before the tap so that the upload button goes on to start
        // the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(create.findViewById(R.id.upload_button));
        // The picker is run with the very intent the form asked for. One photo is ticked and its
        // button pressed, and the picker's result is fed back to the form as RESULT_OK, as the
        // system would do.
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = start(ImagePickerActivity.class, pick);
        find(picker.getWindow().getDecorView(), ListView.class).setItemChecked(0, true);
        click(find(picker.getWindow().getDecorView(), Button.class));
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The upload list turns visible only after the form has handled the picked photo, and that
        // may happen later than the click, hence the wait.
        waitFor(() -> list(create, R.id.uploadRecycler).getVisibility() == View.VISIBLE);

        type(create, R.id.work_zone_name, "Ward 9");
        type(create, R.id.work_in_km, "1.25");
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // a locale that writes a decimal comma
        // With a comma-decimal default locale in force, the typed 1.25 must still be read and
        // stored as 1.25 km. The locale is restored right after so that later steps and tests are
        // unaffected.
        click(create.findViewById(R.id.submit_button));
        Locale.setDefault(locale);
        Activity zones = next(Activity_UDG_Zone_Details.class);
        // The new zone's 1.25 km shows up as the progress of main work 1 in the shared data.
        assertEquals(1.25, GlobalAccess.getInstance().getmGovtMainWorkVOs().get(1).getProgressKms(), 1e-9);
        View zone = item(list(zones, R.id.recyclerView), 0);
        assertEquals("Ward 9", ((TextView) zone.findViewById(R.id.road_name)).getText().toString());
        assertEquals("1.25 km", ((TextView) zone.findViewById(R.id.road_distance)).getText().toString());

        // Opening the form again from the zone list preselects the same village and reloads its
        // 6.00 km sanctioned length. That value may arrive later, hence the wait.
        click(zones.findViewById(R.id.createnewworkzone));
        Activity again = next(Activity_Create_NewWork.class);
        assertEquals("Kolakaluru UGD", ((Spinner) again.findViewById(R.id.village_spinner)).getSelectedItem());
        waitFor(() -> "6.00 km".equals(((TextView) again.findViewById(R.id.sanctioned_distance)).getText().toString()));
    }

    @Test
    public void submitChecksAnswerWithoutCall() throws Exception {
        Activity create = createScreen();
        // Each row holds a name, a length and the exact toast expected, and the spelling and
        // trailing spaces are part of that text. ".5" is refused like an empty field, 0 gets its
        // own message, and 7 is more than the work allows.
        String[][] cases = {
                {"", "1", "please enter valiad details before submit the button "},
                {"Ward 7", "", "please enter valiad details before submit the button "},
                {"Ward 7", ".5", "please enter valiad details before submit the button "},
                {"Ward 7", "0", "Distance Should not be zero "},
                {"Ward 7", "7", "You have crossed Work Length to create Work Zone"}};
        // The fields are overwritten on each pass, so every case runs on the same form without
        // reopening it.
        for (String[] c : cases) {
            type(create, R.id.work_zone_name, c[0]);
            type(create, R.id.work_in_km, c[1]);
            click(create.findViewById(R.id.submit_button));
            assertEquals(c[2], lastToast());
        }
        // A short pause lets any background request finish, so a screen started late by a refused
        // submit would still be caught.
        Thread.sleep(300);
        assertNull(started());
    }

    @Test
    public void screensOpenWithEmptyListsAndAskForNothing() throws Exception {
        // Row 0 is read first so that the works list has loaded before the shared data is emptied
        // underneath it.
        item(list(login("ae1", "ae123", Activity_UDG_Village_Details_2.class), R.id.recyclerView), 0);
        // Both the main works and the login's list are emptied, so every screen below opens with
        // nothing to show and must neither fail nor move on.
        GlobalAccess.getInstance().setmGovtMainWorkVOs(new ArrayList<>());
        GlobalAccess.getInstance().getMobileApplLoginVO().getVoList().clear();
        start(Activity_Create_NewWork.class);
        start(Activity_UDG_Zone_Details.class);
        start(GraphsActivity.class);
        // With no work to create under, the work-zone button must start nothing.
        click(start(Activity_WorkZone.class).findViewById(R.id.workzone_button));
        Thread.sleep(300);
        assertNull(started());
    }

    @Test
    public void zoneOpensItsUpdateScreen() throws Exception {
        UpdationClass_2 update = update(1);
        assertEquals("Ward 2", ((TextView) update.findViewById(R.id.toolbar_name)).getText().toString());
        assertEquals("Earth Work", ((TextView) stage(update, 0).findViewById(R.id.main_text)).getText().toString());
    }

    @Test
    public void stageProgressWithCameraPhotoIsSavedAndReloaded() throws Exception {
        UpdationClass_2 update = update(1);
        View earthWork = stage(update, 0);
        move(earthWork, 30);
        click(earthWork.findViewById(R.id.uploadlayout));
        // Tapping the upload area starts the camera for a result. The reply carries the bitmap
        // under "data", which is the form the platform's image-capture intent uses for a
        // thumbnail.
        Intent camera = shadowOf(update).getNextStartedActivityForResult().intent;
        shadowOf(update).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        assertEquals(View.VISIBLE, earthWork.findViewById(R.id.imageView1).getVisibility());
        // Submitting saves the stage, shows the success toast once the save returns and reopens
        // the update screen. The reopened screen must load 30% and one photo back for Earth Work.
        click(update.findViewById(R.id.submit));
        waitFor(() -> "Update Sucess".equals(lastToast()));
        Activity reloaded = next(UpdationClass_2.class);
        View stage = item(list(reloaded, R.id.expandablelistview), 0);
        assertEquals(30, ((DiscreteSeekBar) stage.findViewById(R.id.data_bar)).getProgress());
        assertEquals("1", ((TextView) stage.findViewById(R.id.imagescount)).getText().toString());
    }

    @Test
    public void updateChecksAnswerWithoutCall() throws Exception {
        // Zone 0 is used here. Each case ticks or sets one stage, submits, reads the toast and
        // unticks the stage again, so only one stage is selected at a time.
        UpdationClass_2 update = update(0);
        // With no stage ticked, the first rule fails.
        click(update.findViewById(R.id.submit));
        assertEquals("Select & Update at least one status", lastToast());

        // Stage 3 is ticked but left at 0%, which breaks the rule that a selected stage must be
        // above 0%.
        click(stage(update, 3).findViewById(R.id.checkbox));
        click(update.findViewById(R.id.submit));
        assertEquals("All Selected Status levels must be above  0% or Unselect Status levels", lastToast());
        click(stage(update, 3).findViewById(R.id.checkbox));

        // Stage 4 at 50% is refused while the contractor stages are below 50%. The percent is
        // printed as 50.0, the text of a double.
        move(stage(update, 4), 50);
        click(update.findViewById(R.id.submit));
        assertEquals("All Status levels of contracter must be complete upto 50.0% to Update Test Status to 50.0%", lastToast());
        click(stage(update, 4).findViewById(R.id.checkbox));

        // Stage 5 at 50% needs every stage to be at 50% first.
        move(stage(update, 5), 50);
        click(update.findViewById(R.id.submit));
        assertEquals("All Status levels must be complete upto 50.0% to Update Completed Status to 50.0%", lastToast());
        click(stage(update, 5).findViewById(R.id.checkbox));

        // Stage 2 at 45% passes the level rules but has no photo, which is the last check. None of
        // these refusals may have started a screen.
        move(stage(update, 2), 45);
        click(update.findViewById(R.id.submit));
        assertEquals("Please Capture Images for each selected Status", lastToast());
        assertNull(started());
    }

    @Test
    public void commentOfElevenCharactersIsSavedAndShorterRefused() throws Exception {
        UpdationClass_2 update = update(0);
        // The add-comment area opens a dialog. "Too short" has 9 characters, under the 10 the
        // message names, while "Trench done" has 11 and is saved.
        click(stage(update, 0).findViewById(R.id.addCommentlayout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.commentfeald)).setText("Too short");
        click(dialog.findViewById(R.id.submitComment));
        assertEquals("your Comment length must be atleast 10 charecters", lastToast());
        ((EditText) dialog.findViewById(R.id.commentfeald)).setText("Trench done");
        click(dialog.findViewById(R.id.submitComment));
        waitFor(() -> "Update Sucess".equals(lastToast()));
    }

    @Test
    public void stagePhotosOpenInSlideDialog() throws Exception {
        UpdationClass_2 update = update(0);
        // The old-images button opens a dialog whose flipper and thumbnail list both hold 6
        // entries for zone 0's first stage.
        click(stage(update, 0).findViewById(R.id.oldImagesButton));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(6, ((ViewFlipper) dialog.findViewById(R.id.view_flipper)).getChildCount());
        assertEquals(6, ((RecyclerView) dialog.findViewById(R.id.uploadRecycler)).getAdapter().getItemCount());
    }

    @Test
    public void worksByVillageUpdateReachesUpdateScreen() throws Exception {
        login("ae1", "ae123", Activity_UDG_Village_Details_2.class);
        // The village screen is started directly, after login has put its data in place. Its
        // adapter is set later, hence the wait.
        Activity villages = start(Activity_UDG_Village_Details.class);
        ExpandableListView list = (ExpandableListView) villages.findViewById(R.id.expandablelistview);
        waitFor(() -> list.getExpandableListAdapter() != null);
        // Group and child views are built straight from the adapter rather than from the list's
        // layout. Group 0 is the village and child 0 is its first zone.
        assertEquals("Angalakuduru", ((TextView) list.getExpandableListAdapter().getGroupView(0, true, null, list).findViewById(R.id.village_name)).getText().toString());
        View work = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        assertEquals("Ward 1", ((TextView) work.findViewById(R.id.road_name)).getText().toString());
        // The zone's update button goes through UpdationClass, which must pass on to
        // UpdationClass_2 for the same zone.
        click(work.findViewById(R.id.update_status));
        next(UpdationClass.class);
        Activity update = next(UpdationClass_2.class);
        assertEquals("Ward 1", ((TextView) update.findViewById(R.id.toolbar_name)).getText().toString());
    }
}
