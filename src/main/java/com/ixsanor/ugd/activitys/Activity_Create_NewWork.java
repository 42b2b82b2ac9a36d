/*
 * Screen for creating a new work zone under a main work chosen from the list held by GlobalAccess.
 * It shows that work's sanctioned and created kilometres, takes a work type, zone name and length,
 * and can attach pictures from a picker. The pictures are compressed with Tiny on background
 * threads, base64-encoded into govtWorksVO, and their compressed paths are shown in a horizontal
 * list once a Handler message reports the batch is done. Submit checks the length against the
 * remaining kilometres and sends govtWorksVO through Retrofit. Location comes from MyService
 * broadcasts, which are stored in CommonPreference under LAT and LOG and read back when saving.
 */
package com.ixsanor.ugd.activitys;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.internal.LinkedHashTreeMap;
import com.gun0912.tedpicker.ImagePickerActivity;
import com.ixsanor.mylibrary.utiles.CommonPreference;
import com.ixsanor.mylibrary.utiles.CommonUtilities;
import com.ixsanor.mylibrary.utiles.ConnectionDetector;
import com.ixsanor.ugd.R;
import com.ixsanor.ugd.adapters.UploadImagesAdapter;
import com.ixsanor.ugd.locationlatlng.MyService;
import com.ixsanor.ugd.models.CreateWorkResponceVO;
import com.ixsanor.ugd.models.GovtMainWorkVO;
import com.ixsanor.ugd.models.GovtWorksVO;
import com.ixsanor.ugd.models.MobileApplLoginVO;
import com.ixsanor.ugd.models.SmallVO;
import com.ixsanor.ugd.utils.GlobalAccess;
import com.ixsanor.ugd.utils.SPSProgressDialog;
import com.ixsanor.ugd.webservice.ApiCall;
import com.ixsanor.ugd.webservice.RestAdapter;
import com.sdsmdg.tastytoast.TastyToast;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;
import com.zxy.tiny.callback.FileCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.UpdateManager;

import retrofit2.Call;
import retrofit2.Response;

public class Activity_Create_NewWork extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code passed with the camera capture intent in startCameraActivity.
     */
    private static int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    Button submit_button, upload_button;
    /**
     * Matches only MyService.BROADCAST_ACTION; built in onCreate so it exists before the first
     * onResume registers the receiver with it.
     */
    private IntentFilter mIntentFilter;
    LinearLayout back_menu;
    TextView sansendeWork, createdwork;
    /**
     * Picture names that the no-argument convertTobase64 compresses.
     * setAdapterForUploadRecyclerView replaces it with the GlobalAccess list, and
     * startGalaryActivity clears it.
     */
    private List<String> names = new ArrayList<String>();
    /**
     * Request code used when sending the user to this app's system settings page to grant the
     * camera.
     */
    private static final int REQUEST_PERMISSION_SETTING = 101;
    /**
     * Request code for the runtime CAMERA permission request made from the rationale dialog.
     */
    private static final int EXTERNAL_CAMERA_PERMISSION_CONSTANT = 102;
    /**
     * One preference store used for two things: the flag recording that the camera permission was
     * asked for, and the latest LAT, LOG, ACCURACY and time values from location broadcasts.
     */
    CommonPreference permissionStatus;
    RecyclerView uploadRecycler;
    GlobalAccess globalAccess;
    MobileApplLoginVO mobileApplLoginVO;
    EditText work_name, work_zone_name, fund_allocated, work_in_km;
    Spinner work_type_spinner, village_spinner;
    /**
     * Work-type entries; each SmallVO value is the label shown and its key is the id.
     */
    List<SmallVO> workSpinnerData = new ArrayList<>();
    /**
     * Main works in spinner order; a spinner position is used directly as an index into this list.
     */
    List<GovtMainWorkVO> villageSpinnerData = new ArrayList<>();
    /**
     * Work-type label to id, filled in list order; a repeated label keeps one key, so the spinner
     * then holds fewer rows than workSpinnerData.
     */
    LinkedHashTreeMap<String, Long> spinnerMapData = new LinkedHashTreeMap<>();
    /**
     * Main-work name to id, read in hitSaveService by the selected spinner text. Positions match
     * villageSpinnerData only while names are distinct.
     */
    LinkedHashTreeMap<String, Long> spinnerMapVillageData = new LinkedHashTreeMap<>();
    /**
     * Request body under construction. Background compression appends encoded images to it, and
     * each tap on upload replaces it with a fresh object.
     */
    GovtWorksVO govtWorksVO = new GovtWorksVO();
    Context mContext;
    ConnectionDetector connectionDetector;
    private static final int INTENT_REQUEST_GET_IMAGES = 13;
    /**
     * Number of compression callbacks finished in the current batch, successful or not; compared
     * with image_uris.size() to detect the end.
     */
    int count = 0;
    /**
     * Picture URIs returned by the picker under the "image_uris" extra.
     */
    ArrayList<Uri> image_uris = null;
    /**
     * Output file paths of successfully compressed pictures; these feed UploadImagesAdapter.
     */
    ArrayList<String> paths = new ArrayList<>();


    // encoding  bitmap to base64 String

    String encodeFromString(Bitmap bm) {
        // The PNG quality argument has no effect because PNG is lossless. Base64.DEFAULT inserts
        // line breaks into the output.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Reads the whole file into a Bitmap, re-encodes it as JPEG at quality 100 and returns the
     * base64 text. It is called from the compression callbacks with Tiny's output file.
     */
    private String encodeImage(String path) {
        File imagefile = new File(path);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(imagefile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // decodeStream returns null if the bytes are not an image; the compress call below then
        // has no bitmap to use.
        Bitmap bm = BitmapFactory.decodeStream(fis);
        try {
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        String encImage = Base64.encodeToString(b, Base64.DEFAULT);
        return encImage;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views are bound before the spinners are set up because the set-up code writes into them.
        // The main-work spinner is filled before initialiseFirtWorklocation so that method has
        // data to show.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_work);
        try {
            checkForUpdates();
            checkForCrashes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewBinds();
        mContext = this;
        globalAccess = GlobalAccess.getInstance();
        connectionDetector = new ConnectionDetector(getApplicationContext());
        // Empties the shared image-name list so names left from an earlier visit do not appear on
        // this screen.
        globalAccess.getImageNames().clear();
        permissionStatus = new CommonPreference(getApplicationContext());
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(MyService.BROADCAST_ACTION);
        initializeVillageTypeSpinner();
        initializeWorkTypeSpinner();
        initialiseFirtWorklocation();
        initialsClicks();
        initializeUploadRecyclerview();

        back_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the village details screen without finishing this one.
                // overridePendingTransition is called before startActivity here.
                Intent backmenu = new Intent(Activity_Create_NewWork.this, Activity_UDG_Village_Details_2.class);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                startActivity(backmenu);
            }
        });
    }

    /**
     * Shows the first main work's totals with two decimals, for example totalKms 12.5 gives "12.50
     * km". It uses the default locale, so some locales print a comma instead of a dot.
     */
    private void initialiseFirtWorklocation() {
        if (villageSpinnerData.size() > 0) {
            GovtMainWorkVO vo = villageSpinnerData.get(0);
            sansendeWork.setText(String.format("%.2f", vo.getTotalKms()) + " km");
            createdwork.setText(String.format("%.2f", vo.getProgressKms()) + " km");
        }
    }


    /**
     * Same as initialiseFirtWorklocation, but for the main work at the given spinner position.
     */
    private void initialiselocation(int position) {
        if (villageSpinnerData.size() > 0) {
            GovtMainWorkVO vo = villageSpinnerData.get(position);
            sansendeWork.setText(String.format("%.2f", vo.getTotalKms()) + " km");
            createdwork.setText(String.format("%.2f", vo.getProgressKms()) + " km");
        }
    }

    private void initializeUploadRecyclerview() {
        LinearLayoutManager horizintalLayoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        uploadRecycler.setLayoutManager(horizintalLayoutManager);
        setAdapterForUploadRecyclerView();
    }

    /**
     * Sets an adapter only when at least one compressed path exists; with none, the list keeps its
     * current adapter and visibility. As a side effect it points names at the GlobalAccess
     * image-name list.
     */
    private void setAdapterForUploadRecyclerView() {
        if (paths != null && paths.size() > 0) {
            names = globalAccess.getImageNames();
            UploadImagesAdapter uploadImagesAdapter = new UploadImagesAdapter(paths, Activity_Create_NewWork.this);
            uploadRecycler.setAdapter(uploadImagesAdapter);
            uploadRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With an empty GlobalAccess list a toast is shown and the spinner is built from the empty
     * default list.
     */
    private void initializeVillageTypeSpinner() {

        if (globalAccess.getmGovtMainWorkVOs().size() > 0) {
            villageSpinnerData = globalAccess.getmGovtMainWorkVOs();
        } else {
            Toast.makeText(getApplicationContext(), "newwork_null", Toast.LENGTH_LONG).show();
        }
        for (GovtMainWorkVO smallVO : villageSpinnerData) {
            spinnerMapVillageData.put(smallVO.getGovtMainWork(), smallVO.getGovtMainWorkId());
        }
        List<String> options = new ArrayList<>(spinnerMapVillageData.keySet());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.layout_custom_spinner, options);
        village_spinner.setAdapter(adapter);
        // The caller can preselect a main work through the MAIN_WORK extra; without it, position 0
        // is used.
        village_spinner.setSelection(getIntent().getIntExtra("MAIN_WORK", 0));

        village_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Keeps the kilometre labels in step with the chosen main work.
                initialiselocation(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * The GlobalAccess list is used only when it is non-empty; otherwise the empty default list
     * stays.
     */
    private void initializeWorkTypeSpinner() {
        if (globalAccess.getMobileApplLoginVO().getVoList().size() > 0) {
            workSpinnerData = globalAccess.getMobileApplLoginVO().getVoList();
        }
        for (SmallVO smallVO : workSpinnerData) {
            spinnerMapData.put(smallVO.getValue(), smallVO.getKey());
        }
        List<String> options = new ArrayList<>(spinnerMapData.keySet());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, options);
        work_type_spinner.setAdapter(adapter);

        Intent intent = getIntent();
        if (intent != null) {
            // -1 means no position was passed.
            int postion = intent.getIntExtra("WORK_TYPE", -1);
            if (postion != -1) {
                work_type_spinner.setSelection(postion);
            }
        }
    }


    /**
     * Compresses one picture to a bitmap and base64-encodes it with '/' replaced by '_' and '+' by
     * '-'. The result is only written to the log with its sizes.
     */
    private void convertTobase64(String path) {
        Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
        Tiny.getInstance().source(path).asBitmap().withOptions(options).compress(new BitmapCallback() {
            @Override
            public void callback(boolean isSuccess, Bitmap bitmap, Throwable t) {
                if (isSuccess) {
                    String mVoter_String_Image = encodeFromString(bitmap).replace('/', '_').replace('+', '-');
                    Log.e(" bitmap size ", "  == " + bitmap.getByteCount());
                    Log.e(" String size ", "  == " + mVoter_String_Image.length());
                }
            }
        });
    }


    /**
     * Starts a thread that hands each entry of names to Tiny. Every file that compresses
     * successfully is encoded and appended to govtWorksVO, in whatever order the callbacks finish.
     */
    private void convertTobase64() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                for (int i = 0; names.size() > i; i++) {
                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                    Tiny.getInstance().source(names.get(i)).asFile().withOptions(options).compress(new FileCallback() {
                        @Override
                        public void callback(boolean isSuccess, String outfile, Throwable t) {
                            if (isSuccess) {
                                govtWorksVO.addImageToList(encodeImage(outfile));
                            }
                        }
                    });
                }
            }
        };
        Thread mythread = new Thread(runnable);
        mythread.start();
    }

    private void initialsClicks() {
        submit_button.setOnClickListener(this);
        upload_button.setOnClickListener(this);
    }

    public void viewBinds() {
        upload_button = findViewById(R.id.upload_button);
        submit_button = findViewById(R.id.submit_button);
        village_spinner = findViewById(R.id.village_spinner);
        work_name = findViewById(R.id.work_name);
        work_zone_name = findViewById(R.id.work_zone_name);
        fund_allocated = findViewById(R.id.fund_allocated);
        work_in_km = findViewById(R.id.work_in_km);
        work_type_spinner = findViewById(R.id.work_type_spinner);
        uploadRecycler = findViewById(R.id.uploadRecycler);
        back_menu = findViewById(R.id.back_menu);
        sansendeWork = findViewById(R.id.sanctioned_distance);
        createdwork = findViewById(R.id.created_distance);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.upload_button:
                // Starting a new selection drops the earlier compressed paths and the images
                // already encoded into the old govtWorksVO.
                paths.clear();
                govtWorksVO = new GovtWorksVO();
                // Only above API 22 is the camera permission checked at run time. If it is not yet
                // granted, the picker is not opened and the user has to tap again after granting.
                if (CommonUtilities.getSdkVersion() > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if (  checkPermisions())
                    {
                        getImages();
                    }
                } else {
                    getImages();
                }


                break;
            case R.id.submit_button:

                String distance = work_in_km.getText().toString();
                String name = work_zone_name.getText().toString();

                // Requires a length and a zone name, and rejects a length starting with a dot, so
                // ".5" is refused while "0.5" passes.
                if (distance != null && distance.length() > 0 && name != null && name.length() > 0 && !distance.substring(0, 1).equalsIgnoreCase(".")) {
                    GovtMainWorkVO vo = villageSpinnerData.get(village_spinner.getSelectedItemPosition());

                    // Locale.US keeps the dot as the decimal separator so Double.valueOf can parse
                    // the formatted text. Both values are rounded to two decimals before they are
                    // compared.
                    String distanceStr = String.format(Locale.US, "%.2f", Double.valueOf(distance));
                    String progressKms = String.format(Locale.US, "%.2f", vo.getProgressKms());

                    // Example: length "1.234" becomes 1.23; with 3.00 km already created and 5.00
                    // km sanctioned, 4.23 is at most 5.00, so the save goes ahead.
                    Double newDistance = Double.valueOf(distanceStr) + Double.valueOf(progressKms);
                    String totalKms = String.format(Locale.US, "%.2f", vo.getTotalKms());

                    // A value such as "0.001" rounds to 0.00 and lands in the zero-distance
                    // branch.
                    if (Double.valueOf(distanceStr) > 0.0) {

                        if (newDistance <= Double.valueOf(totalKms)) {
                            if (!connectionDetector.isConnectingToInternet()) {
                                Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                            } else {
                                hitSaveService();
                            }

                        } else {
                            // Uses the unrounded totals. Exactly zero remaining means the whole
                            // length is already used; anything else means the entered length is
                            // more than what is left.
                            Double remaindistance = vo.getTotalKms() - vo.getProgressKms();
                            if (remaindistance == 0.0) {
                                Toast.makeText(getApplicationContext(), "You have no Work Length to create Work Zone", Toast.LENGTH_LONG).show();

                            } else {
                                Toast.makeText(getApplicationContext(), "You have crossed Work Length to create Work Zone", Toast.LENGTH_LONG).show();

                            }

                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "Distance Should not be zero ", Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "please enter valiad details before submit the button ", Toast.LENGTH_LONG).show();
                }

                break;
        }

    }


    /**
     * A dialog sized to 90% of the screen width and 30% of its height, offering camera or gallery.
     * The camera path goes through the same permission check as upload.
     */
    private void imageOptionsDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_image_options);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = (int) (displaymetrics.widthPixels * 0.9);
        int height = (int) (displaymetrics.heightPixels * 0.3);
        dialog.getWindow().setLayout(width, height);
        dialog.show();

        LinearLayout camera = dialog.findViewById(R.id.camera);
        LinearLayout gallery = dialog.findViewById(R.id.gallery);

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (CommonUtilities.getSdkVersion() > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if ( checkPermisions())
                    {
                        startCameraActivity();
                    }

                } else {
                    startCameraActivity();
                }

            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startGalaryActivity();
            }
        });
    }


    /**
     * Clears the shared names, the local names and the already encoded images so the gallery
     * result replaces rather than adds to them. The result comes back under request code 1.
     */
    private void startGalaryActivity() {
        globalAccess.getImageNames().clear();
        names.clear();
        govtWorksVO.getImagesList().clear();
        Intent intent = new Intent(this, MultiPhotoSelectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 1);
    }


    private void startCameraActivity() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker request is handled here; other request codes fall through with no
        // action.
        if (requestCode == INTENT_REQUEST_GET_IMAGES && resultCode == RESULT_OK) {
            image_uris = data.getParcelableArrayListExtra("image_uris");
            Log.e("===", "==" + image_uris);
            if (image_uris.size() > 0) {
                // The Handler must exist before the background thread starts, because the thread's
                // last callback sends a message to mHandler.
                CommunicateUIThread();

                convertTobase64inBackground();

            } else {
                Toast.makeText(getApplicationContext(), "No images Selected", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Inserts the bitmap into the media store titled "Title" and returns the content URI the store
     * reports.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column of the first row the content resolver returns for the URI.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }

    //requesting permissions

    private boolean checkPermisions() {
        // Returns true only when CAMERA is already granted; in every other case it returns false
        // and may show a dialog.
        boolean isPermission = true;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            isPermission=false;
            // When the system says a rationale is due, the dialog's Grant button asks for the
            // permission again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Need Camera Permission");
                builder.setMessage("This app needs CAMERA permission.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(Activity_Create_NewWork.this, new String[]{Manifest.permission.CAMERA}, EXTERNAL_CAMERA_PERMISSION_CONSTANT);

                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else if (permissionStatus.getBooleanValue(Manifest.permission.CAMERA)) {
                // Permission was asked for before: redirect to Settings after showing why it is needed
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Need Camera Permission");
                builder.setMessage("This app needs CAMERA permission.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                        Toast.makeText(getBaseContext(), "Go to Permissions to Grant Camera", Toast.LENGTH_LONG).show();
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                });
                builder.show();

            }

            // Stored after any check where the permission was missing. On the first such check
            // neither dialog appears; from then on, if no rationale is due, the Settings dialog is
            // shown instead.
            permissionStatus.storeValue(Manifest.permission.CAMERA, true);

        }

        return isPermission;

    }


    /**
     * Shows the progress dialog on the calling thread, then fills govtWorksVO and enqueues the
     * request from a new thread. On Android, Retrofit delivers enqueue callbacks on the main
     * thread, so the callbacks can touch views.
     */
    private void hitSaveService() {
        SPSProgressDialog.showProgressDialog(this);
        ApiCall apiService =
                RestAdapter.getClient().create(ApiCall.class);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                govtWorksVO.setUserId(globalAccess.getMobileApplLoginVO().getUserId());
                // The main-work id is found by the selected spinner text in spinnerMapVillageData,
                // not by position.
                govtWorksVO.setGovtMainWorkId(spinnerMapVillageData.get(village_spinner.getSelectedItem().toString()));
                // Uses the latest coordinates the broadcast receiver saved; if no broadcast has
                // come yet, these are whatever the preference holds.
                govtWorksVO.setLattitude(permissionStatus.getStringValue("LAT"));
                govtWorksVO.setLongitude(permissionStatus.getStringValue("LOG"));
                govtWorksVO.setWorkZoneName(work_zone_name.getText().toString());
                double value = Double.valueOf(work_in_km.getText().toString());
                // Rounds the length to two decimals for the request, for example 1.236 is sent as
                // 1.24.
                String desimalvalue = String.format(Locale.US, "%.2f", Double.valueOf(value));
                govtWorksVO.setWorkLenght(Double.valueOf(desimalvalue));

                Call<CreateWorkResponceVO> call = apiService.saveWorkDetails(govtWorksVO);
                call.enqueue(new retrofit2.Callback<CreateWorkResponceVO>() {
                    @Override
                    public void onResponse(Call<CreateWorkResponceVO> call, Response<CreateWorkResponceVO> response) {
                        SPSProgressDialog.dismissProgressDialog();
                        // Only a body whose message equals "success", ignoring case, counts as
                        // saved; any other reply shows the retry toast and keeps the screen open.
                        if (response.body() != null && !TextUtils.isEmpty(response.body().getMessage()) && response.body().getMessage().equalsIgnoreCase("success")) {
                            Double oldvalue = globalAccess.getmGovtMainWorkVOs().get(village_spinner.getSelectedItemPosition()).getProgressKms();
                            // The local progress adds the unrounded length, for example 3.0 plus
                            // 1.236 gives 4.236, while the server received 1.24.
                            oldvalue = oldvalue + value;
                            globalAccess.getmGovtMainWorkVOs().get(village_spinner.getSelectedItemPosition()).setProgressKms(oldvalue);
                            Intent intent = new Intent(Activity_Create_NewWork.this, Activity_UDG_Zone_Details.class);
                            // Passes the main-work position on to the zone details screen under
                            // WORK_TYPE before this screen finishes.
                            intent.putExtra("WORK_TYPE", village_spinner.getSelectedItemPosition());
                            startActivity(intent);
                            submit_button.setClickable(true);
                            finish();

                        } else {
                            TastyToast.makeText(getApplicationContext(), "Please Try failure again....", Toast.LENGTH_LONG, TastyToast.ERROR);
                        }
                    }

                    @Override
                    public void onFailure(Call<CreateWorkResponceVO> call, Throwable t) {
                        SPSProgressDialog.dismissProgressDialog();
                        submit_button.setClickable(true);
                        TastyToast.makeText(getApplicationContext(), "Please Try No Responce again....", Toast.LENGTH_LONG, TastyToast.ERROR);
                    }
                });
            }
        };
        Thread mythread = new Thread(runnable);
        mythread.start();

    }

    //get location

    @Override
    public void onPause() {
        // The receiver is registered only while the screen is resumed, and onPause and onResume
        // keep this pairing.
        unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver(broadcastReceiver, mIntentFilter);
    }

    /**
     * Saves each location update from MyService into preferences. An empty accuracy is treated as
     * "0", and once accuracy is at most 20 it shows a toast and stops MyService. Any exception,
     * such as missing extras, is ignored.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (action.trim().equalsIgnoreCase(MyService.BROADCAST_ACTION)) {
                    Bundle b = intent.getExtras();
                    String lat = b.getString("Lat");
                    String lon = b.getString("Lon");
                    String accuracy = b.getString("Accuracy");
                    String time = b.getString("time");
                    permissionStatus.storeValue("LAT", lat);
                    permissionStatus.storeValue("LOG", lon);
                    permissionStatus.storeValue("ACCURACY", accuracy);
                    permissionStatus.storeValue("time", time);
                    System.out.println("lat........" + lat);
                    System.out.println("lon........" + lon);
                    if (accuracy.length() == 0)
                        accuracy = "0";
                    if (Double.parseDouble(accuracy) <= 20) {
                        Toast.makeText(getApplicationContext(), " acc:" + accuracy, Toast.LENGTH_LONG).show();
                        stopService(new Intent(Activity_Create_NewWork.this, MyService.class));
                    }


                }
            } catch (Exception e) {

            }

        }
    };
    /**
     * Created in CommunicateUIThread. The no-argument Handler binds to the looper of the thread
     * that creates it, which is the main thread when called from onActivityResult.
     */
    Handler mHandler;

    private void CommunicateUIThread() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 200 is the batch-complete marker sent by convertTobase64inBackground; the list
                // is refreshed only if at least one image was encoded.
                if ((Integer) msg.obj == 200) {
                    if (govtWorksVO.getImagesList() != null && govtWorksVO.getImagesList().size() > 0) {
                        initializeUploadRecyclerview();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Images Selected", Toast.LENGTH_LONG).show();
                    }
                }

            }
        };
    }

    /**
     * Resets the counter and paths, then passes each picked URI's file path to Tiny. Each callback
     * counts itself and, on success, records the output path and appends the encoded image to
     * govtWorksVO.
     */
    private void convertTobase64inBackground() {
        Thread background = new Thread(new Runnable() {
            // After call for background.start this run method call
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_DISPLAY);
                count = 0;
                paths.clear();
                for (int i = 0; image_uris.size() > i; i++) {
                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                    Tiny.getInstance().source(image_uris.get(i).getPath()).asFile().withOptions(options).compress(new FileCallback() {
                        @Override
                        public void callback(boolean isSuccess, String outfile, Throwable t) {
                            count++;
                            if (isSuccess) {
                                paths.add(outfile);
                                govtWorksVO.addImageToList(encodeImage(outfile));
                            }
                            // count rises for every image, compressed or not, so the message is
                            // sent once the whole selection is done.
                            if (count == image_uris.size()) {
                                // Example: with 3 pictures where one fails, count still reaches 3
                                // and one message is sent, leaving 2 paths and 2 encoded images.
                                Message message = Message.obtain(mHandler);
                                message.obj = 200;
                                message.setTarget(mHandler);
                                message.sendToTarget();
                            }
                        }
                    });
                }
            }
        });
        background.start();
    }

    /**
     * Opens the multi-image picker. Its result arrives in onActivityResult under
     * INTENT_REQUEST_GET_IMAGES with the URIs in "image_uris".
     */
    private void getImages() {
        Intent intent = new Intent(mContext, ImagePickerActivity.class);
        startActivityForResult(intent, INTENT_REQUEST_GET_IMAGES);
    }

    /**
     * Registers this activity with the update manager; onCreate catches any exception from this so
     * the screen still loads.
     */
    private void checkForUpdates() {
        UpdateManager.register(this);
    }

    /**
     * Registers this activity with the crash manager and is called in the same try block as
     * checkForUpdates.
     */
    private void checkForCrashes() {
        CrashManager.register(this);
    }
}
