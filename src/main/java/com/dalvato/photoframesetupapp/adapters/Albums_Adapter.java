/*
 * Fills grid cells with a list of image file paths. Each cell inflates albums_img, and Glide loads
 * the path into its img_frame view, showing the launcher icon while loading and on failure. The
 * list is held by reference, so getItemCount always reflects the caller's current list, and a
 * caller that changes it must notify the adapter.
 */
package com.dalvato.photoframesetupapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.appsbytes.weddinganniversary.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class Albums_Adapter extends RecyclerView.Adapter<Albums_Adapter.AlbumViewHolder> {
    public final ArrayList<String> items;
    public final Context context;

    public Albums_Adapter(Context context, ArrayList<String> items) {
        this.items = items;
        this.context = context;
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.img_frame);
        }
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.albums_img, parent, false));
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        // Glide ties the request to this.context's lifecycle and cancels it when the view is
        // recycled and bound again.
        Glide.with(this.context).load(this.items.get(position)).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
