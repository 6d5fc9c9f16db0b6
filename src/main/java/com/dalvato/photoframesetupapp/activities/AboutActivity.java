/*
 * Shows the app's about screen: a white-styled toolbar whose up arrow closes the screen, plus the
 * app name read from resources and a fixed version label.
 */
package com.dalvato.photoframesetupapp.activities;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.AboutAppBinding;

import com.appsbytes.weddinganniversary.R;

public class AboutActivity extends AppCompatActivity {

    public AboutAppBinding binding;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);

        setSupportActionBar(binding.toolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("About App");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setTitleTextColor(Color.WHITE);

        // The white multiply filter is applied to the toolbar's existing overflow drawable.
        binding.toolbar.getOverflowIcon().setColorFilter(
                Color.WHITE,
                PorterDuff.Mode.MULTIPLY);

        binding.toolbar.setNavigationOnClickListener(this::navigateBack);

        // The version text is a literal in code, so it must be edited by hand to match a new
        // release.
        binding.appVersion.setText("Version: " + "1.11");
        binding.appNameText.setText("" + getString(R.string.app_name));

    }

    /**
     * Back navigation only finishes this screen, returning to whichever activity launched it.
     */
    private void navigateBack(View view) {
        finish();
    }
}
