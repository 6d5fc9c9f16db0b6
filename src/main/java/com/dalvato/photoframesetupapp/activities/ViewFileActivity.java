/*
 * Shows a two-column grid of the JPEG images found in a folder named by the app_name string, or a
 * single placeholder image when none are found. loadFiles chooses the source by Android version:
 * from Q on it lists that folder under the app's external files directory, and below Q it asks the
 * MediaStore for image paths inside such a folder, newest first. onCreate and onResume both reload
 * the list, switch between grid and placeholder, and build a fresh Albums_Adapter over the new
 * list. Tapping a cell stores its path in selectedPath and PickerState.selectedImagePath, then
 * opens ShareActivity with that path. Ads are loaded only when isNetworkAvailable reports a
 * connection, and onDestroy destroys the ad objects that were set.
 */
package com.dalvato.photoframesetupapp.activities;

import common.PickerState;

import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.databinding.AbstractAlbumBinding;

import com.appsbytes.weddinganniversary.R;
import com.facebook.ads.AdSize;
import com.dalvato.photoframesetupapp.adapters.Albums_Adapter;
import com.dalvato.photoframesetupapp.application.MyApplication;
import com.dalvato.photoframesetupapp.base.BaseActivity;

import ads.InterstitialAdHelper;

import listeners.OnRecyclerItemClickListener;
import listeners.RecyclerItemClickListener;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;

public class ViewFileActivity extends BaseActivity  {

    public ArrayList<String> imagePaths=new ArrayList<String>();
    public Albums_Adapter adapter;
    public AbstractAlbumBinding binding;
    public final String TAG = ViewFileActivity.class.getSimpleName();
    public com.facebook.ads.InterstitialAd interstitialAd;
    public com.facebook.ads.AdView adView;
    public String selectedPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_file);
        // Two banners are set up here: a Google AdMob one in admobBannerLayout and, through
        // loadBannerAd, a Facebook one in bannerContainer. Offline, neither banner is created and
        // the ad fields stay null.
        if (isNetworkAvailable()) {
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
            binding.admobBannerLayout.addView(adView);
            MyApplication.loadBanner(adView);
            InterstitialAdHelper.loadInterstitial(this);
            loadBannerAd();

        }
        int device_width = getResources().getDisplayMetrics().widthPixels;
        setSupportActionBar(binding.toolbarAlbum);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbarAlbum.setNavigationOnClickListener(this::onNavigationClick);
        // The placeholder is a square half the screen wide, so a 1080 px wide screen gives 540 x
        // 540.
        binding.image.getLayoutParams().width = device_width / 2;
        binding.image.getLayoutParams().height = device_width / 2;
        binding.cardRecycler.setHasFixedSize(true);
        binding.cardRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The field is replaced by a new list rather than filled, and the adapter below keeps a
        // reference to that same list.
        imagePaths= loadFiles();
        if (imagePaths.isEmpty()) {
            binding.cardRecycler.setVisibility(View.GONE);
            binding.image.setVisibility(View.VISIBLE);
        } else {
            binding.cardRecycler.setVisibility(View.VISIBLE);
            binding.image.setVisibility(View.GONE);
            adapter = new Albums_Adapter(this, imagePaths);
            binding.cardRecycler.setAdapter(adapter);
        }
        binding.cardRecycler.addOnItemTouchListener(new RecyclerItemClickListener(ViewFileActivity.this, binding.cardRecycler, new OnRecyclerItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (imagePaths != null && !imagePaths.isEmpty()) {
                    selectedPath = imagePaths.get(position);
                    PickerState.selectedImagePath = getSelectedPath();
                }
                // Both branches open the share screen with the same path. Online, an interstitial
                // is also shown, and the callback passed to the helper does nothing once the ad
                // closes.
                if (isNetworkAvailable()) {
                    shareImage(getSelectedPath());
                    InterstitialAdHelper interstitialAdHelper = new InterstitialAdHelper(() -> {
                    });
                    interstitialAdHelper.showInterstitial();
                } else {
                    shareImage(getSelectedPath());
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    private String getSelectedPath() {
        return selectedPath;
    }

    /**
     * Never throws. Any failure is printed and the paths collected so far, often none, are
     * returned, and the callers choose the placeholder when the result is empty.
     */
    public ArrayList<String> loadFiles(){
        ArrayList<String> files = new ArrayList<>();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // listFiles returns null when the folder does not exist yet. The for loop then
                    // throws a NullPointerException, which the outer catch absorbs, so the result
                    // is an empty list.
                    File[] fileList = new File(getExternalFilesDir(null).getAbsolutePath() + File.separator + getString(R.string.app_name)).listFiles(new FileFilter() {
                        @Override
                        public boolean accept(File pathname) {
                            // The check is on the lowercased path, so "A.JPG" is accepted but
                            // "a.jpeg" is not.
                            return pathname.getAbsolutePath().toLowerCase().endsWith(".jpg");
                        }
                    });
                    for (File file : fileList) {
                        try {
                            if (file.isFile()) {
                                files.add(file.getAbsolutePath());
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    Collections.reverse(files);
            } else {
                // The LIKE pattern "%/<app_name>/%" matches any image whose stored path has a
                // folder of that name, at any depth. Rows come newest first by date_added, and
                // try-with-resources closes the cursor.
                try (Cursor query = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, MediaStore.MediaColumns.DATA + " like ? ", new String[]{"%/" + getString(R.string.app_name) + "/%"}, "date_added DESC")) {
                    int dataColumn = query.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                    while (query.moveToNext()) {
                        // The SQL filter matches only the folder, so the .jpg extension is checked
                        // here for each row.
                        if (query.getString(dataColumn).toLowerCase().endsWith(".jpg")) {
                            files.add(query.getString(dataColumn));
                            Log.e("if msg", "" + query.getString(dataColumn));
                        }
                    }
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }

        return files;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Creates a 50 dp high banner, adds it to bannerContainer, and starts loading it. onDestroy
     * later destroys it through the adView field.
     */
    public final void loadBannerAd() {
        adView = new com.facebook.ads.AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        binding.bannerContainer.addView(adView);
        adView.loadAd();
    }
    private void shareImage(String url) {
            openShareActivity(url);
    }

    /**
     * ShareActivity reads the image path from the "final_image_path" extra.
     */
    public final void openShareActivity(String url) {
        startActivity(new Intent().setClass(this, ShareActivity.class).putExtra("final_image_path", url));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume brings back images saved or deleted while this screen was
        // hidden, because the list is reread and the adapter rebuilt.
        imagePaths = loadFiles();
        try {
            if (imagePaths.isEmpty()) {
                binding.cardRecycler.setVisibility(View.GONE);
                binding.image.setVisibility(View.VISIBLE);
            } else {
                binding.cardRecycler.setVisibility(View.VISIBLE);
                binding.image.setVisibility(View.GONE);
                adapter = new Albums_Adapter(this, imagePaths);
                binding.cardRecycler.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception ee) {
            // adapter is still null when no images were ever found
        }
    }
    /**
     * The toolbar's up arrow just finishes this activity.
     */
    private void onNavigationClick(View v) {
        finish();
    }
}
