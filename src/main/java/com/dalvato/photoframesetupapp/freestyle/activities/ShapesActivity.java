/*
 * Builds the shapes screen from two extras: "imageUri" is a content URI read through the
 * ContentResolver, and "position" selects the overlay in FrameData.frames, defaulting to 0. The
 * decoded photo goes into my_view and the overlay into shape_image. Taps in the list replace the
 * overlay and keep position in step. Done passes my_view_relative_layout to
 * BaseActivity.saveAndShare, which renders it to a JPEG and opens ShareActivity.
 */
package com.dalvato.photoframesetupapp.freestyle.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.FreeStyleBinding;

import com.appsbytes.weddinganniversary.R;
import com.dalvato.photoframesetupapp.adapters.FramesAdapter;
import com.dalvato.photoframesetupapp.application.MyApplication;
import com.dalvato.photoframesetupapp.base.BaseActivity;

import data.FrameData;

import listeners.OnRecyclerItemClickListener;
import listeners.RecyclerItemClickListener;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the cropped photo in a CanvasBitmapZoom, which moves, scales and rotates it by touch,
 * under a shape from FrameData.frames. A tap in the list changes the shape; Done saves the picture
 * and opens ShareActivity.
 */
public class ShapesActivity extends BaseActivity {

    public FreeStyleBinding binding;
    /**
     * Index into FrameData.frames of the shape shown over the photo.
     */
    public int position;
    /**
     * Parsed from the string extra "imageUri", so that extra must be present for onCreate to get
     * past the parse.
     */
    public Uri imageUri;
    /**
     * Stays null when the URI cannot be opened or its data does not decode.
     */
    public Bitmap originalBitmap;
    public FramesAdapter adapter;
    public LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shapes);

        // The AdMob banner is added only when a network is available.
        if (isNetworkAvailable()) {
            // The ad area is made visible only here; offline it keeps the visibility set in the
            // layout.
            binding.adsViewLayout.setVisibility(View.VISIBLE);
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
            binding.bannerContainerAdmob.addView(adView);
            MyApplication.loadBanner(adView);
        }

        setSupportActionBar(binding.mainToolbar);
        SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.shape_save));
        getSupportActionBar().setTitle(ssb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.mainToolbar.setNavigationOnClickListener(view -> onNavigationClick(view));

        position = getIntent().getIntExtra("position", 0);
        imageUri = Uri.parse(getIntent().getStringExtra("imageUri"));
        // try-with-resources closes the stream. openInputStream's FileNotFoundException is an
        // IOException, so a missing URI is caught and the photo stays null.
        try (InputStream in = getContentResolver().openInputStream(imageUri)) {
            originalBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        binding.myView.setImageBitmap(originalBitmap);
        // The index must be valid for FrameData.frames (0 to 7).
        binding.shapeImage.setImageResource(FrameData.frames[position]);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.frameRecyclerView.setLayoutManager(layoutManager);
        // The list uses the same array as shape_image, so a tapped position is the overlay's
        // index.
        adapter = new FramesAdapter(this, FrameData.frames);
        binding.frameRecyclerView.setAdapter(adapter);
        binding.frameRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, binding.frameRecyclerView, new OnRecyclerItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The lambda parameter hides the field, so the outer instance is named.
                ShapesActivity.this.position = position;
                binding.shapeImage.setImageResource(FrameData.frames[position]);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.text_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.text_done) {
            // Rendering this container captures the photo together with the shape laid over it.
            saveAndShare(binding.myViewRelativeLayout);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onNavigationClick(View view) {
        // The up arrow closes the screen without saving.
        finish();
    }
}
