/*
 * Shows a horizontally scrolling list of work types fetched through DashbordServises and lets the
 * user pick one. The activity registers itself as the service listener before requesting the
 * works. The reply arrives in passWorkDetalns, which builds the adapter, marks the first item
 * selected and shows the timeline block. Taps on a work item come back through
 * pushClickedWorkIteam, which keeps exactly one item flagged. Taps on the timeline header toggle
 * its expanded part, and taps on the filters row open a LocationFifters view whose choices return
 * through onfilters_1 or onfilters_2.
 */
package com.ixsanor.ugd.mainDashbord.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanor.ugd.R;
import com.ixsanor.ugd.mainDashbord.adapters.WorkTypesAdapter;
import com.ixsanor.ugd.mainDashbord.interfaces.FilterListner;
import com.ixsanor.ugd.mainDashbord.interfaces.RecyclerListner;
import com.ixsanor.ugd.mainDashbord.interfaces.ServisesListner;
import com.ixsanor.ugd.mainDashbord.models.ImageDetailsVo;
import com.ixsanor.ugd.mainDashbord.models.LocationInputVo;
import com.ixsanor.ugd.mainDashbord.models.LocationOutputVo;
import com.ixsanor.ugd.mainDashbord.models.StateOverViewVo;
import com.ixsanor.ugd.mainDashbord.models.StatusReportVo;
import com.ixsanor.ugd.mainDashbord.models.WorkTypesVo;
import com.ixsanor.ugd.mainDashbord.utils.LocationFifters;
import com.ixsanor.ugd.mainDashbord.webServises.DashbordServises;

import java.util.ArrayList;

public class Activity_MainDashbord extends AppCompatActivity implements ServisesListner ,RecyclerListner,FilterListner,View.OnClickListener{

    private RecyclerView mWorksRecycler;
    private TextView mWorksCount;
    private DashbordServises mDashbordServises;
    private LinearLayout mTimeLineVsLocationLayout,mTimeLineFilters;
    private LinearLayout mTimeLineExpandView;
    private ArrayList<WorkTypesVo> workTypesList;
    private WorkTypesAdapter mWorkTypesAdapter;
    /**
     * Index of the selected work type: -1 until a non-empty list arrives, then 0, then whichever
     * item was tapped last.
     */
    int position=-1;

    private ImageView mTimelineIndicater;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maindashbord);
        // The listener is set before hitServiceToGetWorks so that the reply can reach
        // passWorkDetalns on this activity.
        mDashbordServises= new DashbordServises(this);
        mDashbordServises.setServiceListner(this);
        // Views must be bound first, because mWorksRecycler stays null until viewBind runs and the
        // layout manager call below depends on it.
        viewBind();
        LinearLayoutManager horizintalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mWorksRecycler.setLayoutManager(horizintalLayoutManager);
        mDashbordServises.hitServiceToGetWorks();
    }

    private void viewBind() {
        mWorksRecycler=(RecyclerView)findViewById(R.id.worksrecyclerview);
        mWorksCount=(TextView)findViewById(R.id.works_count);
        // Placeholder count shown until the work list arrives.
        mWorksCount.setText("WORK TYPES - 0");

        mTimeLineVsLocationLayout=(LinearLayout)findViewById(R.id.timeline_vs_location);
        mTimeLineExpandView=(LinearLayout)findViewById(R.id.timelineexpandlayout);
        mTimeLineFilters=(LinearLayout)findViewById(R.id.timeLineFilters);
        mTimelineIndicater=(ImageView)findViewById(R.id.timeline_indicater);

        enableClicks();
    }


    private void enableClicks() {
        mTimeLineVsLocationLayout.setOnClickListener(this);
        mTimeLineFilters.setOnClickListener(this);
    }

    @Override
    public void pushDistricWIseList(ArrayList<LocationOutputVo> mLocationOutputVos) {

    }

    @Override
    public void DistricWIseListLodingFail() {

    }

    @Override
    public void pushStateOverView(StateOverViewVo mStateOverViewVo) {

    }

    @Override
    public void StateOverViewLodingFail() {

    }

    @Override
    public void pushDocumentDetails(ArrayList<ImageDetailsVo> mImageDetailsVos) {

    }

    @Override
    public void DocumentDetailsLodingFail() {

    }

    @Override
    public void pushStatusReportDetails(ArrayList<StatusReportVo> mStatusReportVos) {

    }

    @Override
    public void StatusReportDetailsLodingFail() {

    }

    @Override
    public void passWorkDetalns(ArrayList<WorkTypesVo> tempWorkTypesList) {
        // The list is kept by reference and the same object is handed to the adapter, so the
        // setClicked flags changed here and in pushClickedWorkIteam act on the list the adapter
        // was built with.
        workTypesList = tempWorkTypesList;
        if (workTypesList.size() > 0) {
            workTypesList.get(0).setClicked(true);
            mWorksCount.setText("WORK TYPES - " + workTypesList.size());
            mWorkTypesAdapter = new WorkTypesAdapter(this, workTypesList);
            mWorkTypesAdapter.setOnClickListner(this);
            mWorksRecycler.setAdapter(mWorkTypesAdapter);
            position = 0;
            showTIMELINEvsLOCATIONblock(true);
        } else {
            mWorksCount.setText("WORK TYPES - 0");
            showTIMELINEvsLOCATIONblock(false);
        }

    }

    @Override
    public void pushClickedWorkIteam(int position) {
        // Every flag is cleared before the tapped one is set, so exactly one item is selected. For
        // three items and a tap on index 2, the flags end as false, false, true.
        // notifyDataSetChanged then rebinds all rows, since the old selection may be anywhere in
        // the list.
        for (int i = 0; i < workTypesList.size(); i++) {
            workTypesList.get(i).setClicked(false);
        }
        workTypesList.get(position).setClicked(true);
        mWorkTypesAdapter.notifyDataSetChanged();
        this.position = position;
    }

    @Override
    public void pushClickedLocationIteam(LocationOutputVo mLocationOutputVo) {

    }


    private void showTIMELINEvsLOCATIONblock(boolean show) {
        if (show) {
            mTimeLineVsLocationLayout.setVisibility(View.VISIBLE);
        } else {
            mTimeLineVsLocationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.timeline_vs_location:
                // Toggles the expanded part of the timeline block: VISIBLE becomes GONE, and any
                // other state, including INVISIBLE, becomes VISIBLE.
                if (mTimeLineExpandView.getVisibility() == View.VISIBLE) {
                    mTimeLineExpandView.setVisibility(View.GONE);
                } else {
                    mTimeLineExpandView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.timeLineFilters:
                // A new LocationFifters is made on each tap, with this activity as the listener
                // for the chosen filters.
                LocationFifters mLocationFifters=new LocationFifters(this);
                mLocationFifters.setFilterListner(this);
                mLocationFifters.showFiltersView();
                break;
        }
    }


    @Override
    public void onfilters_1(Long statusTypeId, String statusName, Long locationLevelId, String levelName) {
        // Packs the picked status and location level into a request object, with the work type id
        // fixed at 1 and a fixed from and to date.
        LocationInputVo inputVo=new LocationInputVo();
        inputVo.setLocationLevelId(locationLevelId);
        inputVo.setStatusId(statusTypeId);
        inputVo.setWorkTypeId(1L);
        inputVo.setFromDate("01-03-2018");
        inputVo.setToDate("12-03-2018");
    }

    @Override
    public void onfilters_2(Long statusTypeId, String statusName, Long locationLevelId, String levelName, Long locationId, String locationName) {
        // Builds the same request object as onfilters_1 from the picked status and level.
        LocationInputVo inputVo=new LocationInputVo();
        inputVo.setLocationLevelId(locationLevelId);
        inputVo.setStatusId(statusTypeId);
        inputVo.setWorkTypeId(1L);
        inputVo.setFromDate("01-03-2018");
        inputVo.setToDate("12-03-2018");
    }
}
