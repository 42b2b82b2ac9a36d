/*
 * Shows document images in a RecyclerView, loading each one with Picasso from a fixed base address
 * joined with the document's path. Each bound row is tagged with its position as a string. A tap
 * on the image parses that tag back into an int and passes it to the listener set through
 * setOnClickListner.
 */
package com.ixsanor.ugd.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixsanor.ugd.R;
import com.ixsanor.ugd.models.DocumentVO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ShowflipImagesAdapter extends RecyclerView.Adapter<ShowflipImagesAdapter.MyViewHolder> {
    List<DocumentVO> names;
    Context context;

    public ShowflipImagesAdapter(List<DocumentVO> names, Context context) {
        this.names = names;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uploaditem, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String imageUrl=names.get(position).getPath();


        // A path containing the static-content prefix has that prefix removed before it is
        // appended to the base address. Any other path is appended unchanged.
        if(imageUrl.contains("app/static_content/PRRWS/")){
            imageUrl=imageUrl.replace("app/static_content/PRRWS/","");
            Picasso.with(context).load("http://www.departments.example/PRRWS/"+imageUrl).into(holder.image);
        }else{
            Picasso.with(context).load("http://www.departments.example/PRRWS/"+imageUrl).into(holder.image);
        }
        // The tag is the only link from a clicked view back to its row. onClick reads it, so it
        // must be rewritten on every bind of a recycled holder.
        holder.image.setTag(String.valueOf(position));
        holder.itemView.setTag(String.valueOf(position));

    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView image;

        public MyViewHolder(View itemView) {
            super(itemView);
            image=(ImageView)itemView.findViewById(R.id.image_view);
            image.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            mImagelistClickListner.onImagelistClick(Integer.valueOf(view.getTag().toString()));
        }
    }

    ImagelistClickListner mImagelistClickListner;
    public interface ImagelistClickListner {
        void onImagelistClick(int position);
    }
    public void setOnClickListner(ImagelistClickListner imagelistClickListner) {
        this.mImagelistClickListner = imagelistClickListner;
    }
}
