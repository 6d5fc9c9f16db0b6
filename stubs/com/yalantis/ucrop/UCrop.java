/*
 * Stand-in for the uCrop library (com.yalantis:ucrop), which no reachable registry serves: a small
 * working replacement with the builder and result calls that the app makes. Its crop activity keeps
 * the whole picture (there is no interactive crop) and scales it to the maximum result size.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

/** Builds the crop request, starts UCropActivity and reads its result. */
public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
    static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";
    static final String EXTRA_COMPRESSION_FORMAT = "com.yalantis.ucrop.CompressionFormatName";

    private final Intent cropIntent = new Intent();

    private UCrop(Uri source, Uri destination) {
        cropIntent.putExtra(EXTRA_INPUT_URI, source);
        cropIntent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** The crop keeps the source's aspect ratio (the stand-in always keeps the whole picture). */
    public UCrop useSourceImageAspectRatio() {
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        cropIntent.putExtra(EXTRA_MAX_SIZE_X, width);
        cropIntent.putExtra(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        cropIntent.putExtras(options.optionBundle);
        return this;
    }

    public void start(Activity activity) {
        cropIntent.setClass(activity, UCropActivity.class);
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /** Look and output settings of the crop screen. */
    public static class Options {

        final Intent optionBundle = new Intent();

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            optionBundle.putExtra(EXTRA_COMPRESSION_FORMAT, format.name());
        }

        public void setToolbarTitle(String title) {
            optionBundle.putExtra("com.yalantis.ucrop.UcropToolbarTitleText", title);
        }

        public void setActiveControlsWidgetColor(int color) {
            optionBundle.putExtra("com.yalantis.ucrop.UcropColorControlsWidgetActive", color);
        }

        public void setStatusBarColor(int color) {
            optionBundle.putExtra("com.yalantis.ucrop.StatusBarColor", color);
        }

        public void setToolbarColor(int color) {
            optionBundle.putExtra("com.yalantis.ucrop.ToolbarColor", color);
        }

        public void setCropFrameColor(int color) {
            optionBundle.putExtra("com.yalantis.ucrop.CropFrameColor", color);
        }

        public void setCropGridColor(int color) {
            optionBundle.putExtra("com.yalantis.ucrop.CropGridColor", color);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            optionBundle.putExtra("com.yalantis.ucrop.FreeStyleCrop", enabled);
        }
    }
}
