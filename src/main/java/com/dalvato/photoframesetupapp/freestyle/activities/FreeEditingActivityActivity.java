/*
 * Builds the free-style editor's layers from two extras. "position" picks the background from
 * FrameData.frames, and it defaults to 0. "imgPath" is the cut-out file that becomes the first
 * sticker. Frame taps replace frame_image, background taps replace bg_image and update position,
 * and sticker or text results are pushed onto the sticker view's stack. The text picture returns
 * through the static PickerState.bitmap, not through the result intent. Done passes view_layout to
 * BaseActivity.saveAndShare, which renders it to a JPEG and starts ShareActivity with its path.
 */
package com.dalvato.photoframesetupapp.freestyle.activities;

import common.FrameResources;
import common.PickerState;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FrameEditorBinding;

import com.appsbytes.weddinganniversary.R;
import com.dalvato.photoframesetupapp.adapters.FramesAdapter;
import com.dalvato.photoframesetupapp.adapters.StickerRecyclerViewAdapter;
import com.dalvato.photoframesetupapp.base.BaseActivity;
import com.dalvato.photoframesetupapp.text.TextActivity;

import data.FrameData;

import listeners.OnRecyclerItemClickListener;
import listeners.RecyclerItemClickListener;

/**
 * Free-style editor: the lasso cut-out is a sticker over a background from FrameData.frames. The
 * tabs show the frame, background and sticker lists one at a time, or open TextActivity; Done
 * saves the picture and opens ShareActivity.
 */
public class FreeEditingActivityActivity extends BaseActivity {

    public FrameEditorBinding binding;
    /**
     * Index into FrameData.frames of the background.
     */
    public int position;
    /**
     * If this file cannot be decoded, no cut-out is added. The first sticker picked later then
     * becomes the bottom of the StickerView stack and is fitted to the whole view instead of being
     * capped at its own size.
     */
    public String imgPath;
    public FramesAdapter framesAdapter;
    public StickerRecyclerViewAdapter backgroundAdapter;
    public StickerRecyclerViewAdapter stickerAdapter;

    /**
     * Matched in onActivityResult so that only TextActivity's result adds a text sticker.
     */
    public final int requestCodeText = 131;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_free_editing_activity);

        setSupportActionBar(binding.toolbar);
        SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.app_name));
        getSupportActionBar().setTitle(ssb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));

        // The index must lie within FrameData.frames (0 to 7 for its eight entries), or the lookup
        // below throws ArrayIndexOutOfBoundsException.
        position = getIntent().getIntExtra("position", 0);
        imgPath = getIntent().getStringExtra("imgPath");

        // bg_image is the background; the cut-out lies above it on the sticker view.
        binding.bgImage.setImageResource(FrameData.frames[position]);
        // This can run before layout: StickerView.place returns early while the view's size is 0,
        // and onSizeChanged places the sticker once the size is known.
        Bitmap cutOut = BitmapFactory.decodeFile(imgPath);
        if (cutOut != null) {
            binding.stickerView.addSticker(cutOut);
        }

        // frame_recycler_view lists the frames shown in frame_image.
        binding.frameRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter shows FrameResources.frames in array order, so the tapped position indexes
        // that same array below.
        framesAdapter = new FramesAdapter(this, FrameResources.frames);
        binding.frameRecyclerView.setAdapter(framesAdapter);
        binding.frameRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, binding.frameRecyclerView, new OnRecyclerItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Only the frame picture changes; no field records which frame is shown.
                binding.frameImage.setImageResource(FrameResources.frames[position]);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // bg_recycler_view lists the backgrounds.
        binding.bgRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The backgrounds list and bg_image use the same FrameData.frames array, so a tapped
        // position maps directly to a background.
        backgroundAdapter = new StickerRecyclerViewAdapter(this, FrameData.frames);
        binding.bgRecyclerView.setAdapter(backgroundAdapter);
        binding.bgRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, binding.bgRecyclerView, new OnRecyclerItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The lambda's position parameter hides the field, so the outer instance is named
                // to keep the field in step with bg_image.
                FreeEditingActivityActivity.this.position = position;
                binding.bgImage.setImageResource(FrameData.frames[position]);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // sticker_recycler_view lists the stickers added on the sticker view.
        binding.stickerRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickerAdapter = new StickerRecyclerViewAdapter(this, FrameResources.stickers);
        binding.stickerRecyclerView.setAdapter(stickerAdapter);
        binding.stickerRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, binding.stickerRecyclerView, new OnRecyclerItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Each tap decodes the drawable again and pushes a new sticker on top, which
                // becomes the current one; repeated taps stack duplicates.
                binding.stickerView.addSticker(BitmapFactory.decodeResource(getResources(), FrameResources.stickers[position]));
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // Tabs: frame_layouts, bg_layouts, text_layouts and sticker_layouts.
        binding.frameLayouts.setOnClickListener(v -> showList(binding.frameRecyclerView));
        binding.bgLayouts.setOnClickListener(v -> showList(binding.bgRecyclerView));
        // The text tab leaves the lists' visibility as it is and waits for TextActivity's result.
        binding.textLayouts.setOnClickListener(v ->
                startActivityForResult(new Intent(this, TextActivity.class), requestCodeText));
        binding.stickerLayouts.setOnClickListener(v -> showList(binding.stickerRecyclerView));
    }

    /**
     * Shows the given list and hides the other two.
     */
    public final void showList(RecyclerView list) {
        // Lists are compared by identity; passing any other RecyclerView hides all three.
        binding.frameRecyclerView.setVisibility(list == binding.frameRecyclerView ? View.VISIBLE : View.GONE);
        binding.bgRecyclerView.setVisibility(list == binding.bgRecyclerView ? View.VISIBLE : View.GONE);
        binding.stickerRecyclerView.setVisibility(list == binding.stickerRecyclerView ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TextActivity hands the text picture back in PickerState.bitmap with result code 100.
        if (requestCode == requestCodeText && resultCode == 100) {
            // Any other result, including a cancel, adds nothing.
            binding.stickerView.addSticker(PickerState.bitmap);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // text_menu provides the text_done item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.text_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.text_done) {
            // view_layout holds the background, the stickers and the frame.
            saveAndShare(binding.viewLayout);
            // Returning true marks the item handled, so the superclass does not see it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onNavigationClick(View view) {
        // The toolbar's up arrow closes the editor without saving.
        finish();
    }
}
