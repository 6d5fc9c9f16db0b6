package com.dalvato.photoframesetupapp.freestyle.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;

import com.appsbytes.weddinganniversary.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import common.PickerState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeStyleHomeActivityTest {

    private ActivityController<FreeStyleHomeActivity> controller;
    private FreeStyleHomeActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(FreeStyleHomeActivity.class).setup();
        activity = controller.get();
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.addActivityIfNotPresent(gallery);
        IntentFilter filter = IntentFilter.create(Intent.ACTION_PICK, "image/*");
        // Implicit activity intents only match filters that list CATEGORY_DEFAULT, so without this
        // line the gallery would not resolve.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager.addIntentFilterForActivity(gallery, filter);
    }

    /** Taps a frame, chooses an option with the permission granted, and picks the file. */
    private Intent pickThroughGallery(int position, int option, File picked) {
        // The permission is granted up front so that choosing an option goes straight to the pick
        // rather than a permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Touches.tapItem(activity.binding.recyclerView, position);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // option is the view id of a dialog row, R.id.crop_layout or R.id.shape_layout, and it
        // decides which screen the crop result opens.
        dialog.findViewById(option).performClick();
        // Choosing an option must dismiss the dialog.
        assertFalse(dialog.isShowing());
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result carries the picked file's Uri as its data; the screen answers by starting
        // uCrop, and that intent is returned.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        return crop;
    }

    @Test
    public void cropPicksCropsAndOpensCustomCrop() throws Exception {
        File photo = Touches.writePicture(new File(activity.getFilesDir(), "photo.jpg"), 40, 30,
                Bitmap.CompressFormat.JPEG);
        Intent crop = pickThroughGallery(3, R.id.crop_layout, photo);
        // The crop request names its output file: write it there and hand the result back.
        File cropped = Touches.writePicture(new File(activity.getCacheDir(), PickerState.cropFileName), 40, 30,
                Bitmap.CompressFormat.JPEG);
        // The screen is recreated while the crop runs; the tapped frame and option still count.
        activity = controller.recreate().get();
        // new Intent(crop) copies the request's extras, including uCrop's output Uri, so
        // UCrop.getOutput on this result finds the file written above.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent(crop));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomCropActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("position", -1));
        // The Uri passed on is the crop output in the cache directory, not the photo originally
        // picked.
        assertEquals(Uri.fromFile(cropped).toString(), next.getStringExtra("imageUri"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shapeCropResultOpensShapes() throws Exception {
        File photo = Touches.writePicture(new File(activity.getFilesDir(), "photo.png"), 40, 30,
                Bitmap.CompressFormat.PNG);
        Intent crop = pickThroughGallery(1, R.id.shape_layout, photo);
        // No file is written at the crop output in this test, yet the shape route still passes
        // that Uri on, so the route does not depend on the file's contents.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent(crop));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShapesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals(Uri.fromFile(new File(activity.getCacheDir(), PickerState.cropFileName)).toString(),
                next.getStringExtra("imageUri"));
    }

    @Test
    public void failedCropShowsTheErrorAndStays() throws Exception {
        File photo = Touches.writePicture(new File(activity.getFilesDir(), "photo.png"), 40, 30,
                Bitmap.CompressFormat.PNG);
        Intent crop = pickThroughGallery(0, R.id.crop_layout, photo);
        // UCrop.RESULT_ERROR with a throwable under EXTRA_ERROR is how uCrop reports a failure;
        // the screen is expected to toast that throwable's message.
        shadowOf(activity).receiveResult(crop, UCrop.RESULT_ERROR,
                new Intent().putExtra(UCrop.EXTRA_ERROR, new IllegalStateException("no room to crop")));

        assertEquals("no room to crop", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // On error the screen starts nothing and does not finish.
        assertFalse(activity.isFinishing());
    }
}
