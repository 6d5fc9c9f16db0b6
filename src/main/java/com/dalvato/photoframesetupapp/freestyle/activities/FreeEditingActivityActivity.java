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
    public String imgPath;
    public FramesAdapter framesAdapter;
    public StickerRecyclerViewAdapter backgroundAdapter;
    public StickerRecyclerViewAdapter stickerAdapter;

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

        position = getIntent().getIntExtra("position", 0);
        imgPath = getIntent().getStringExtra("imgPath");

        // bg_image (closeImage) is the background; the cut-out lies above it on the sticker view.
        binding.closeImage.setImageResource(FrameData.frames[position]);
        Bitmap cutOut = BitmapFactory.decodeFile(imgPath);
        if (cutOut != null) {
            binding.stickerView.addSticker(cutOut);
        }

        // frame_recycler_view (toolRecycler) lists the frames shown in frame_image (saveImage).
        binding.toolRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        framesAdapter = new FramesAdapter(this, FrameResources.frames);
        binding.toolRecycler.setAdapter(framesAdapter);
        binding.toolRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, binding.toolRecycler, new OnRecyclerItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                binding.saveImage.setImageResource(FrameResources.frames[position]);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // bg_recycler_view (stickerRecycler) lists the backgrounds.
        binding.stickerRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        backgroundAdapter = new StickerRecyclerViewAdapter(this, FrameData.frames);
        binding.stickerRecycler.setAdapter(backgroundAdapter);
        binding.stickerRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, binding.stickerRecycler, new OnRecyclerItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                FreeEditingActivityActivity.this.position = position;
                binding.closeImage.setImageResource(FrameData.frames[position]);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // sticker_recycler_view (frameRecycler) lists the stickers added on the sticker view.
        binding.frameRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickerAdapter = new StickerRecyclerViewAdapter(this, FrameResources.stickers);
        binding.frameRecycler.setAdapter(stickerAdapter);
        binding.frameRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, binding.frameRecycler, new OnRecyclerItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                binding.stickerView.addSticker(BitmapFactory.decodeResource(getResources(), FrameResources.stickers[position]));
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // Tabs: frame_layouts, bg_layouts, text_layouts and sticker_layouts.
        binding.bottomContainer.setOnClickListener(v -> showList(binding.toolRecycler));
        binding.topContainer.setOnClickListener(v -> showList(binding.stickerRecycler));
        binding.overlayContainer.setOnClickListener(v ->
                startActivityForResult(new Intent(this, TextActivity.class), requestCodeText));
        binding.previewContainer.setOnClickListener(v -> showList(binding.frameRecycler));
    }

    /**
     * Shows the given list and hides the other two.
     */
    public final void showList(RecyclerView list) {
        binding.toolRecycler.setVisibility(list == binding.toolRecycler ? View.VISIBLE : View.GONE);
        binding.stickerRecycler.setVisibility(list == binding.stickerRecycler ? View.VISIBLE : View.GONE);
        binding.frameRecycler.setVisibility(list == binding.frameRecycler ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TextActivity hands the text picture back in PickerState.bitmap with result code 100.
        if (requestCode == requestCodeText && resultCode == 100) {
            binding.stickerView.addSticker(PickerState.bitmap);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.text_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.text_done) {
            // view_layout (footerContainer) holds the background, the stickers and the frame.
            saveAndShare(binding.footerContainer);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onNavigationClick(View view) {
        finish();
    }
}
