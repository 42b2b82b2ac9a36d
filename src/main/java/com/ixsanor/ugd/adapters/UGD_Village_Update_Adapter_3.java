/*
 * Hosts an expandable list adapter that shows a village-name header for each group and a
 * work-progress row for each child. The constructor gives the base adapter an empty group list, so
 * no groups come from it. It also keeps the work status list, work id, distance and the signed-in
 * user's id. Group rows inflate layout_village_name, and each binding blanks the village name.
 * Child rows inflate work_progress_item, and binding fills no data, so they show the layout's own
 * defaults.
 */
package com.ixsanor.ugd.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanor.ugd.R;
import com.ixsanor.ugd.models.WorkStatusVO;
import com.ixsanor.ugd.utils.GlobalAccess;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class UGD_Village_Update_Adapter_3 extends ExpandableRecyclerViewAdapter<UGD_Village_Update_Adapter_3.GenreViewHolder, UGD_Village_Update_Adapter_3.ArtistViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private LinkedHashMap<Integer, WorkStatusVO> workUpdateMap = new LinkedHashMap<Integer, WorkStatusVO>();
    private ArrayList<WorkStatusVO> workStatusVOs, workStatusVOsTemp;
    private UGD_Village_Update_Adapter_2.UplodeImagesListner mUplodeImagesListner;
    private LinkedHashMap<Integer, CheckBox> checkBoxs = new LinkedHashMap<>();
    private LinkedHashMap<String, Integer> statustypes = new LinkedHashMap<String, Integer>();
    private Long workid, Userid;
    private Double workdistance;
    public GlobalAccess mGlobalAccess;

    public UGD_Village_Update_Adapter_3(Context mContext, ArrayList<WorkStatusVO> workStatusVOs, Long workid,
                                        Double workdistance) {
        // The base adapter draws rows from the group list given here, and the constructor passes a
        // fresh empty list rather than anything built from workStatusVOs.
        super(new ArrayList<ExpandableGroup>());
        this.mContext = mContext;
        this.workStatusVOs = workStatusVOs;
        // Both fields hold the same list reference, so a change made through one is visible
        // through the other.
        this.workStatusVOsTemp = workStatusVOs;
        this.workid = workid;
        this.workdistance = workdistance;
        mGlobalAccess = GlobalAccess.getInstance();
        // The login VO must already be set in the GlobalAccess singleton, because getUserId is
        // called on it directly and a null value would throw here.
        Userid = mGlobalAccess.getMobileApplLoginVO().getUserId();
        // This inflater is taken from the constructor's context, while both view-holder factories
        // inflate through the parent view's context instead.
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public GenreViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_village_name, parent, false);
        return new GenreViewHolder(view);
    }

    @Override
    public ArtistViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.work_progress_item, parent, false);
        return new ArtistViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(final ArtistViewHolder holder, final int flatPosition, final ExpandableGroup group, final int childIndex) {
    }

    @Override
    public void onBindGroupViewHolder(GenreViewHolder holder, int flatPosition, ExpandableGroup group) {
        // The header text is set to an empty string for every group, and the group argument is not
        // read.
        holder.mVillageName.setText("");
    }

    /**
     * Caches the views of one work_progress_item row so that binding does not repeat findViewById;
     * the workStatusVO field can carry the item shown in that row.
     */
    public class ArtistViewHolder extends ChildViewHolder {

        TextView main_text, sub_text, approved_total, distance, maxlength;
        DiscreteSeekBar data_bar;
        LinearLayout viewflipper, uploadlayout;
        CheckBox checkbox;
        WorkStatusVO workStatusVO;
        HorizontalScrollView imagesLayout;

        public ArtistViewHolder(View itemView) {
            super(itemView);
            main_text = (TextView) itemView.findViewById(R.id.main_text);
            sub_text = (TextView) itemView.findViewById(R.id.sub_text);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
            approved_total = (TextView) itemView.findViewById(R.id.approved_total);
            distance = (TextView) itemView.findViewById(R.id.distance);
            maxlength = (TextView) itemView.findViewById(R.id.maxlenth);
            data_bar = (DiscreteSeekBar) itemView.findViewById(R.id.data_bar);
            viewflipper = (LinearLayout) itemView.findViewById(R.id.viewflipper);
            uploadlayout = (LinearLayout) itemView.findViewById(R.id.uploadlayout);
            imagesLayout = (HorizontalScrollView) itemView.findViewById(R.id.imageslayout);

        }

    }

    /**
     * Holds the single village-name TextView of a group header row, which onBindGroupViewHolder
     * writes.
     */
    public class GenreViewHolder extends GroupViewHolder {

        private TextView mVillageName;

        public GenreViewHolder(View itemView) {
            super(itemView);
            mVillageName = (TextView) itemView.findViewById(R.id.village_name);
        }

    }
}
