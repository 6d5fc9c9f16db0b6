/*
 * Shows an array of drawable resource ids as square cells a quarter of the screen wide.
 * onCreateViewHolder sizes each inflated bg_img_layout view, and onBindViewHolder loads the
 * resource into its img view with Glide, using the launcher icon as placeholder and on error. Each
 * bind then runs AnimationUtil.scaleY and records the position in lastPosition.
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

public class StickerRecyclerViewAdapter extends RecyclerView.Adapter<StickerRecyclerViewAdapter.StickerViewHolder> {

    public final Context context;
    public final int[] stickers;

    public int lastPosition = 0;

    public StickerRecyclerViewAdapter(Context context, int[] stickers) {
        this.stickers = stickers;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return this.stickers.length;
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bg_img_layout, parent, false);
        // The size comes from the context's display metrics, not from the parent. A 1080 px wide
        // screen gives 270 x 270 cells whatever the RecyclerView's own width.
        view.getLayoutParams().height = context.getResources().getDisplayMetrics().widthPixels / 4;
        view.getLayoutParams().width = context.getResources().getDisplayMetrics().widthPixels / 4;
        return new StickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Glide.with(context)
                .load(stickers[position])
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(holder.imageView);

        // Plays on every bind, so recycled cells animate again each time they scroll into view.
        AnimationUtil.scaleY(holder);
        this.lastPosition = position;
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public StickerViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.img);

        }
    }
}
