package com.dalvato.photoframesetupapp.activities;

import com.dalvato.photoframesetupapp.base.BaseActivity;

public class ShareActivity extends BaseActivity {
}
