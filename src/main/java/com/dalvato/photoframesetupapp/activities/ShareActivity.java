package com.dalvato.photoframesetupapp.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.databinding.ShareBinding;

import com.appsbytes.weddinganniversary.R;
import com.facebook.ads.AdSize;
import com.dalvato.photoframesetupapp.application.MyApplication;
import com.dalvato.photoframesetupapp.base.BaseActivity;

import util.PackageUtils;

/**
 * Shows a saved image (extra "final_image_path") and sends it to Facebook, Instagram or WhatsApp,
 * or to any app through the system chooser.
 */
public class ShareActivity extends BaseActivity {

    public ShareBinding binding;
    public com.facebook.ads.AdView adView;
    public String imagePath;
    /**
     * Decoded once in onCreate and reused; insertImage adds a new gallery entry on every call, so
     * each share tap stores another copy.
     */
    public Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share);
        if (isNetworkAvailable()) {
            // The AdMob view is added to its container before loadBanner asks it for an ad.
            com.google.android.gms.ads.AdView adRequest = new com.google.android.gms.ads.AdView(this);
            binding.admobBannerLayout.addView(adRequest);
            MyApplication.loadBanner(adRequest);
            loadBannerAd();
        }
        setSupportActionBar(binding.mainToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.mainToolbar.setNavigationOnClickListener(this::onNavigationClick);

        imagePath = getIntent().getStringExtra("final_image_path");
        // decodeFile returns null when the file cannot be read or decoded, and the image view then
        // shows nothing.
        bitmap = BitmapFactory.decodeFile(imagePath);
        binding.shareImage.setImageBitmap(bitmap);

        binding.facebookShare.setOnClickListener(v -> shareToPackage("com.facebook.katana"));
        binding.instagramShare.setOnClickListener(v -> shareToPackage("com.instagram.android"));
        binding.whatsappShare.setOnClickListener(v -> shareToPackage("com.whatsapp"));
        binding.moreShare.setOnClickListener(this::onMoreClick);
    }

    /**
     * Inserts the image into the gallery, as WallpaperViewActivity.shareImage does, and returns its
     * content URI, or null when the insert fails.
     */
    private Uri getImageUri() {
        Uri uri = null;
        try {
            // insertImage returns a null string when the insert fails, and Uri.parse(null) throws
            // NullPointerException; the catch turns that case into a null result.
            uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return uri;
    }

    private Intent buildShareIntent() {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/*");
        // getImageUri runs here, so a gallery entry is made only when an intent is actually built.
        share.putExtra(Intent.EXTRA_STREAM, getImageUri());
        return share;
    }

    /** Sends the image to one app; when that app is missing, only a toast shows. */
    private void shareToPackage(String packageName) {
        // The check comes before buildShareIntent, so no gallery entry is made for an app that is
        // not installed.
        if (!PackageUtils.isPackageInstalled(this, packageName)) {
            Toast.makeText(this, R.string.app_not_installed, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent share = buildShareIntent();
        share.setPackage(packageName);
        try {
            startActivity(share);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.app_not_installed, Toast.LENGTH_SHORT).show();
        }
    }

    private void onMoreClick(View v) {
        startActivity(Intent.createChooser(buildShareIntent(), "Send your image"));
    }

    public final void loadBannerAd() {
        adView = new com.facebook.ads.AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        binding.bannerContainerFb.addView(adView);
        adView.loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView stays null when the activity was created offline.
        if (adView != null) {
            adView.destroy();
        }
    }

    private void onNavigationClick(View v) {
        finish();
    }
}
