package com.dalvato.photoframesetupapp.freestyle.activities;

import com.dalvato.photoframesetupapp.base.BaseActivity;

public class FreeEditingActivityActivity extends BaseActivity {
}
