/*
 * Opens the system content picker for images, with multiple selection allowed, as soon as the
 * activity is created. It then collects the path of each returned Uri and closes itself, passing
 * the picker's result code back to its caller, whether or not photos were picked.
 */
package com.ixsanor.ugd.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.ixsanor.ugd.utils.GlobalAccess;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks several photos through the system picker and adds their paths to
 * GlobalAccess.addImagesNames before returning.
 */
public class MultiPhotoSelectActivity extends AppCompatActivity {
    private static final int PICK_IMAGES = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, PICK_IMAGES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            List<String> paths = new ArrayList<>();
            // Several picks arrive in ClipData, while a single pick may arrive only through
            // getData, so both are checked.
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    paths.add(data.getClipData().getItemAt(i).getUri().getPath());
                }
            } else if (data.getData() != null) {
                paths.add(data.getData().getPath());
            }
            // An empty list is passed when a result is OK but neither ClipData nor data is set.
            GlobalAccess.getInstance().addImagesNames(paths);
        }
        // The caller gets RESULT_OK only when the picker returned it; a cancel passes through as
        // its own code.
        setResult(resultCode);
        finish();
    }
}
