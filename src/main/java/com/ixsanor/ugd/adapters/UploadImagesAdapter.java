/*
 * Binds a list of file paths to thumbnail rows: each row inflates uploaditem and shows the bitmap
 * decoded from the path at its position. The adapter holds the list by reference, so the owner
 * must call a notify method after changing it for the grid to refresh.
 */
package com.ixsanor.ugd.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixsanor.ugd.R;

import java.util.List;

/**
 * Shows the picked, compressed photos as thumbnails, one per file path.
 */
public class UploadImagesAdapter extends RecyclerView.Adapter<UploadImagesAdapter.MyViewHolder> {
    List<String> paths;
    Context context;

    public UploadImagesAdapter(List<String> paths, Context context) {
        this.paths = paths;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uploaditem, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // If the file cannot be decoded, decodeFile returns null and the row's image is cleared.
        holder.image.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder and reused each time the row is recycled.
            image = (ImageView) itemView.findViewById(R.id.image_view);
        }
    }
}
