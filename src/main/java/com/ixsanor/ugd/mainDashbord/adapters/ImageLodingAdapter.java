/*
 * Pages a list of images in a RecyclerView. Each real entry shows mandal and village labels, an
 * inserted time and a picture loaded with Picasso, while a null entry shows an indeterminate
 * progress row. A scroll listener installed by the constructor calls the OnLoadMoreListener once
 * the last visible row comes within five rows of the end, then sets isLoading so it does not fire
 * again. The caller is expected to call setLoaded after appending the next page; until then no
 * further request is made.
 */
package com.ixsanor.ugd.mainDashbord.adapters;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixsanor.ugd.R;
import com.ixsanor.ugd.mainDashbord.interfaces.OnLoadMoreListener;
import com.ixsanor.ugd.mainDashbord.models.ImageDetailsVo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImageLodingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * Optional; when it is null the scroll trigger still sets isLoading, so setLoaded is needed
     * before a listener added later can be called.
     */
    private OnLoadMoreListener onLoadMoreListener;

    private ArrayList<ImageDetailsVo> imageDetailsVos;
    private Activity activity;

    /**
     * True from the moment a load is requested until setLoaded, so one approach to the end of the
     * list asks for only one page.
     */
    private boolean isLoading;
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;

    public ImageLodingAdapter(RecyclerView recyclerView, ArrayList<ImageDetailsVo> imageDetailsVos1,Activity activity1) {
        this.imageDetailsVos = imageDetailsVos1;
        this.activity = activity1;
        // The recycler view must already have a LinearLayoutManager before this adapter is built;
        // any other kind of manager fails this cast.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                .getLayoutManager();

        // Ask for more items once the list is scrolled close to its end
        recyclerView
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView,
                                           int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        totalItemCount = linearLayoutManager.getItemCount();
                        lastVisibleItem = linearLayoutManager
                                .findLastVisibleItemPosition();
                        // With 20 items and row 15 the last visible, 20 <= 15 + 5 holds and a page
                        // is requested; with row 14 the last visible, it is not.
                        if (!isLoading
                                && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMore();
                            }
                            isLoading = true;
                        }
                    }
                });

    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    // A null entry stands for the loading row
    @Override
    public int getItemViewType(int position) {
        return imageDetailsVos.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two that getItemViewType returns.
        RecyclerView.ViewHolder vh = null;
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_images, parent, false);
            vh = new UserViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_loading, parent, false);
            vh = new LoadingViewHolder(view);
        }
        return vh;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        if (holder1 instanceof UserViewHolder) {
            final ImageDetailsVo userModel = imageDetailsVos.get(position);
            UserViewHolder userViewHolder = (UserViewHolder) holder1;
            userViewHolder.mandal.setText("Mandal : "+userModel.getMandalName());
            userViewHolder.village.setText("Village : "+userModel.getPanchayatName());
            userViewHolder.insertedDate.setText(userModel.getInsertedTime());
            String path = userModel.getPath();
            // A path that carries the server-side folder app/static_content/PRRWS/ has it
            // stripped, so app/static_content/PRRWS/img/a.jpg is requested as img/a.jpg under the
            // fixed host prefix; other paths are appended as they are.
            if (path.contains("app/static_content/PRRWS/")){
               path = path.replace("app/static_content/PRRWS/","");
               Picasso.with(activity).load("http://www.dashboard.example/PRRWS/"+path).into(userViewHolder.document);
           }else{
                Picasso.with(activity).load("http://www.dashboard.example/PRRWS/"+userModel.getPath()).into(userViewHolder.document);
          }
        } else if (holder1 instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder1;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, but getItemViewType and onBindViewHolder read the list
        // directly.
        return imageDetailsVos == null ? 0 : imageDetailsVos.size();
    }

    /**
     * Call this after new items have been added, so that the next scroll near the end can request
     * another page.
     */
    public void setLoaded() {
        isLoading = false;
    }

    private class UserViewHolder extends RecyclerView.ViewHolder {
        public TextView mandal;
        public TextView village;
        public TextView insertedDate;
        private ImageView document;

        public UserViewHolder(View itemView) {
            super(itemView);
            mandal = (TextView) itemView.findViewById(R.id.mandal);
            village = (TextView) itemView.findViewById(R.id.village);
            insertedDate = (TextView) itemView.findViewById(R.id.insertedDate);
            document = (ImageView) itemView.findViewById(R.id.document);
        }

    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

}
