/*
 * A RecyclerView adapter that shows the sub-status rows held by the first element of
 * workStatusVOs, each with a progress bar in percent, a distance derived from workdistance, a
 * checkbox and a strip of saved images. Checking a row creates a pending update record in
 * workUpdateMap, keyed by the row's govt work status id, and snapshots its baseline in tempValues.
 * Dragging the bar then writes the new percentage and length into both that record and the shown
 * model, with deltas against the baseline. Unchecking restores the baseline. Callers read the
 * results through getCheckedStatus and getUpdateStatus, add photos through addImage, and reset
 * rows through the clear methods.
 */
package com.ixsanor.ugd.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanor.ugd.R;
import com.ixsanor.ugd.models.DocumentVO;
import com.ixsanor.ugd.models.LoginInputVO;
import com.ixsanor.ugd.models.TempVo;
import com.ixsanor.ugd.models.WorkStatusVO;
import com.ixsanor.ugd.utils.GlobalAccess;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class UGD_Village_Update_Adapter_2 extends RecyclerView.Adapter<UGD_Village_Update_Adapter_2.MyViewHolder> {

    Context mContext;
    ArrayList<LoginInputVO> loginInputVOs;
    ArrayList<WorkStatusVO> workStatusVOs;
    GlobalAccess mGlobalAccess;
    /**
     * Pending update for each checked row, keyed by status id. The clear methods replace the whole
     * map, so a map returned earlier by getCheckedStatus keeps its old contents.
     */
    LinkedHashMap<Integer, WorkStatusVO> workUpdateMap = new LinkedHashMap<Integer, WorkStatusVO>();
    /**
     * Checkbox of each checked row, kept so the clear methods can uncheck the rows currently on
     * screen.
     */
    LinkedHashMap<Integer, CheckBox> checkBoxs= new LinkedHashMap<Integer, CheckBox>();
    /**
     * Last holder bound for each status id; addImage finds a row's views through it.
     */
    LinkedHashMap<Integer, MyViewHolder> holders = new LinkedHashMap<Integer, MyViewHolder>();
    Double workdistance;
    /**
     * Status name to status id, filled only as rows are bound, so lookups find only rows that have
     * been shown.
     */
    LinkedHashMap<String, Integer> statustypes = new LinkedHashMap<>();
    Long workid;
    Long Userid;
    ArrayList<WorkStatusVO> workStatusVOsTemp_new;
    /**
     * Baseline percentage and length captured when a row is checked; the shown code never removes
     * entries, and checking a row again overwrites its baseline.
     */
    LinkedHashMap<Integer, TempVo> tempValues  = new LinkedHashMap<Integer, TempVo>();
    /**
     * True only while clearLChecked unchecks boxes, so that the checkbox listener skips restoring
     * baselines.
     */
    boolean isClearOld = false;


    private ArrayList<Long> statusIdsList;
    LayoutInflater mLayoutInflater;

    /**
     * Row callbacks; this adapter always passes 0 as the section and the adapter position as the
     * item.
     */
    public interface UplodeImagesListner {
        void uplodeImages(int section, int positon);
        void addComment(int section, int positon);
        void onImagesClick(int section, int itempostion, int imageposition);

    }

    UplodeImagesListner mUplodeImagesListner;

    /**
     * Must be called before any image, upload or comment click, because the click handlers call
     * the listener without a null check.
     */
    public void setOnClickListner(UplodeImagesListner mUplodeImagesListner) {
        this.mUplodeImagesListner = mUplodeImagesListner;
    }

    /**
     * workStatusVOsTemp_new is assigned the same list reference, not a copy. The user id and
     * status ids come from the login VO held by the GlobalAccess singleton, and the getters are
     * called on it directly, so it must be set before this adapter is built.
     */
    public UGD_Village_Update_Adapter_2(Context mContext, ArrayList<WorkStatusVO> workStatusVOs, Long workid, Double workdistance) {
        this.mContext = mContext;
        this.workStatusVOs = workStatusVOs;
        this.workid = workid;
        this.workdistance = workdistance;
        mGlobalAccess = GlobalAccess.getInstance();
        this.workStatusVOsTemp_new = workStatusVOs;
        Userid = mGlobalAccess.getMobileApplLoginVO().getUserId();
        statusIdsList = mGlobalAccess.getMobileApplLoginVO().getStatusIdsList();
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Every row uses the single work_progress_item layout; viewType is not read.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        //create a new view
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.work_progress_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Recording the row on the holder lets addImage tell whether this holder still shows the
        // row.
        holder.workStatusVO = workStatusVOs.get(0).getWorkStatusVOList().get(position);
        final WorkStatusVO workStatusVO = workStatusVOs.get(0).getWorkStatusVOList().get(position);

        // A recycled holder's listener belongs to its earlier row and must not see the progress
        // set below.
        holder.data_bar.setOnProgressChangeListener(null);

        // The distance and the bar stay disabled until the row's checkbox is checked.
        holder.distance.setEnabled(false);
        holder.data_bar.setEnabled(false);

        // This id is the key for every map here; it is also stored as a string tag, which the
        // listeners parse back.
        final int workStatusId = workStatusVO.getGovtWorkStatusId().intValue();

        statustypes.put(workStatusVO.getGovtWorkStatus(),workStatusId);
        holders.put(workStatusId,holder);

        holder.data_bar.setTag(String.valueOf(workStatusId));
        holder.checkbox.setTag(String.valueOf(workStatusId));
        try {
            holder.main_text.setText(workStatusVO.getGovtWorkStatus());

            // Both labels show the total distance to two decimals, e.g. 3.456 becomes "3.46km".
            holder.approved_total.setText(String.format("%.2f", workdistance)+"km");
            holder.maxlength.setText(String.format("%.2f", workdistance)+"km");

            // Covered distance is workdistance / 100 * percentage; for 4.0 km at 25 percent, this
            // shows "1.00Km" with the bar at 25. A null or zero percentage shows "0Km".
            if (workStatusVO.getWorkCompletedPercentage() != null && workStatusVO.getWorkCompletedPercentage() > 0) {
                Double km = (workdistance / 100) * workStatusVO.getWorkCompletedPercentage();
                holder.distance.setText(String.format("%.2f", km)+"Km");
                holder.data_bar.setProgress(workStatusVO.getWorkCompletedPercentage().intValue());
            } else {
                holder.distance.setText("0Km");
                holder.data_bar.setProgress(0);

            }


            if(workStatusVO.getIsCompleted().equalsIgnoreCase("Y")){
                holder.checkbox.setEnabled(false);
            }else{
                holder.checkbox.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            final List<DocumentVO> documentVOArrayList = workStatusVO.getDocumentList();

            if(documentVOArrayList!=null && documentVOArrayList.size()>0){
                holder.imagescount.setText(""+documentVOArrayList.size());
                holder.imagesLayout.setVisibility(View.VISIBLE);

                // A recycled holder still holds the thumbnails of its earlier row, so they are
                // removed before adding this row's images.
                holder.viewflipper.removeAllViews();

                for(int k=0;k<documentVOArrayList.size();k++) {

                    final DocumentVO documentVOs = documentVOArrayList.get(k);
                    View itemView = mLayoutInflater.inflate(R.layout.uploaditem, null);
                    ImageView image = (ImageView) itemView.findViewById(R.id.image_view);

                    // The image's index in the list is stored as its tag, so the click handler can
                    // report which image was tapped.
                    image.setTag(String.valueOf(k));

                    String path = documentVOs.getPath();
                    // When the stored path contains the static content prefix, that prefix is
                    // stripped before the path is joined to the fixed base address; otherwise the
                    // whole path is appended.
                    if (path.contains("app/static_content/PRRWS/")) {
                        path = path.replace("app/static_content/PRRWS/", "");
                        Picasso.with(mContext).load("http://www.works-portal.example/PRRWS/" + path).into(image);
                    } else {
                        Picasso.with(mContext).load("http://www.works-portal.example/PRRWS/" + documentVOs.getPath()).into(image);
                    }

                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String tagposition = view.getTag().toString();
                            int position1 = Integer.valueOf(tagposition);

                            mUplodeImagesListner.onImagesClick(0, position,position1);
                        }
                    });
                    holder.viewflipper.addView(itemView);
                }
            }else{
                holder.imagescount.setText("0");
                holder.imagesLayout.setVisibility(View.GONE);
            }

            // Opens the viewer at the first image, and only when the row has saved images.
            holder.oldImagesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(documentVOArrayList!=null && documentVOArrayList.size()>0)
                        mUplodeImagesListner.onImagesClick(0, position,0);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Relies on the row being checked. The bar is enabled only then, and the handler reads
        // workUpdateMap and tempValues for the key without null checks. Example: with a baseline
        // of 30 percent and 0.60 km on a 2.0 km work, dragging to 45 gives km 0.90, a current
        // percentage of 15 and a current length of 0.30.
        holder.data_bar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

                String tag = seekBar.getTag().toString();

                int key = Integer.valueOf(tag);

                Double km = (workdistance / 100) * value;

                holder.distance.setText(String.format("%.2f", km)+"Km");

                workUpdateMap.get(key).setWorkCompletedPercentage((double) value);

                // A row with no progress yet has no baseline: it counts from 0.
                Double oldPersent = tempValues.get(key).getWorkCompletedPercentage() != null ? tempValues.get(key).getWorkCompletedPercentage() : 0.0;
                Double oldDistance = tempValues.get(key).getWorkLenght() != null ? tempValues.get(key).getWorkLenght() : 0.0;

                Double newPersent = (double) value;

                workUpdateMap.get(key).setCurrentWorkCompletedPercentage(newPersent - oldPersent);

                // The shown model is updated too, so a later bind of this row redraws the dragged
                // value rather than the old one.
                workStatusVOs.get(0).getWorkStatusVOList().get(position).setWorkCompletedPercentage((double) value);

                workStatusVOs.get(0).getWorkStatusVOList().get(position).setWorkLenght(km);

                // Reaching 100 marks the update completed ("Y"); any other value marks it "N".
                // Both branches store the same length and length delta.
                if (value == 100) {


                    workUpdateMap.get(key).setIsCompleted("Y");

                    workUpdateMap.get(key).setWorkLenght(km);
                    workUpdateMap.get(key).setCurrentWorkLength(km - oldDistance);

                } else {
                    workUpdateMap.get(key).setIsCompleted("N");
                    workUpdateMap.get(key).setWorkLenght(km);
                    workUpdateMap.get(key).setCurrentWorkLength(km - oldDistance);
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });

        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                WorkStatusVO vo = new WorkStatusVO();

                String tag = compoundButton.getTag().toString();

                int key = Integer.valueOf(tag);

                if (b) {
                    // Checking a row opens the upload control and unlocks the bar.
                    holder.uploadlayout.setVisibility(View.VISIBLE);

                    holder.data_bar.setEnabled(true);

                    // A checked row bound again keeps its update, its images and its baseline.
                    if (workUpdateMap.containsKey(key)) {
                        checkBoxs.put(key, holder.checkbox);
                        return;
                    }

                    // The new update record starts from the row's current length and percentage,
                    // together with the user and work ids.
                    WorkStatusVO workStatusVO = workStatusVOs.get(0).getWorkStatusVOList().get(position);

                    vo.setUserId(Userid);
                    vo.setWorkId(workid);
                    vo.setGovtWorkStatusId(workStatusVO.getGovtWorkStatusId());
                    vo.setWorkLenght(workStatusVO.getWorkLenght());
                    vo.setWorkCompletedPercentage(workStatusVO.getWorkCompletedPercentage());

                    workUpdateMap.put(key, vo);

                    checkBoxs.put(key, holder.checkbox);

                    // The checked flag is stored on the model so the row comes back checked when
                    // it is bound again.
                    workStatusVOs.get(0).getWorkStatusVOList().get(position).setChecked(true);

                    // The baseline that progress deltas are measured against, and that unchecking
                    // restores.
                    TempVo tempVo = new TempVo();
                    tempVo.setWorkCompletedPercentage(workStatusVOs.get(0).getWorkStatusVOList().get(position).getWorkCompletedPercentage());
                    tempVo.setWorkLenght(workStatusVOs.get(0).getWorkStatusVOList().get(position).getWorkLenght());

                    tempValues.put(key, tempVo);

                } else {

                    // Restores the model to the values captured at check time and redraws the bar.
                    // This is skipped while clearLChecked runs, which keeps edited values in the
                    // model.
                    // A row never checked, bound into a holder that was, has nothing to restore.
                    if(!isClearOld && !tempValues.containsKey(key)) {
                        holder.uploadlayout.setVisibility(View.GONE);
                    } else if(!isClearOld) {

                        holder.uploadlayout.setVisibility(View.GONE);


                        // The baseline may hold nulls; the restore writes them back into the model
                        // as they are, and the redraw then treats null as 0.
                        Double oldPersent = tempValues.get(key).getWorkCompletedPercentage();

                        workStatusVOs.get(0).getWorkStatusVOList().get(position).setWorkCompletedPercentage(oldPersent);

                        Double oldDistance = tempValues.get(key).getWorkLenght();

                        workStatusVOs.get(0).getWorkStatusVOList().get(position).setWorkLenght(oldDistance);

                        workStatusVOs.get(0).getWorkStatusVOList().get(position).setChecked(false);


                        // The redraw runs while workUpdateMap still holds the key. A setProgress
                        // here can reach the progress listener, which looks up that key, so the
                        // removal below must stay after it.
                        try {
                            WorkStatusVO workStatusVO = workStatusVOs.get(0).getWorkStatusVOList().get(position);

                            if (workStatusVO.getWorkCompletedPercentage() != null && workStatusVO.getWorkCompletedPercentage() > 0) {
                                Double km = (workdistance / 100) * workStatusVO.getWorkCompletedPercentage();
                                holder.distance.setText(String.format("%.2f", km)+"Km");
                                holder.data_bar.setProgress(workStatusVO.getWorkCompletedPercentage().intValue());
                            } else {
                                holder.distance.setText("0Km");
                                holder.data_bar.setProgress(0);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // Runs on every uncheck, including the clear path, where it removes nothing
                    // from the freshly replaced map.
                    workUpdateMap.remove(key);
                    checkBoxs.remove(key);

                    // Unchecking returns to the saved image strip and locks the bar and the
                    // distance again.
                    holder.newImagesLayout.setVisibility(View.GONE);
                    holder.imagesLayout.setVisibility(View.VISIBLE);

                    holder.data_bar.setEnabled(false);
                    holder.distance.setEnabled(false);

                }
            }
        });

        holder.uploadlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The host receives the adapter position and is expected to call addImage with
                // that same position.
                mUplodeImagesListner.uplodeImages(0, position);

            }
        });

        holder.commentlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mUplodeImagesListner.addComment(0, position);
            }
        });

        try {
            if (workStatusVO.isChecked()) {
                holder.checkbox.setChecked(true);
            } else {
                holder.checkbox.setChecked(false);
            }

        } catch (Exception e) {
            e.getMessage();
        }

        // Runs last, so it alone decides whether the checkbox is enabled. The comment control is
        // shown only for statuses the user may edit.
        if (statusIdsList.contains(workStatusVO.getGovtWorkStatusId())) {
            holder.checkbox.setEnabled(true);
            holder.commentlayout.setVisibility(View.VISIBLE);
        } else {
            holder.checkbox.setEnabled(false);
            holder.commentlayout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {

        // Requires workStatusVOs to have at least one element; only the first element's sub-list
        // is shown.
        return workStatusVOs.get(0).getWorkStatusVOList().size();
    }


    /**
     * image1 to image3 are the three slots for newly added photos; workStatusVO is the row this
     * holder last showed.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView main_text;
        TextView sub_text;
        CheckBox checkbox;
        TextView approved_total;
        TextView distance;
        LinearLayout viewflipper;
        LinearLayout uploadlayout;
        LinearLayout newImagesLayout;
        HorizontalScrollView imagesLayout;
        LinearLayout commentlayout;
        ImageView image1;
        ImageView image2;
        ImageView image3;

        LinearLayout oldImagesButton;

        WorkStatusVO workStatusVO;

        DiscreteSeekBar data_bar;
        TextView maxlength;
        TextView imagescount;

        LinearLayout oldImages;

        public MyViewHolder(View itemView) {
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
            commentlayout = (LinearLayout) itemView.findViewById(R.id.addCommentlayout);

            newImagesLayout = (LinearLayout) itemView.findViewById(R.id.newImagesLayout);
            oldImagesButton = (LinearLayout)itemView.findViewById(R.id.oldImagesButton);
            image1 = (ImageView) itemView.findViewById(R.id.imageView1);
            image2 = (ImageView) itemView.findViewById(R.id.imageView2);
            image3 = (ImageView) itemView.findViewById(R.id.imageView3);
            imagescount = (TextView) itemView.findViewById(R.id.imagescount);
            imagesLayout = (HorizontalScrollView)itemView.findViewById(R.id.imageslayout);

        }

    }

    /**
     * Returns the live map of pending updates, one per checked row.
     */
    public LinkedHashMap<Integer, WorkStatusVO> getCheckedStatus() {

        return workUpdateMap;
    }
    /**
     * Returns the list passed to the constructor, with the progress edits written into it in
     * place.
     */
    public ArrayList<WorkStatusVO> getUpdateStatus() {

        return workStatusVOs;
    }

    /**
     * Looks up a status id by its name. A name not yet bound gives null, which fails when unboxed
     * into i; the failure is caught and 0 is returned. On success, the whole map is logged.
     */
    public int getTestingStatus(String Testing){

        int i = 0;

        try{
            i = statustypes.get(Testing);
            Log.e("==========","========statustypes======"+statustypes);
        }catch (Exception e){
            e.printStackTrace();
        }
        return i;
    }

    /**
     * Works the same as getTestingStatus: the id for a bound status name, or 0.
     */
    public int getStatusTypes(String Completed){

        int i = 0;

        try{
            i = statustypes.get(Completed);
            Log.e("==========","========statustypes======"+statustypes);
        }catch (Exception e){
            e.printStackTrace();
        }
        return i;
    }


    /**
     * Discards the pending updates but keeps the edited progress in the model, because isClearOld
     * makes the uncheck handler skip the baseline restore.
     */
    public void clearLChecked(){

        isClearOld = true;

        workUpdateMap = new LinkedHashMap<Integer, WorkStatusVO>();

        // The boxes are copied into a list first, because each uncheck removes its entry from
        // checkBoxs while the loop runs.
        ArrayList<CheckBox> checkBoxeList = new ArrayList<CheckBox>(checkBoxs.values());

        for(CheckBox cb : checkBoxeList){
            cb.setChecked(false);
        }

        // Rows not on screen have no stored checkbox, so their model flags are cleared directly.
        for(int i=0; i< workStatusVOs.get(0).getWorkStatusVOList().size(); i++) {
            workStatusVOs.get(0).getWorkStatusVOList().get(i).setChecked(false);
        }

        isClearOld = false;

    }

    /**
     * Unlike clearLChecked, the flag stays false, so every uncheck restores its row's baseline and
     * redraws the bar before the pending map is replaced.
     */
    public void clearLChecked_2(){

        isClearOld = false;

        ArrayList<CheckBox> checkBoxeList = new ArrayList<CheckBox>(checkBoxs.values());

        for(CheckBox cb : checkBoxeList){
            cb.setChecked(false);
        }

        for(int i=0; i< workStatusVOs.get(0).getWorkStatusVOList().size(); i++) {
            workStatusVOs.get(0).getWorkStatusVOList().get(i).setChecked(false);
        }

        workUpdateMap = new LinkedHashMap<Integer, WorkStatusVO>();

        isClearOld = false;
    }


    /**
     * The row must already be checked: its entry in workUpdateMap is used without a null check.
     * The image is appended to that entry's new-document list, which is created on the first
     * image.
     */
    public void addImage(DocumentVO imagevo, int position){

        WorkStatusVO vo = workStatusVOs.get(0).getWorkStatusVOList().get(position);

        if(workUpdateMap.get(vo.getGovtWorkStatusId().intValue()).getDocumentList1() ==null){

            List<DocumentVO> documentVOs = new ArrayList<DocumentVO>();
            documentVOs.add(imagevo);
            workUpdateMap.get(vo.getGovtWorkStatusId().intValue()).setDocumentList1(documentVOs);
        }else{
            workUpdateMap.get(vo.getGovtWorkStatusId().intValue()).getDocumentList1().add(imagevo);
        }

        MyViewHolder tempHolder = holders.get(vo.getGovtWorkStatusId().intValue());
        // The row's holder may show another row by now.
        if (tempHolder.workStatusVO != vo) {
            return;
        }

        tempHolder.imagesLayout.setVisibility(View.GONE);
        tempHolder.newImagesLayout.setVisibility(View.VISIBLE);

        // The list size picks the slot. The 1st, 2nd and 3rd images fill image1, image2 and
        // image3. The third also hides the upload control, and a size above three changes no view.
        if(workUpdateMap.get(vo.getGovtWorkStatusId().intValue()).getDocumentList1().size() ==1){

            tempHolder.image1.setVisibility(View.VISIBLE);
            tempHolder.image1.setImageBitmap(imagevo.getImageBitmap());
            tempHolder.uploadlayout.setVisibility(View.VISIBLE);

        }else if(workUpdateMap.get(vo.getGovtWorkStatusId().intValue()).getDocumentList1().size() ==2){

            tempHolder.image2.setVisibility(View.VISIBLE);
            tempHolder.image2.setImageBitmap(imagevo.getImageBitmap());
            tempHolder.uploadlayout.setVisibility(View.VISIBLE);


        }else if(workUpdateMap.get(vo.getGovtWorkStatusId().intValue()).getDocumentList1().size() ==3){

            tempHolder.image3.setVisibility(View.VISIBLE);
            tempHolder.image3.setImageBitmap(imagevo.getImageBitmap());
            tempHolder.uploadlayout.setVisibility(View.GONE);

        }

    }

}
