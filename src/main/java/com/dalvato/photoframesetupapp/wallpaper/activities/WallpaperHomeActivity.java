/*
 * Lists FrameImages.images in a two-column vertical staggered grid through FramesAdapter. A tap
 * passes the tapped index as "selectedFramePosition" to WallpaperViewActivity. Both banners are
 * created only when a network is present at creation. Only the Facebook AdView is kept in a field,
 * so onDestroy can release it; that field is null when the screen opened offline. The menu icon
 * closes the screen.
 */
package com.dalvato.photoframesetupapp.wallpaper.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.databinding.WallpaperBinding;

import com.appsbytes.weddinganniversary.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.dalvato.photoframesetupapp.adapters.FramesAdapter;
import com.dalvato.photoframesetupapp.application.MyApplication;
import com.dalvato.photoframesetupapp.base.BaseActivity;

import listeners.OnRecyclerItemClickListener;
import listeners.RecyclerItemClickListener;

import util.FrameImages;

/**
 * Two-column grid of the wallpapers in FrameImages.images. A tap opens WallpaperViewActivity on
 * the tapped wallpaper.
 */
public class WallpaperHomeActivity extends BaseActivity {

    public WallpaperBinding binding;
    public FramesAdapter adapter;
    public StaggeredGridLayoutManager layoutManager;
    /**
     * Null until loadBannerAd runs, which happens only when online at creation.
     */
    public AdView adView;

    /**
     * Returns a bare intent; callers add any extras before starting it.
     */
    public static Intent build(Activity activity) {
        return new Intent(activity, WallpaperHomeActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallpaper_home);

        // Both banners are only added when the network is up at creation time.
        if (isNetworkAvailable()) {
            // The AdMob banner is kept only as a local and is not released in onDestroy.
            com.google.android.gms.ads.AdView adView_Banner = new com.google.android.gms.ads.AdView(this);
            binding.admobBannerLayout.addView(adView_Banner);
            MyApplication.loadBanner(adView_Banner);

            loadBannerAd();
        }

        binding.title.setText("Wallpapers");
        binding.menuIcon.setOnClickListener(this::onMenuClick);

        // Two spans laid out vertically give the two columns of varying height.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.wallpaperRecycleView.setLayoutManager(layoutManager);
        adapter = new FramesAdapter(this, FrameImages.images);
        binding.wallpaperRecycleView.setAdapter(adapter);

        binding.wallpaperRecycleView.addOnItemTouchListener(new RecyclerItemClickListener(this, binding.wallpaperRecycleView, new OnRecyclerItemClickListener() {

            @Override
            public void onClick(View view, int position) {
                // WallpaperViewActivity opens its pager on this index.
                Intent intent = WallpaperViewActivity.build(WallpaperHomeActivity.this);
                // Adapter positions follow FrameImages.images order, so this index selects the
                // same wallpaper in the viewer.
                intent.putExtra("selectedFramePosition", position);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    public final void loadBannerAd() {
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        binding.bannerContainer.addView(adView);
        adView.loadAd();
    }

    private void onMenuClick(View view) {
        // The menu icon closes the grid and returns to the previous screen.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check avoids a NullPointerException when the screen was created offline.
        if (adView != null) {
            adView.destroy();
        }
    }
}
