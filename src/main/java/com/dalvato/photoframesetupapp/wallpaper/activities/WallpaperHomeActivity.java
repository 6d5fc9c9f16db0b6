package com.dalvato.photoframesetupapp.wallpaper.activities;

import com.dalvato.photoframesetupapp.base.BaseActivity;

public class WallpaperHomeActivity extends BaseActivity {
}
