package com.dalvato.photoframesetupapp.freestyle.activities;

import com.dalvato.photoframesetupapp.base.BaseActivity;

public class ShapesActivity extends BaseActivity {
}
