package com.dalvato.photoframesetupapp.activities;

import com.dalvato.photoframesetupapp.base.BaseActivity;

public class MainActivity extends BaseActivity {
}
