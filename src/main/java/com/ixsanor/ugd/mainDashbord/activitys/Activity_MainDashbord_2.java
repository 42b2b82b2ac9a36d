/*
 * Runs the main dashboard, where one selected work type drives a chain of server requests whose
 * replies fill four RecyclerViews and a set of summary labels. The work types are requested first,
 * from onCreate, and passWorkDetalns sets workTypeId from the first item. Opening the state
 * overview section requests the overview. Its reply fills the labels and requests the status
 * report, whose reply fills its list and then requests the images, which are shown ten at a time
 * as the user scrolls. Opening the timeline section or picking a date range requests the
 * district-wise list for the current workTypeId, fromDate and toDate. Tapping a district row
 * stores a MobileApplLoginVO in GlobalAccess and opens GraphsActivity_StateWise.
 */
package com.ixsanor.ugd.mainDashbord.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsanor.ugd.R;
import com.ixsanor.ugd.activitys.GraphsActivity_StateWise;
import com.ixsanor.ugd.mainDashbord.adapters.DistrictTableAdapter;
import com.ixsanor.ugd.mainDashbord.adapters.ImageLodingAdapter;
import com.ixsanor.ugd.mainDashbord.adapters.StatusReportAdapter;
import com.ixsanor.ugd.mainDashbord.adapters.WorkTypesAdapter;
import com.ixsanor.ugd.mainDashbord.interfaces.DateListner;
import com.ixsanor.ugd.mainDashbord.interfaces.OnLoadMoreListener;
import com.ixsanor.ugd.mainDashbord.interfaces.RecyclerListner;
import com.ixsanor.ugd.mainDashbord.interfaces.ServisesListner;
import com.ixsanor.ugd.mainDashbord.models.ImageDetailsVo;
import com.ixsanor.ugd.mainDashbord.models.LocationInputVo;
import com.ixsanor.ugd.mainDashbord.models.LocationOutputVo;
import com.ixsanor.ugd.mainDashbord.models.StateOverViewVo;
import com.ixsanor.ugd.mainDashbord.models.StatusReportVo;
import com.ixsanor.ugd.mainDashbord.models.WorkTypesVo;
import com.ixsanor.ugd.mainDashbord.utils.CustamDateView;
import com.ixsanor.ugd.mainDashbord.webServises.DashbordServises;
import com.ixsanor.ugd.models.MobileApplLoginVO;
import com.ixsanor.ugd.models.SmallVO;
import com.ixsanor.ugd.utils.GlobalAccess;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Activity_MainDashbord_2 extends AppCompatActivity implements ServisesListner ,RecyclerListner,DateListner,View.OnClickListener {

    private RecyclerView mWorksRecycler,mLocationRecycler,mImagesRecycler,mStatusRecycler;
    private TextView mWorksCount;
    private DashbordServises mDashbordServises;
    private LinearLayout mTimeLineVsLocationLayout,mStateOverViewLayout,mTimeLineDates;
    private LinearLayout mTimeLineExpandView,mStateOverviewExpandView;
    private ArrayList<WorkTypesVo> workTypesList;
    private WorkTypesAdapter mWorkTypesAdapter;
    /**
     * Index into workTypesList of the selected work type: -1 until a non-empty list arrives.
     * pushClickedLocationIteam reads the item at this index.
     */
    int position=-1;

    private ImageView mTimelineIndicater,mStateLevelIndicater;
    private StatusReportAdapter mStatusReportAdapter;
    private TextView mDates;
    /**
     * Date range sent by hitServer; it holds its starting values until onDateSelected replaces
     * both.
     */
    private String fromDate,toDate;

    private TextView mProposalWorks,mWorkZones,mEstimatedAmmount,mTotalDistance,mCompletedDistance,mCompletedPercent;


    /**
     * Work type id sent with every overview, status, image and district request; it stays 0 until
     * passWorkDetalns receives a non-empty list.
     */
    Long workTypeId=0L;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maindashbord_2);
        mDashbordServises= new DashbordServises(this);
        mDashbordServises.setServiceListner(this);
        // The GlobalAccess instance is fetched once here, so it is ready before any district row
        // can be tapped.
        mGlobalAccess=GlobalAccess.getInstance();
        viewBind();
        // This must follow viewBind, because the four RecyclerView fields are only assigned there.
        initLayoutManagers();
        mDashbordServises.hitServiceToGetWorks();
    }

    /**
     * Each RecyclerView gets its own LayoutManager instance, since RecyclerView rejects a
     * LayoutManager already attached to another one. The location list scrolls vertically and the
     * other three scroll horizontally.
     */
    private void initLayoutManagers() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        LinearLayoutManager horizintalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager horizintalLayoutManager_2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager horizintalLayoutManager_3 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);


        mLocationRecycler.setLayoutManager(layoutManager);
        mWorksRecycler.setLayoutManager(horizintalLayoutManager);
        mImagesRecycler.setLayoutManager(horizintalLayoutManager_2);
        mStatusRecycler.setLayoutManager(horizintalLayoutManager_3);

    }

    private void viewBind() {
        mWorksRecycler=(RecyclerView)findViewById(R.id.worksrecyclerview);
        mLocationRecycler=(RecyclerView)findViewById(R.id.locationRecycler);
        mImagesRecycler=(RecyclerView)findViewById(R.id.imagesRecycler);
        mStatusRecycler=(RecyclerView)findViewById(R.id.statusRecycler);
        mWorksCount=(TextView)findViewById(R.id.works_count);
        mWorksCount.setText("WORK TYPES - 0");
        mDates=(TextView)findViewById(R.id.datesTxt);
        // Both dates show as today, formatted as two-digit day and month and four-digit year.
        // This is the same pattern used for the date strings sent in requests, which start from
        // 01-03-2018 until a range is picked.
        SimpleDateFormat postFormater = new SimpleDateFormat("dd-MM-yyyy");
        String dateandtime = postFormater.format(new Date());
        fromDate="01-03-2018";
        toDate=dateandtime;
        mDates.setText(dateandtime+" to "+dateandtime);

        mProposalWorks=(TextView)findViewById(R.id.proposalWorks);
        mWorkZones=(TextView)findViewById(R.id.workZones);
        mEstimatedAmmount=(TextView)findViewById(R.id.estimatedAmmount);
        mTotalDistance=(TextView)findViewById(R.id.totalDistance);
        mCompletedDistance=(TextView)findViewById(R.id.completedDistance);
        mCompletedPercent=(TextView)findViewById(R.id.completedPercent);

        mTimeLineVsLocationLayout=(LinearLayout)findViewById(R.id.timeline_vs_location);
        mStateOverViewLayout=(LinearLayout)findViewById(R.id.stateoverviewLayout);
        mTimeLineExpandView=(LinearLayout)findViewById(R.id.timelineexpandlayout);
        mStateOverviewExpandView=(LinearLayout)findViewById(R.id.statOverviewExpand);
        mTimeLineDates=(LinearLayout)findViewById(R.id.datesLayout);

        mTimelineIndicater=(ImageView)findViewById(R.id.timeline_indicater);
        mStateLevelIndicater=(ImageView)findViewById(R.id.statelevelIndicater);
        enableClicks();
    }


    private void enableClicks() {
        mTimeLineVsLocationLayout.setOnClickListener(this);
        mStateOverViewLayout.setOnClickListener(this);
        mTimeLineDates.setOnClickListener(this);
    }

    private void initLocationRecycler(ArrayList<LocationOutputVo> mLocationOutputVos) {
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip
        // relayout of itself on item changes.
        mLocationRecycler.setHasFixedSize(true);
        // A fresh adapter is built for every district reply, replacing the old one. The activity
        // is its click listener, so row taps arrive in pushClickedLocationIteam.
        DistrictTableAdapter mDistrictTableAdapter = new DistrictTableAdapter(this, mLocationOutputVos);
        mDistrictTableAdapter.setOnClickListner(this);
        mLocationRecycler.setAdapter(mDistrictTableAdapter);

    }

    private void showTIMELINEvsLOCATIONblock(boolean show) {
        if (show) {
            mTimeLineVsLocationLayout.setVisibility(View.VISIBLE);
        } else {
            mTimeLineVsLocationLayout.setVisibility(View.GONE);
        }
    }
    private void showStateOverView(boolean show) {
        if (show) {
            mStateOverViewLayout.setVisibility(View.VISIBLE);

        } else {
            mStateOverViewLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void passWorkDetalns(ArrayList<WorkTypesVo> tempWorkTypesList) {
        workTypesList = tempWorkTypesList;
        if (workTypesList.size() > 0) {
            // The first work type's id is taken up front, so requests made before any tap already
            // use a valid id.
            workTypeId= workTypesList.get(0).getGovtMainWorkId();
            workTypesList.get(0).setClicked(true);
            mWorksCount.setText("WORK TYPES - " + workTypesList.size());
            mWorkTypesAdapter = new WorkTypesAdapter(this, workTypesList);
            mWorkTypesAdapter.setOnClickListner(this);
            mWorksRecycler.setAdapter(mWorkTypesAdapter);
            position = 0;
            showTIMELINEvsLOCATIONblock(true);
            // The state overview section is shown or hidden together with the timeline block, so
            // both depend on the work list being non-empty.
            showStateOverView(true);
        } else {
            mWorksCount.setText("WORK TYPES - 0");
            showTIMELINEvsLOCATIONblock(false);
            showStateOverView(false);
        }

    }

    @Override
    public void pushDistricWIseList(ArrayList<LocationOutputVo> mLocationOutputVos) {
        initLocationRecycler(mLocationOutputVos);
    }

    @Override
    public void DistricWIseListLodingFail() {

    }

    @Override
    public void pushStateOverView(StateOverViewVo mStateOverViewVo) {
        // Any exception while filling the labels is only printed, leaving the rest of the labels
        // unchanged from that point on. Because the status report request sits after the catch,
        // the chain still continues.
        try {
            mProposalWorks.setText(mStateOverViewVo.getWorkPraposedAreas()+" Villages");
            mWorkZones.setText(""+mStateOverViewVo.getWorksCount());
            // Each amount is formatted with two decimals in the device's default locale, e.g.
            // 1234.5 becomes "1234.50".
            mEstimatedAmmount.setText(String.format("%.2f", mStateOverViewVo.getEstimationCost()));
            mTotalDistance.setText(String.format("%.2f", mStateOverViewVo.getTotalKms()));
            mCompletedDistance.setText(String.format("%.2f", mStateOverViewVo.getCompletedKms()));
            mCompletedPercent.setText(String.format("%.2f", mStateOverViewVo.getCompletedPercentage())+"%");
        }catch (Exception e){
            e.printStackTrace();
        }
        // Continues the chain: the status report is requested only after an overview reply has
        // arrived.
        mDashbordServises.hitServiceToGetStatusReport(workTypeId);
    }

    @Override
    public void StateOverViewLodingFail() {

    }

    /**
     * mImageDetailsVos holds the full reply, and mImageDetailsVosTemp is the slice currently
     * handed to the image adapter.
     */
    ArrayList<ImageDetailsVo> mImageDetailsVos,mImageDetailsVosTemp;
    private ImageLodingAdapter mImageLodingAdapter;
    @Override
    public void pushDocumentDetails(ArrayList<ImageDetailsVo> mImageDetailsVos) {
        this.mImageDetailsVos=mImageDetailsVos;
        Log.e("=======","========"+mImageDetailsVos.size());
        lodeDocuments();
    }

    private void lodeDocuments() {
        // With more than ten images, only the first ten are copied into a new list. Otherwise the
        // shown list is the very same object as the full list, so their sizes are equal and any
        // later load-more call goes straight to the completed toast.
        if(mImageDetailsVos.size()>10){
            mImageDetailsVosTemp= new ArrayList<>();
            for(int i=0;i<10;i++){
                mImageDetailsVosTemp.add(mImageDetailsVos.get(i));
            }
        }else{
            mImageDetailsVosTemp= mImageDetailsVos;
        }
        mImageLodingAdapter = new ImageLodingAdapter(mImagesRecycler,mImageDetailsVosTemp,this);
        mImagesRecycler.setAdapter(mImageLodingAdapter);

        mImageLodingAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {


                // Example with 25 images: the shown list starts at 10. The first load-more adds
                // items 10 to 19, the second adds 20 to 24 because of the bound check, and the
                // next call sizes are equal, so only the toast appears.
                if(mImageDetailsVosTemp.size()<mImageDetailsVos.size()) {
                    // A null entry is appended and announced at the last position as the loading
                    // item. It must be removed before real items are added, or the next page would
                    // start one index too far.
                    mImageDetailsVosTemp.add(null);
                    mImageLodingAdapter.notifyItemInserted(mImageDetailsVosTemp.size() - 1);
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //Remove loading item
                            mImageDetailsVosTemp.remove(mImageDetailsVosTemp.size() - 1);
                            // After removal, the size equals the index the null occupied, e.g. 11
                            // becomes 10 and position 10 is reported as removed.
                            mImageLodingAdapter.notifyItemRemoved(mImageDetailsVosTemp.size());

                            //Load data
                            int index = mImageDetailsVosTemp.size();
                            int end = index + 10;
                            // Copies up to ten more items, starting right after the last shown
                            // one; the index check stops at the end of the full list.
                            for (int i = index; i < end; i++) {
                                if (i < mImageDetailsVos.size())
                                    mImageDetailsVosTemp.add(mImageDetailsVos.get(i));
                            }
                            mImageLodingAdapter.notifyDataSetChanged();
                            // Called after the new items are in place and the adapter has been
                            // told about them.
                            mImageLodingAdapter.setLoaded();
                        }
                    }, 1000);
                }else{
                    Toast.makeText(Activity_MainDashbord_2.this, "Loading data completed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void DocumentDetailsLodingFail() {

    }

    @Override
    public void pushStatusReportDetails(ArrayList<StatusReportVo> mStatusReportVos) {
        // The images are requested only after a status report reply has arrived, using the same
        // workTypeId.
        mStatusReportAdapter  = new StatusReportAdapter(this, mStatusReportVos);
        mStatusRecycler.setAdapter(mStatusReportAdapter);
        mDashbordServises.hitServiceToGetImages(workTypeId);

    }

    private void lodeStatusReport() {

    }

    @Override
    public void StatusReportDetailsLodingFail() {

    }

    @Override
    public void pushClickedWorkIteam(int position) {
        // Only the id and selection change here. The overview, timeline and image sections pick up
        // the new id the next time they are opened or a date is chosen.
        workTypeId= workTypesList.get(position).getGovtMainWorkId();
        for (int i = 0; i < workTypesList.size(); i++) {
            workTypesList.get(i).setClicked(false);
        }
        workTypesList.get(position).setClicked(true);
        mWorkTypesAdapter.notifyDataSetChanged();
        this.position = position;

    }

    GlobalAccess mGlobalAccess;
    /**
     * Builds the data for the next screen: the row's user id with user type "SE", the selected
     * work type as a single key and value pair, and three sub user types keyed 3, 2 and 1 in that
     * order. It is passed on through the GlobalAccess instance, not through the Intent, which
     * carries no extras.
     */
    @Override
    public void pushClickedLocationIteam(LocationOutputVo mLocationOutputVo) {
        MobileApplLoginVO vo= new MobileApplLoginVO();

        vo.setUserId(mLocationOutputVo.getUserId());
        vo.setUserType("SE");

        ArrayList<SmallVO> mSmallVOs= new ArrayList<>();
        SmallVO smallVO= new SmallVO();
        // Uses position, so the pair matches the work type last marked as clicked.
        smallVO.setKey(workTypesList.get(position).getGovtMainWorkId());
        smallVO.setValue(workTypesList.get(position).getGovtMainWork());
        mSmallVOs.add(smallVO);

        vo.setVoList(mSmallVOs);


        ArrayList<SmallVO> mSubLevelss= new ArrayList<>();
        SmallVO smallVO_EE= new SmallVO();
        smallVO_EE.setKey(3L);
        smallVO_EE.setValue("EE");


        SmallVO smallVO_DE= new SmallVO();
        smallVO_DE.setKey(2L);
        smallVO_DE.setValue("DE");

        SmallVO smallVO_AE= new SmallVO();
        smallVO_AE.setKey(1L);
        smallVO_AE.setValue("AE");

        mSubLevelss.add(smallVO_EE);
        mSubLevelss.add(smallVO_DE);
        mSubLevelss.add(smallVO_AE);
        vo.setSubUserTypes(mSubLevelss);

        mGlobalAccess.setMobileDashbordApplLoginVO(vo);


        Intent i = new Intent(Activity_MainDashbord_2.this, GraphsActivity_StateWise.class);
        startActivity(i);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.stateoverviewLayout:
                // Collapsing only hides the section and swaps the indicator image. Each time the
                // section is expanded, a new overview request is sent, which restarts the
                // overview, status report and image chain.
                if (mStateOverviewExpandView.getVisibility() == View.VISIBLE) {
                    mStateOverviewExpandView.setVisibility(View.GONE);
                    mStateLevelIndicater.setImageResource(R.drawable.pless);
                } else {
                    mStateOverviewExpandView.setVisibility(View.VISIBLE);
                    mStateLevelIndicater.setImageResource(R.drawable.dash);
                    mDashbordServises.hitServiceToGetStateOverView(workTypeId);
                }
                break;

            case R.id.timeline_vs_location:
                // Expanding the timeline section sends a fresh district request each time;
                // collapsing only hides it.
                if (mTimeLineExpandView.getVisibility() == View.VISIBLE) {
                    mTimeLineExpandView.setVisibility(View.GONE);
                    mTimelineIndicater.setImageResource(R.drawable.pless);
                } else {
                    mTimeLineExpandView.setVisibility(View.VISIBLE);
                    mTimelineIndicater.setImageResource(R.drawable.dash);
                    hitServer();
                }
                break;
            case R.id.datesLayout:
                // A new date picker is created on each tap, and the chosen range returns through
                // onDateSelected.
                CustamDateView mCustamDateView= new CustamDateView(this);
                mCustamDateView.setOnDateselectListner(this);
                mCustamDateView.showDatepickerView();
                break;
        }
    }
    /**
     * Sends the district-wise request with a fixed location level id of 3 and status id of 0, plus
     * the current work type and the stored date range.
     */
    private void hitServer() {
        LocationInputVo inputVo=new LocationInputVo();
        inputVo.setLocationLevelId(3L);
        inputVo.setStatusId(0L);
        inputVo.setWorkTypeId(workTypeId);
        inputVo.setFromDate(fromDate);
        inputVo.setToDate(toDate);
        mDashbordServises.hitServiceToGetDistrictWise(inputVo);
    }

    /**
     * Stores the picked range before requesting, so later hitServer calls reuse it. It then sends
     * the same district request as hitServer right away, whether or not the timeline section is
     * open.
     */
    @Override
    public void onDateSelected(String fromDate, String toDate) {
        mDates.setText(fromDate+" to "+toDate);
        this.fromDate=fromDate;
        this.toDate=toDate;
        LocationInputVo inputVo=new LocationInputVo();
        inputVo.setLocationLevelId(3L);
        inputVo.setStatusId(0L);
        inputVo.setWorkTypeId(workTypeId);
        inputVo.setFromDate(fromDate);
        inputVo.setToDate(toDate);
        mDashbordServises.hitServiceToGetDistrictWise(inputVo);
    }
}
