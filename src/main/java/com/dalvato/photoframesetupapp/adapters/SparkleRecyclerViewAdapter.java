/*
 * Shows an array of drawable resource ids in item_gallery cells, loading each into the
 * item_sticker ImageView with Glide, with the launcher icon as placeholder and on error. Each bind
 * also records its position in lastPosition and runs AnimationUtil.scaleX on the holder.
 */
package com.dalvato.photoframesetupapp.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.appsbytes.weddinganniversary.R;
import com.bumptech.glide.Glide;

import animation.AnimationUtil;

public class SparkleRecyclerViewAdapter extends RecyclerView.Adapter<SparkleRecyclerViewAdapter.ViewHolder> {


    public final Context context;

    public final int[] objects;
    public int lastPosition = 0;


    /**
     * The array comes before the context here, the opposite order from the other adapters'
     * constructors.
     */
    public SparkleRecyclerViewAdapter(int[] objects, Context context) {
        this.context = context;
        this.objects = objects;
    }

    @Override
    public int getItemCount() {
        return this.objects.length;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Glide.with(context)
                .load(objects[position])
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(holder.imageView);
        this.lastPosition = position;
        // Runs on every bind, including views recycled while scrolling back, so the cell animates
        // each time it comes into view again.
        AnimationUtil.scaleX(holder);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.item_sticker);
        }
    }
}
