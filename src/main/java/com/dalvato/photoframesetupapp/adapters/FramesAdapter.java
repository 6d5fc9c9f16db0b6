/*
 * Shows an array of drawable resource ids as frame thumbnails in a data-bound frame_item_view
 * layout, loading each with Glide. onCreateViewHolder changes the item's size only when the list
 * scrolls horizontally. onBindViewHolder animates each bound item with
 * AnimationUtil.animateScatter, passing a flag that tells whether the position is above the one
 * bound before it. lastPosition is shared across all binds and records the position just bound.
 */
package com.dalvato.photoframesetupapp.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FrameImageItemBinding;

import com.appsbytes.weddinganniversary.R;
import com.bumptech.glide.Glide;

import animation.AnimationUtil;

public class FramesAdapter extends RecyclerView.Adapter<FramesAdapter.AdapterViewHolder> {
    /**
     * Starts at 0, so the first bind of position 0 passes false and the first bind of position 1
     * passes true.
     */
    public int lastPosition = 0;
    public final Context context;
    public final int[] frames;

    public FramesAdapter(Context context, int[] frames) {
        this.frames = frames;
        this.context = context;

    }


    public static class AdapterViewHolder  extends RecyclerView.ViewHolder {
        public FrameImageItemBinding binding;
        public AdapterViewHolder(@NonNull FrameImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This assumes the parent is a RecyclerView whose layout manager is already set when items
        // are created. Otherwise the cast or the getLayoutManager call fails.
        FrameImageItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.frame_item_view, parent, false);
        // In a horizontal list a frame is as high as the list and as wide as its picture, so
        // several show side by side; the grids keep filling their columns.
        if (((RecyclerView) parent).getLayoutManager().canScrollHorizontally()) {
            binding.getRoot().getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.frameImage.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return new AdapterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FramesAdapter.AdapterViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Glide.with(this.context).load(frames[position]).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.binding.frameImage);
        // Example: after binding position 3, binding 4 gives true. After binding 4, scrolling back
        // to bind 3 gives false, so the animation can differ with the scroll direction.
        boolean on = position > lastPosition;
        AnimationUtil.animateScatter(holder,on);
        this.lastPosition = position;
    }


    @Override
    public int getItemCount() {
        return this.frames.length;
    }

}
