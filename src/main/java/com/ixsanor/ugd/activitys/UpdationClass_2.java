/*
 * Shows one work's progress statuses in a list, lets the user attach camera photos and comments to
 * a status row, and sends the checked statuses to the server. onCreate reads the work id, name,
 * distance, type position and status list from the GlobalAccess singleton, then builds
 * UGD_Village_Update_Adapter_2, whose callbacks come back through uplodeImages, addComment and
 * onImagesClick. A location broadcast receiver keeps the latest latitude and longitude in
 * CommonPreference under LAT and LOG, and both new images and submitted statuses are stamped from
 * those keys. After a successful submit, hitserviceForWorkStaus stores a fresh status list in
 * GlobalAccess and restarts this activity, so onCreate rebuilds the screen from the new list.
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
import android.graphics.Color;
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
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedHashTreeMap;
import com.gun0912.tedpicker.ImagePickerActivity;
import com.ixsanor.mylibrary.utiles.CommonPreference;
import com.ixsanor.mylibrary.utiles.CommonUtilities;
import com.ixsanor.mylibrary.utiles.ConnectionDetector;
import com.ixsanor.ugd.R;
import com.ixsanor.ugd.adapters.UploadImagesAdapter;
import com.ixsanor.ugd.adapters.ShowflipImagesAdapter;
import com.ixsanor.ugd.adapters.UGD_Village_Update_Adapter_2;
import com.ixsanor.ugd.customviews.TouchImageView;
import com.ixsanor.ugd.locationlatlng.MyService;
import com.ixsanor.ugd.models.CommentVo;
import com.ixsanor.ugd.models.DocumentVO;
import com.ixsanor.ugd.models.GovtWorksVO;
import com.ixsanor.ugd.models.ResultStatus;
import com.ixsanor.ugd.models.WorkDetailsInputVO;
import com.ixsanor.ugd.models.WorkStatusVO;
import com.ixsanor.ugd.utils.Constants;
import com.ixsanor.ugd.utils.GlobalAccess;
import com.ixsanor.ugd.utils.SPSProgressDialog;
import com.ixsanor.ugd.webservice.ApiCall;
import com.ixsanor.ugd.webservice.RestAdapter;
import com.sdsmdg.tastytoast.TastyToast;
import com.squareup.picasso.Picasso;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;
import com.zxy.tiny.callback.FileCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.UpdateManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The two interfaces make this activity the callback target for both adapters: the status adapter
 * calls uplodeImages, addComment and onImagesClick, and the thumbnail strip in the image viewer
 * calls onImagelistClick.
 */
public class UpdationClass_2 extends AppCompatActivity implements UGD_Village_Update_Adapter_2.UplodeImagesListner, ShowflipImagesAdapter.ImagelistClickListner {
    private TextView toolbar_name;
    /**
     * Row of the most recent camera or comment request; addImagesToList uses both values to pick
     * the status row that receives documents returned by the server.
     */
    int groudPosition, childPosition;
    private LinkedHashTreeMap<String,Long> localWorksMap=new LinkedHashTreeMap<>();
    /**
     * Holds image file paths; showImagesSlide and uplodeImagesDialog replace this reference with
     * the list held by GlobalAccess, so both share the same list object.
     */
    private List<String> names=new ArrayList<>();
    /**
     * Status list indexed first by group, then by child through getWorkStatusVOList; addComment,
     * onImagesClick and addImagesToList all index it that way.
     */
    private ArrayList<WorkStatusVO> workStatusreponse;
    private ArrayList<WorkStatusVO> workStatusImages;
    /**
     * Collects base64 image strings through addImageToList; the upload paths send its list and
     * clear it after a successful upload.
     */
    GovtWorksVO govtWorksVO=new GovtWorksVO();
    UploadImagesAdapter mUploadImagesAdapter;
     Button submit;
    private GlobalAccess globalAccess;
    LinearLayout onback;
    Long workId;
    Double workDistance;
    ConnectionDetector connectionDetector;
    private Spinner local_work_spinner;
    CommonPreference permissionStatus;
    RecyclerView mExpandableListView;
     LayoutInflater mLayoutInflater;
     Handler mHandler;
     int count=0;
    /**
     * Static and not final: uplodeImages overwrites it with the child row index, so the camera
     * result's request code names the target row. Because the field is static, the last value
     * stays in place for later camera launches and for new instances.
     */
    private static int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    /**
     * Read by convertTobase64inBackground, which calls size() on it, so the list must be set
     * before that runs.
     */
    ArrayList<Uri> image_uris = null;
    private static final int INTENT_REQUEST_GET_IMAGES = 13;
    private static final int REQUEST_PERMISSION_SETTING = 101;
    private static final int EXTERNAL_CAMERA_PERMISSION_CONSTANT = 102;
    private Context mContext;

    private RecyclerView.LayoutManager layoutManager;
    private UGD_Village_Update_Adapter_2 ugd_village_update_adapter;


    private LinearLayoutManager layoutManager2;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_village_screen_2);
        // Update and crash-report registration are wrapped so that a failure there is only logged
        // and screen setup still continues.
        try {
            checkForUpdates();
            checkForCrashes();
        }catch(Exception e){
            e.printStackTrace();
        }
        mContext=this;
        // The filter must exist before onResume, which registers the receiver with it; it accepts
        // only the service's location broadcast action.
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(com.ixsanor.ugd.locationlatlng.MyService.BROADCAST_ACTION);
        // Views must be bound before the toolbar text is set and before setExpandableListInit
        // attaches the adapter.
        viewbinds();
        globalAccess=GlobalAccess.getInstance();
        connectionDetector=new ConnectionDetector(getApplicationContext());
        getIntent();
        permissionStatus=new CommonPreference(getApplicationContext());
        mLayoutInflater =(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // All four values arrive as strings; the Integer, Long and Double conversions below sit
        // outside any try, so a null or non-numeric value throws NumberFormatException and stops
        // onCreate.
        String work_id=globalAccess.getWork_id();
        String grouppos=globalAccess.getWork_name();
        String distance=globalAccess.getWork_distance();
        String workTupePosition=globalAccess.getWork_position();
        // Kept so onBack can send the same work type back to the zone details screen.
        workPosition=Integer.valueOf(workTupePosition);
        toolbar_name.setText(grouppos);
        workId=Long.valueOf(work_id);
        workDistance=Double.valueOf(distance);
        // If reading the list or building the adapter throws, the error is only logged and no
        // adapter is attached to the list.
        try {
            workStatusreponse = globalAccess.getWorkStatusreponse();
            setExpandableListInit();
        }catch(Exception e){
            e.printStackTrace();
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Map of the rows the user checked, keyed by the same integer ids that
                // getTestingStatus and getStatusTypes return, so selected.get(testing_id) finds
                // the Testing entry when it is checked.
                LinkedHashMap<Integer,WorkStatusVO> selected=ugd_village_update_adapter.getCheckedStatus();
               if (selected.size()>0){
                   // Checks run in a fixed order (testing, completed, non-zero, images,
                   // connectivity), and only the first one that fails shows its message.
                   int testing_id=ugd_village_update_adapter.getTestingStatus("Testing");
                   int completed_id=ugd_village_update_adapter.getStatusTypes("Completed");
                   // Example: Testing checked at 60% while a non-completed status in the first
                   // group stands at 40% makes validateTesting false, and the message below quotes
                   // 60%.
                   if (validateTesting(selected,testing_id)) {
                       if (validateCompleted(selected,completed_id)) {
                           ArrayList<WorkStatusVO> workStatusVOs=new ArrayList<>(selected.values());
                           if (ValidateZeroValues(workStatusVOs)) {
                               if (ValidateImages(workStatusVOs)) {
                                   if (!connectionDetector.isConnectingToInternet()) {
                                       Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();

                                   } else {
                                       // Each selected status gets the last position the receiver
                                       // stored. If reading the preference throws, the error is
                                       // dropped and the loop continues with the next status.
                                       for (int i = 0; i < workStatusVOs.size(); i++) {
                                           try {
                                               workStatusVOs.get(i).setLattitude(permissionStatus.getStringValue("LAT"));
                                               workStatusVOs.get(i).setLongitude(permissionStatus.getStringValue("LOG"));
                                           } catch (Exception e) {
                                               e.getMessage();
                                           }
                                           // getDocumentList1 holds the newly captured images for
                                           // a row, which ValidateImages requires to be non-empty.
                                           // Their bitmaps are cleared here so the request carries
                                           // only the other fields, such as the base64 string.
                                           for (int k = 0; k < workStatusVOs.get(i).getDocumentList1().size(); k++) {
                                               workStatusVOs.get(i).getDocumentList1().get(k).setImageBitmap(null);
                                           }
                                       }
                                       // The JSON built here from the same list is only logged;
                                       // the network call below receives the list itself.
                                       Gson gson=new Gson();
                                       String input=gson.toJson(workStatusVOs);
                                       Log.e("===========","====workStatusVOs======"+input);
                                       hitUpdateService(workStatusVOs);
                                   }
                               } else {
                                   String msg="Please Capture Images for each selected Status";
                                   TastyToast.makeText(getApplicationContext(),msg,TastyToast.LENGTH_LONG, TastyToast.ERROR);
                               }
                           } else {
                               String msg="All Selected Status levels must be above  0% or Unselect Status levels";
                               TastyToast.makeText(getApplicationContext(),msg,TastyToast.LENGTH_LONG, TastyToast.ERROR);

                           }
                       }else {
                           // The percentage quoted is the one the user set on the checked
                           // Completed row.
                           String msg="All Status levels must be complete upto "+selected.get(completed_id).getWorkCompletedPercentage()+"% to Update Completed Status to "+selected.get(completed_id).getWorkCompletedPercentage()+"%";
                           TastyToast.makeText(getApplicationContext(),msg,TastyToast.LENGTH_LONG, TastyToast.ERROR);
                       }
                   }else {
                       // The percentage quoted is the one the user set on the checked Testing row.
                       String msg="All Status levels of contracter must be complete upto "+selected.get(testing_id).getWorkCompletedPercentage()+"% to Update Test Status to "+selected.get(testing_id).getWorkCompletedPercentage()+"%";
                       TastyToast.makeText(getApplicationContext(),msg,TastyToast.LENGTH_LONG, TastyToast.ERROR);
                   }
               }else{
                   TastyToast.makeText(getApplicationContext(),"Select & Update at least one status",TastyToast.LENGTH_LONG, TastyToast.ERROR);
               }

            }
        });
        onback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
    }
    /**
     * Shared by the toolbar back button and the system back key. It starts the zone details screen
     * with WORK_TYPE; this activity is not finished here.
     */
    private void onBack(){
        Intent intent=new Intent(this,Activity_UDG_Zone_Details.class);
        intent.putExtra("WORK_TYPE",workPosition);
        startActivity(intent);
    }
    /**
     * Returns true when there is no Testing id (zero or below) or Testing is not checked.
     * Otherwise every status in group 0, except the one with id Constants.COMPLETED, must be at
     * least the new Testing percentage. Example: Testing at 70 with one status at 65 returns
     * false.
     */
    private boolean validateTesting(LinkedHashMap<Integer, WorkStatusVO> selected, int testing_id) {
        boolean result=true;
        if (testing_id>0){
            if (selected.get(testing_id)!=null){
                WorkStatusVO newVo=selected.get(testing_id);
                ArrayList<WorkStatusVO> allStatus=ugd_village_update_adapter.getUpdateStatus();
                // Only group 0 of the adapter's current status list is compared.
                for (WorkStatusVO vo:allStatus.get(0).workStatusVOList){
                    if (vo.getGovtWorkStatusId()!=Constants.COMPLETED) {
                        if (vo.getWorkCompletedPercentage() < newVo.getWorkCompletedPercentage()) {
                            return false;
                        }
                    }

                }
            }

        }
        return result;
    }

    /**
     * Like validateTesting, but no status is exempt. Example: Completed at 80 with Testing at 70
     * in group 0 returns false, while all statuses at 80 or more returns true.
     */
    private boolean validateCompleted(LinkedHashMap<Integer, WorkStatusVO> selected, int completed_id) {
        boolean result=true;
        if (completed_id>0){
            if (selected.get(completed_id)!=null){
                WorkStatusVO newVo=selected.get(completed_id);
                ArrayList<WorkStatusVO> allStatus=ugd_village_update_adapter.getUpdateStatus();
                for (WorkStatusVO vo:allStatus.get(0).workStatusVOList){
                        if (vo.getWorkCompletedPercentage() < newVo.getWorkCompletedPercentage()) {
                            return false;
                        }

                }
            }

        }
        return result;
    }
    /**
     * Returns false as soon as any checked status is at 0%; an empty list passes, though the
     * submit handler only calls this when something is checked.
     */
    private boolean ValidateZeroValues(ArrayList<WorkStatusVO> workStatusVOs) {
        boolean result=true;
        for (WorkStatusVO vo:workStatusVOs){
            if (vo.getWorkCompletedPercentage()==0) {
                return false;
            }
        }
        return result;
    }

    /**
     * Returns false when any status has a null or empty list of newly captured images.
     */
    private boolean ValidateImages(ArrayList<WorkStatusVO> workStatusVOs) {
        boolean result=true;
        for (WorkStatusVO vo:workStatusVOs){
            if (vo.getDocumentList1()==null||vo.getDocumentList1().size()==0){
                return false;
            }
        }
        return result;
    }

    /**
     * The adapter gets the work id and distance along with the status list, and registering this
     * activity as its listener routes row actions to the interface methods here.
     */
    private void setExpandableListInit() {
        ugd_village_update_adapter=new UGD_Village_Update_Adapter_2(this,workStatusreponse,workId,workDistance);
        ugd_village_update_adapter.setOnClickListner(this);
        mExpandableListView.setAdapter(ugd_village_update_adapter);
    }


    /**
     * setHasFixedSize tells the RecyclerView that adapter changes do not change its own size; the
     * list uses a vertical linear layout.
     */
    private void viewbinds() {
        mExpandableListView=(RecyclerView)findViewById(R.id.expandablelistview);
        local_work_spinner= (Spinner) findViewById(R.id.local_work_spinner);
        toolbar_name=(TextView)findViewById(R.id.toolbar_name);
        submit=(Button)findViewById(R.id.submit);
        onback=(LinearLayout)findViewById(R.id.back_menu);
        mExpandableListView.setHasFixedSize(true);
        layoutManager=new LinearLayoutManager(this);
       mExpandableListView.setLayoutManager(layoutManager);
          mExpandableListView.setItemAnimator(new DefaultItemAnimator());
    }



    @Override
    public void uplodeImages(int groupid, int childid) {
              groudPosition=groupid;
              childPosition=childid;
         CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE=childid;
          Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE );
          startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
    }


    @Override
    public void addComment(int groupid, int childid) {
        groudPosition=groupid;
        childPosition=childid;
            WorkStatusVO workStatusVO= (WorkStatusVO) workStatusreponse.get(groupid).getWorkStatusVOList().get(childid);
            CommentVo commentVo=new CommentVo();
           commentVo.setUserId(globalAccess.getMobileApplLoginVO().getUserId());
           commentVo.setWorkId(workId);
           commentVo.setGovtWorkStatusId(workStatusVO.getGovtWorkStatusId());
        showCommentDialog(commentVo);
    }
    /**
     * Dialog sized to 90% of screen width and 30% of height. The payload is filled and sent only
     * after the text passes the length check.
     */
    private void showCommentDialog(CommentVo commentVo){
        final Dialog dialog=new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.commont_dialog);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = (int) (displaymetrics.widthPixels * 0.90);
        int height = (int) (displaymetrics.heightPixels * 0.3);
        dialog.getWindow().setLayout( width, height );
        dialog.show();
        final EditText mComment=(EditText)dialog.findViewById(R.id.commentfeald);
        Button mSubmitComment=(Button)dialog.findViewById(R.id.submitComment);
        mSubmitComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String comment=mComment.getText().toString();
                // Needs more than 10 characters: a 10-character comment is rejected, while an
                // 11-character one closes the dialog and is sent.
                if (comment!=null&&comment.length()>10){
                    dialog.dismiss();
                    commentVo.setComment(comment);
                    hitCommentsService(commentVo);
                }else{
                    Toast.makeText(getApplication(), "your Comment length must be atleast 10 charecters", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onImagesClick(int groupid, int childid, int imagePosition) {
        WorkStatusVO workStatusVO= (WorkStatusVO) workStatusreponse.get(groupid).getWorkStatusVOList().get(childid);
        showImagesSlide(workStatusVO.getDocumentList(),imagePosition);
    }

    /**
     * Full-screen dialog with one ViewFlipper page per document. Each image is loaded by Picasso
     * from the fixed base URL joined to the document path, and a thumbnail strip below mirrors the
     * pages.
     */
    private void showImagesSlide(List<DocumentVO> documentList, int position) {
        final Dialog dialog=new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_slide_images);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = (int) (displaymetrics.widthPixels * 1.0);
        int height = (int) (displaymetrics.heightPixels * 1.0);
        dialog.getWindow().setLayout(width,height );
        dialog.show();
         mViewFlipper = (ViewFlipper)dialog.findViewById(R.id.view_flipper);
        mViewFlipper.removeAllViews();
        for (DocumentVO vo: documentList){
            View imageLayout =mLayoutInflater.inflate(R.layout.layout_flip_item,null);
            TouchImageView iv = (TouchImageView) imageLayout.findViewById(R.id.flipimage);
            String path=vo.getPath();
            // Paths that already contain the static-content prefix have it removed before joining.
            // Example: "app/static_content/PRRWS/a.jpg" becomes "a.jpg"; any other path is
            // appended unchanged.
            if (path.contains("app/static_content/PRRWS/")) {
                path = path.replace("app/static_content/PRRWS/", "");
                Picasso.with(this)
                        .load("http://www.portal.example/PRRWS/" + path)
                        .into(iv);
            }else{
                Picasso.with(this)
                        .load("http://www.portal.example/PRRWS/" + vo.getPath())
                        .into(iv);
            }
            mViewFlipper.addView(imageLayout);
        }
        // Thumbnails are set up only when there are documents; a thumbnail tap calls
        // onImagelistClick, which moves the flipper to that page.
        RecyclerView  indexRecycler=(RecyclerView)dialog.findViewById(R.id.uploadRecycler);
        LinearLayoutManager horizintalLayoutManager =
                new LinearLayoutManager(UpdationClass_2.this, LinearLayoutManager.HORIZONTAL, false);
        indexRecycler.setLayoutManager(horizintalLayoutManager);
        if(documentList!=null&&documentList.size()>0) {
            names=globalAccess.getImageNames();
            ShowflipImagesAdapter uploadImagesAdapter = new ShowflipImagesAdapter(documentList, this);
            uploadImagesAdapter.setOnClickListner(this);
            indexRecycler.setAdapter(uploadImagesAdapter);
        }
        // Every touch is forwarded to the swipe detector, and returning true means the flipper
        // consumes all touches.
        mViewFlipper.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                detector.onTouchEvent(event);
                return true;
            }
        });
        // onFling attaches this listener to each new in-animation, so after a swipe finishes the
        // thumbnail strip scrolls to the page now shown.
        mAnimationListener= new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                indexRecycler.scrollToPosition(mViewFlipper.getDisplayedChild());
            }
        };
        // ViewAnimator wraps an out-of-range index: an index past the end shows page 0, and a
        // negative index shows the last page.
        mViewFlipper.setDisplayedChild(position);
        indexRecycler.scrollToPosition(position);

    }

    /**
     * Built when the activity is constructed; its listener reads mViewFlipper only at fling time,
     * so it works with whichever dialog last set that field.
     */
    private final GestureDetector detector = new GestureDetector(new SwipeGestureDetector());
    /**
     * The minimum horizontal travel is in pixels and the minimum speed in pixels per second; both
     * must be exceeded for a swipe to count.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    private ViewFlipper mViewFlipper;
    private Animation.AnimationListener mAnimationListener;

    class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext,
                            R.anim.left_in));
                    mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext,
                            R.anim.left_out));
                    mViewFlipper.getInAnimation().setAnimationListener(mAnimationListener);
                    mViewFlipper.showNext();
                    return true;
                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    // Right swipe
                    mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext,
                            R.anim.right_in));
                    mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext,
                            R.anim.right_out));
                    mViewFlipper.getInAnimation().setAnimationListener(mAnimationListener);
                    mViewFlipper.showPrevious();
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }

    }

    /**
     * Resets both image lists, then offers camera or gallery in a dialog sized to 90% width and
     * 30% height.
     */
    private void imageOptionsDialog(){
        govtWorksVO.setImagesList(new ArrayList<>());
        globalAccess.setImageNames(new ArrayList<>());

        final Dialog dialog=new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_image_options);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = (int) (displaymetrics.widthPixels * 0.90);
        int height = (int) (displaymetrics.heightPixels * 0.30);
        dialog.getWindow().setLayout(width,height );
        dialog.show();
        LinearLayout camera=(LinearLayout)dialog.findViewById(R.id.camera);
        LinearLayout gallery=(LinearLayout)dialog.findViewById(R.id.gallery);
          camera.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  dialog.dismiss();
                  // Above API 22 the camera launches only if checkPermisions reports the
                  // permission already granted; older versions launch it directly.
                  if (CommonUtilities.getSdkVersion() > Build.VERSION_CODES.LOLLIPOP_MR1) {
                      if (checkPermisions()) {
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
     * Clears the global path list, the local list and the base64 list before opening the
     * multi-photo picker with request code 1.
     */
    private void startGalaryActivity() {
        globalAccess.getImageNames().clear();
        names.clear();
        govtWorksVO.getImagesList().clear();
        Intent intent1 = new Intent(UpdationClass_2.this, MultiPhotoSelectActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent1, 1);
    }

    /**
     * Uses the current static request code: 100 at first, or the last child index set by
     * uplodeImages.
     */
    private void startCameraActivity(){
                  Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE );
                  startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
    }
    /**
     * Inserts the bitmap into MediaStore titled "Title" and parses the returned string. The JPEG
     * bytes written to the stream are not used, and if insertImage returns null, Uri.parse throws.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return  Uri.parse(path);
    }

    /**
     * Reads the file path from the DATA column of the first row the content resolver returns for
     * the uri.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }
    /**
     * Returns true only when CAMERA is already granted. Otherwise, if Android says a rationale is
     * due, a dialog re-requests the permission; else, if the stored flag shows it was asked
     * before, a dialog opens app settings. When neither applies, no dialog appears, but the flag
     * is still stored so a later call can reach the settings branch.
     */
    private boolean checkPermisions() {
        boolean result=true;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Need Camera Permission");
                builder.setMessage("This app needs CAMERA permission.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(UpdationClass_2.this,
                                new String[]{Manifest.permission.CAMERA},
                                EXTERNAL_CAMERA_PERMISSION_CONSTANT);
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
            // Recorded after every non-granted check; this is the flag the settings branch above
            // tests.
            permissionStatus.storeValue(Manifest.permission.CAMERA, true);
            result=false;
        }
        return result;
    }
    /**
     * On a new thread, compresses each path in names with Tiny and appends the base64 of each
     * successful output to govtWorksVO; failed compressions are skipped.
     */
    private void convertTobase64(){
        Runnable runnable=new Runnable() {
            @Override
            public void run() {
                for(int i=0;names.size()>i;i++) {
                    Tiny.FileCompressOptions options =new Tiny.FileCompressOptions();
                    Tiny.getInstance().source(names.get(i)).asFile().withOptions(options).compress(new FileCallback() {
                        @Override public void callback(boolean isSuccess, String outfile, Throwable t) {
                            if (isSuccess){
                                govtWorksVO.addImageToList(encodeImage(outfile));

                            }
                        }
                    });
                }
            }
        };
        Thread mythread=new Thread(runnable);
        mythread.start();



    }
    /**
     * PNG is lossless, so the quality argument has no effect; Base64.DEFAULT inserts line breaks
     * into the output.
     */
    String encodeFromString(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Decodes the compressed file to a bitmap, re-encodes it as JPEG at quality 100, and returns
     * the Base64.DEFAULT text; a missing file is only logged at the open step.
     */
    private String encodeImage(String path)
    {
        File imagefile = new File(path);
        FileInputStream fis = null;
        try{
            fis = new FileInputStream(imagefile);
        }catch(FileNotFoundException e){
            e.printStackTrace();
        }
        Bitmap bm = BitmapFactory.decodeStream(fis);
        try {
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        String encImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

        return encImage;

    }
    /**
     * Compresses to a bitmap, then swaps '/' for '_' and '+' for '-' in the base64; the result
     * only feeds the two size log lines.
     */
    private void convertTobase64(String path){
        Tiny.BitmapCompressOptions options =new Tiny.BitmapCompressOptions();
        Tiny.getInstance().source(path).asBitmap().withOptions(options).compress(new BitmapCallback() {
            @Override public void callback(boolean isSuccess, Bitmap bitmap, Throwable t) {
                if (isSuccess){
                    String  mVoter_String_Image = encodeFromString(bitmap).replace('/', '_').replace('+', '-');
                    Log.e(" bitmap size "," =="+bitmap.getByteCount());
                    Log.e(" String size "," =="+mVoter_String_Image.length());
                }
            }
        });
    }
    /**
     * Dialog at 90% by 90% with a four-column grid of the paths held by GlobalAccess; its button
     * uploads govtWorksVO's base64 list wrapped in imagesVo.
     */
    private void uplodeImagesDialog(){
        final Dialog dialog=new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_uplode_images);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = (int) (displaymetrics.widthPixels * 0.90);
        int height = (int) (displaymetrics.heightPixels * .90);
        dialog.getWindow().setLayout(width,height );
        dialog.show();
        RecyclerView  mRecyclerView=(RecyclerView)dialog.findViewById(R.id.imagesList);
        LinearLayout uplode=(LinearLayout)dialog.findViewById(R.id.update_btn);
        RecyclerView.LayoutManager layoutManager=new GridLayoutManager(getApplicationContext(), 4) ;
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new ItemOffsetDecoration(this, R.dimen.item_offset));
        names=globalAccess.getImageNames();
        mUploadImagesAdapter=new UploadImagesAdapter(names,this);
        mRecyclerView.setAdapter(mUploadImagesAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        uplode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The base64 list is set on imagesVo, which is then sent as the only element of a
                // one-item list.
                if (govtWorksVO.getImagesList()!=null&&govtWorksVO.getImagesList().size()>0){
                    ArrayList<WorkStatusVO> workStatusVOs=new ArrayList<>();
                    imagesVo.setImagesList(govtWorksVO.getImagesList());
                    workStatusVOs.add(imagesVo);
                    if (!connectionDetector.isConnectingToInternet()){
                        Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();

                    }else{
                        hitUpdateImagesService(workStatusVOs);
                    }
                }else{
                    Toast.makeText(getApplicationContext(), "No Images Selected", Toast.LENGTH_LONG).show();
                }

            }
        });
  }
    /**
     * Carrier for image uploads; a fresh WorkStatusVO replaces it after each successful upload.
     */
    WorkStatusVO imagesVo;
    /**
     * Shows the progress dialog, then enqueues the call from a new thread; the response or failure
     * callback dismisses it. On success, the returned documents are added to the row last recorded
     * in groudPosition and childPosition, and the base64 list is cleared.
     */
    private void hitUpdateImagesService(final ArrayList<WorkStatusVO> workStatusVOs) {
        SPSProgressDialog.showProgressDialog(this);
        final ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Call<ArrayList<DocumentVO>> call=apiService.updateWorkStatusDocuments(workStatusVOs);
                call.enqueue(new Callback<ArrayList<DocumentVO>>() {
                    @Override
                    public void onResponse(Call<ArrayList<DocumentVO>> call, Response<ArrayList<DocumentVO>> response) {
                        SPSProgressDialog.dismissProgressDialog();
                        if (response.body()!=null) {
                            ArrayList<DocumentVO> documentVOs=response.body();
                            TastyToast.makeText(getApplicationContext(),"Update Sucess",TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                            if (documentVOs.size()>0) {
                                addImagesToList(documentVOs);
                            }
                            govtWorksVO.getImagesList().clear();
                            imagesVo = new WorkStatusVO();

                        }else{
                            TastyToast.makeText(getApplicationContext(),"Please Try failure again....",TastyToast.LENGTH_LONG, TastyToast.ERROR);
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<DocumentVO>> call, Throwable t) {
                        SPSProgressDialog.dismissProgressDialog();
                        TastyToast.makeText(getApplicationContext(),"Please Try No Responce again....",TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                });
            }
        };
        Thread mythread=new Thread(runnable);
        mythread.start();
    }

    /**
     * Each returned document is appended to the server document list of the recorded row; the
     * adapter is refreshed and its checks cleared once per document.
     */
    private void addImagesToList(ArrayList<DocumentVO> documentVOs) {
        for (DocumentVO vo:documentVOs){
            vo.setPath(vo.getPath());
            workStatusreponse.get(groudPosition).getWorkStatusVOList().get(childPosition).getDocumentList().add(vo);
            ugd_village_update_adapter.notifyDataSetChanged();
            ugd_village_update_adapter.clearLChecked_2();
        }
    }

    @Override
    public void onImagelistClick(int position) {
        mViewFlipper.setDisplayedChild(position);
    }


     /*CONVERT IMAGES IN BACKGROUND THREAD AND NOTIFY THE HANDLER WHEN ALL ARE DONE*/
    private void convertTobase64inBackground() {
        Thread background = new Thread(new Runnable() {
            public void run() {
                android.os.Process.setThreadPriority(-8);
                count=0;
                for(int i=0;image_uris.size()>i;i++) {
                    Tiny.FileCompressOptions options =new Tiny.FileCompressOptions();
                    Tiny.getInstance().source(image_uris.get(i).getPath()).asFile().withOptions(options).compress(new FileCallback() {
                        @Override public void callback(boolean isSuccess, String outfile, Throwable t) {
                            if (isSuccess){
                                count++;
                                govtWorksVO.addImageToList(encodeImage(outfile));
                                if (count==image_uris.size()) {
                                    Message message = Message.obtain(mHandler);
                                    message.obj = 200;
                                    message.setTarget(mHandler);
                                    message.sendToTarget();
                                }
                            }
                        }
                    });
                }
            }
        });

        // Start Thread
        background.start();
    }
    /*CALL GALARI INTENT*/
    private void getImages(){
        Intent intent = new Intent( mContext, ImagePickerActivity.class);
        startActivityForResult( intent, INTENT_REQUEST_GET_IMAGES );
    }
    /**
     * Stores latitude, longitude, accuracy and time under LAT, LOG, ACCURACY and time, the keys
     * that submit and compressfile read. Empty accuracy counts as 0. At 20 or less the location
     * service is stopped: "12.5" stops it, "35" keeps it running. A non-numeric accuracy still
     * stores the values first, then throws in parsing, and that exception is silently dropped.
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

                    System.out.println("lat........"+lat);
                    System.out.println("lon........"+lon);


                    if(accuracy.length()==0){
                        accuracy="0";
                    }
                    if (Double.parseDouble(accuracy) <= 20) {
                        Toast.makeText(getApplicationContext(), " acc:"+accuracy, Toast.LENGTH_LONG).show();
                        stopService(new Intent(UpdationClass_2.this, com.ixsanor.ugd.locationlatlng.MyService.class));
                    }
                }
            } catch (Exception e) {

            }

        }
    };
    @Override
    public void onPause() {
        // Paired with registration in onResume, so location broadcasts reach this screen only
        // while it is in the foreground.
        unregisterReceiver(broadcastReceiver);
        super.onPause();
    }
    private IntentFilter mIntentFilter;
    @Override
    public void onResume() {

        super.onResume();
        registerReceiver(broadcastReceiver, mIntentFilter);
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * The no-argument Handler binds to the calling thread's looper, so this must run on the main
     * thread for the toasts and the upload call. msg.obj is cast to Integer, so only Integer
     * payloads may be sent; 200 triggers the same upload path as the upload dialog's button.
     */
    private void CommunicateUIThread() {
         mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if ((Integer) msg.obj==200){
                    if (govtWorksVO.getImagesList()!=null&&govtWorksVO.getImagesList().size()>0){
                        ArrayList<WorkStatusVO> workStatusVOs=new ArrayList<>();
                        imagesVo.setImagesList(govtWorksVO.getImagesList());
                        workStatusVOs.add(imagesVo);
                        if (!connectionDetector.isConnectingToInternet()){
                            Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();

                        }else{
                            hitUpdateImagesService(workStatusVOs);
                        }
                    }else{
                        Toast.makeText(getApplicationContext(), "No Images Selected", Toast.LENGTH_LONG).show();
                    }
                }

            }
        };
    }

    /**
     * Success requires a non-empty body message equal to "success", ignoring case. Checks are then
     * cleared and statuses reloaded, which restarts this activity. Any other body shows an error
     * toast and keeps the user's edits.
     */
    private void hitUpdateService(final ArrayList<WorkStatusVO> workStatusVOs) {
        Log.e("================","=====workStatusVOs test==========="+workStatusVOs);
        SPSProgressDialog.showProgressDialog(this);
        final ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Call<ResultStatus> call=apiService.updateWorkStatus(workStatusVOs);
                call.enqueue(new Callback<ResultStatus>() {
                    @Override
                    public void onResponse(Call<ResultStatus> call, Response<ResultStatus> response) {
                        SPSProgressDialog.dismissProgressDialog();
                        if (response.body()!=null&&!TextUtils.isEmpty(response.body().getMessage())&&response.body().getMessage().equalsIgnoreCase("success")) {
                            TastyToast.makeText(getApplicationContext(),"Update Sucess",TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                            ugd_village_update_adapter.clearLChecked();
                            hitserviceForWorkStaus(Long.valueOf(globalAccess.getWork_id()));
                        }else{
                            TastyToast.makeText(getApplicationContext(),"Please Try failure again....",TastyToast.LENGTH_LONG, TastyToast.ERROR);
                        }
                    }
                    @Override
                    public void onFailure(Call<ResultStatus> call, Throwable t) {
                        SPSProgressDialog.dismissProgressDialog();
                        TastyToast.makeText(getApplicationContext(),"Please Try again No Responce ....",TastyToast.LENGTH_LONG, TastyToast.ERROR);
                    }
                });
            }
        };
        Thread mythread=new Thread(runnable);
        mythread.start();
    }

    /**
     * Unlike the other service calls, this one enqueues directly on the calling thread without
     * starting a new thread.
     */
    private void hitCommentsService(CommentVo mCommentVo) {
        SPSProgressDialog.showProgressDialog(this);
        final ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        Call<ResultStatus> call=apiService.updateWorkStatusComments(mCommentVo);
        call.enqueue(new Callback<ResultStatus>() {
            @Override
            public void onResponse(Call<ResultStatus> call, Response<ResultStatus> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.body()!=null&&!TextUtils.isEmpty(response.body().getMessage())&&response.body().getMessage().equalsIgnoreCase("success")) {
                    TastyToast.makeText(getApplicationContext(),"Update Sucess",TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                }else{
                    TastyToast.makeText(getApplicationContext(),"Please Try failure again....",TastyToast.LENGTH_LONG, TastyToast.ERROR);
                }
            }
            @Override
            public void onFailure(Call<ResultStatus> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                TastyToast.makeText(getApplicationContext(),"Please Try No Responce again....",TastyToast.LENGTH_LONG, TastyToast.ERROR);
            }
        });
    }

    /**
     * Registers this activity with HockeyApp's update manager.
     */
    private  void checkForUpdates() {
        UpdateManager.register(this);
    }
    /**
     * Registers this activity with HockeyApp's crash manager.
     */
    private  void checkForCrashes() {
        CrashManager.register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data!=null) {
            if (data.getExtras() != null) {
                Bitmap bitmap1 = (Bitmap) data.getExtras().get("data");
                 try {
                     compressfile(bitmap1, requestCode);
                 } catch (Exception e) {
                     e.printStackTrace();
                 }
            }
        }
    }

    /**
     * Tiny writes the bitmap to a compressed file, which encodeImage reads back as base64. The
     * DocumentVO keeps that string, the original bitmap for on-screen preview (cleared before
     * submit), and the stored LAT and LOG, and is added to adapter row requestCode.
     */
    public void compressfile(final  Bitmap bitmap, final int requestCode){
            Tiny.FileCompressOptions options =new Tiny.FileCompressOptions();
            Tiny.getInstance().source(bitmap).asFile().withOptions(options).compress(new FileCallback() {
                @Override public void callback(boolean isSuccess, String outfile, Throwable t) {
                  Log.e("==","=="+outfile);
                    if (isSuccess){
                        String base64image=encodeImage(outfile);
                        DocumentVO imagesVO=new DocumentVO();
                        imagesVO.setBase64Str(base64image);
                        imagesVO.setImageBitmap(bitmap);
                        imagesVO.setLattitude(permissionStatus.getStringValue("LAT"));
                        imagesVO.setLongitude(permissionStatus.getStringValue("LOG"));
                        ugd_village_update_adapter.addImage(imagesVO,requestCode);

                    }
                }
            });
    }

    /**
     * The work id is set on the request only when it is nonzero. A non-empty reply replaces the
     * GlobalAccess list and restarts this activity with NEW_TASK and CLEAR_TASK, which empties the
     * task's back stack. An empty list only dismisses the dialog; a null body shows an error
     * toast.
     */
    private void hitserviceForWorkStaus(Long workId) {
        SPSProgressDialog.showProgressDialog(this);
        final ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        WorkDetailsInputVO workDetailsInputVO=new WorkDetailsInputVO();
        if (workId!=0)
            workDetailsInputVO.setWorkId(workId);
        Call<ArrayList<WorkStatusVO>> call=apiService.getAllTheStatusOfGovtWork(workDetailsInputVO);
        call.enqueue(new Callback<ArrayList<WorkStatusVO>>() {
            @Override
            public void onResponse(Call<ArrayList<WorkStatusVO>> call, Response<ArrayList<WorkStatusVO>> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.body()!=null) {
                    if(response.body().size()>0) {
                        globalAccess.setWorkStatusreponse(response.body());
                        Intent i=new Intent(UpdationClass_2.this,UpdationClass_2.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                    }
                }else{
                    SPSProgressDialog.dismissProgressDialog();
                    TastyToast.makeText(getApplicationContext(),"Please Try again....",TastyToast.LENGTH_LONG, TastyToast.ERROR);
                }

            }
            @Override
            public void onFailure(Call<ArrayList<WorkStatusVO>> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.e("failure","failure");
            }
        });

    }
    /**
     * Set in onCreate from GlobalAccess before onBack can use it; 0 is the default.
     */
    int workPosition=0;

}
