/*
 * Shows the home screen and sends each card tap to its screen. onCreate inflates the layout
 * through data binding, adds a banner ad only when the network check passes, sets the title and
 * binds each card to one private handler. The frames handler resets the shared PickerState flag
 * before opening the frame grid. Rate us falls back from the store app to the store's web page.
 */
package com.dalvato.photoframesetupapp.activities;

import common.PickerState;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.databinding.HomeBinding;

import com.appsbytes.weddinganniversary.R;
import com.dalvato.photoframesetupapp.application.MyApplication;
import com.dalvato.photoframesetupapp.base.BaseActivity;
import com.dalvato.photoframesetupapp.freestyle.activities.FreeStyleHomeActivity;
import com.dalvato.photoframesetupapp.wallpaper.activities.WallpaperHomeActivity;

/**
 * Home screen (the launcher): cards open the frames, free style, wallpapers, creations and about
 * screens; rate us opens the app's store page and policy the privacy-policy page.
 */
public class MainActivity extends BaseActivity {

    public HomeBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        //=========================================== Ad units Area Start ===============================

        if (isNetworkAvailable()) {
            // The AdView is built in code and placed in the admobBanner container before
            // MyApplication.loadBanner() is called on it. Without a network, nothing is added.
            com.google.android.gms.ads.AdView adRequest = new com.google.android.gms.ads.AdView(this);
            binding.admobBanner.addView(adRequest);
            MyApplication.loadBanner(adRequest);
        }

        //========================================= Ad Unit Area End ==============================

        binding.title.setText(getString(R.string.app_name));

        // The method references fit View.OnClickListener's onClick(View); the handlers ignore the
        // view they get.
        binding.framesCardLayout.setOnClickListener(this::openFrames);
        binding.freeStyleCardLayout.setOnClickListener(this::openFreeStyle);
        binding.setWallCardLayout.setOnClickListener(this::openWallpapers);
        binding.creationsCardLayout.setOnClickListener(this::openCreations);
        binding.rateUsCardLayout.setOnClickListener(this::rateUs);
        binding.appAboutLayout.setOnClickListener(this::openAbout);
        binding.policyLayout.setOnClickListener(this::openPolicy);
    }

    /**
     * EditorActivity sets the same flag true when it opens the grid to swap a frame, so it must be
     * reset here on each visit.
     */
    private void openFrames(View view) {
        // The frame grid starts the photo flow rather than returning a frame to a caller.
        PickerState.pickForResult = false;
        startActivity(FramesActivity.build(this));
    }

    private void openFreeStyle(View view) {
        startActivity(FreeStyleHomeActivity.build(this));
    }

    private void openWallpapers(View view) {
        startActivity(WallpaperHomeActivity.build(this));
    }

    private void openCreations(View view) {
        startActivity(new Intent(this, ViewFileActivity.class));
    }

    private void openAbout(View view) {
        startActivity(new Intent(this, AboutActivity.class));
    }

    private void rateUs(View view) {
        try {
            // getPackageName() supplies the id at run time, so the link always points at the
            // running app's own store page.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No store app: the store's web page instead.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * The address comes from the privacy_policy_url string resource, so it can change without code
     * edits.
     */
    private void openPolicy(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))));
    }
}
