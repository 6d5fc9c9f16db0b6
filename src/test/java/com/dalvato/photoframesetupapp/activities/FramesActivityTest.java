/*
 * Drives FramesActivity under Robolectric: a tap on a frame opens a dialog of image sources, and a
 * picked image goes to uCrop before EditorActivity starts with the frame position and the cropped
 * file's URI. Other tests cover the camera waiting on a runtime permission, the rationale on
 * denial that opens app settings, crop errors shown as a toast, and result mode. In result mode,
 * set through the static PickerState.pickForResult, a tap just returns the position. Taps are real
 * down and up touch events, and the main looper is idled around them so posted layout and dialog
 * work has run.
 */
package com.dalvato.photoframesetupapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.appsbytes.weddinganniversary.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import common.FrameResources;
import common.PickerState;
import imagepicker.ImagePicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesActivityTest {

    /**
     * pickForResult is static, so it is reset after each test to keep one test's mode out of the
     * next.
     */
    @After
    public void resetPickerState() {
        PickerState.pickForResult = false;
    }

    private static FramesActivity start() {
        return Robolectric.buildActivity(FramesActivity.class).setup().get();
    }

    /** A real tap (down, up) at the centre of the item at position. */
    private static void tap(FramesActivity activity, int position) {
        // Idling first lets the RecyclerView lay out its children so the item can be found.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = activity.binding.recyclerView;
        // findViewByPosition looks the child up by adapter position, not by child index.
        View child = recycler.getLayoutManager().findViewByPosition(position);
        float x = (child.getLeft() + child.getRight()) / 2f;
        float y = (child.getTop() + child.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling after the tap lets the dialog it opens be shown before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the frame at position, then Gallery in the dialog that opens. */
    private static void tapFrameThenGallery(FramesActivity activity, int position) {
        tap(activity, position);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.gallery_layout).performClick();
        // Choosing a source must also close the dialog.
        assertFalse(dialog.isShowing());
    }

    /**
     * Granted on the application, so the activity already holds the permission when Gallery is
     * chosen.
     */
    private static void grantMediaImages() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Writes a small PNG picture into the cache. */
    private static File writeFile(Activity activity, String name) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            // A 20x10 PNG, enough to be a valid image file to pick.
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Hands the picked file back as the picker's result; returns the crop request that follows. */
    private static ShadowActivity.IntentForResult pick(FramesActivity activity, File picked) {
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // With no app registered for ACTION_PICK, the Gallery choice is expected to open documents
        // instead; the first test registers one and gets ACTION_PICK.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // The result carries the picked file's URI as its data, the way a picker returns one.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Lets any work posted while handling the result run before the crop request is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        return crop;
    }

    @Test
    public void gridShowsFramesAndGalleryOpensThePickerOnceAllowed() {
        grantMediaImages();
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK).setType("image/*"), gallery);
        FramesActivity activity = start();
        // One grid item per frame resource.
        assertEquals(FrameResources.frames.length, activity.binding.recyclerView.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.binding.recyclerView.getChildCount() > 0);
        // The first item is wider than a third of the list, so fewer than three items fit in a
        // row.
        assertTrue(activity.binding.recyclerView.getChildAt(0).getWidth() > activity.binding.recyclerView.getWidth() / 3);

        tapFrameThenGallery(activity, 1);

        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // The gallery request must carry ImagePicker's own code so the result is routed back to
        // it.
        assertEquals(ImagePicker.REQUEST_GALLERY, pick.requestCode);
    }

    @Test
    public void cameraWaitsForThePermissionAndDenialShowsRationaleWhoseOkOpensAppSettings() {
        FramesActivity activity = start();
        // No permission is granted in this test, so the camera choice has to ask for it.
        tap(activity, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_layout).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
        // The permission prompt is the only screen started: the camera waits for the answer.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Delivers the denial by calling the activity's handler directly with the request's own
        // code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // A denial starts nothing and shows a rationale dialog instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // A package: URI with this app's name opens its own details page in settings.
        assertEquals(Uri.parse("package:" + activity.getPackageName()), settings.getData());
        assertFalse(rationale.isShowing());
    }

    @Test
    public void pickedPhotoIsCroppedAndOpensTheEditor() throws IOException {
        grantMediaImages();
        // The controller is kept so the activity can be recreated below.
        ActivityController<FramesActivity> controller = Robolectric.buildActivity(FramesActivity.class).setup();
        FramesActivity activity = controller.get();
        tapFrameThenGallery(activity, 2);
        ShadowActivity.IntentForResult crop = pick(activity, writeFile(activity, "source.png"));
        Uri output = UCrop.getOutput(crop.intent);
        // The crop output is a fixed file in the cache, named by PickerState.cropFileName.
        assertEquals(Uri.fromFile(new File(activity.getCacheDir(), PickerState.cropFileName)), output);

        // The screen is recreated while the crop runs; the crop screen answers with the output it
        // was given.
        activity = controller.recreate().get();
        // new Intent(crop.intent) copies the request's extras, so the result carries the same
        // output URI that UCrop.getOutput read from the request.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent(crop.intent));
        shadowOf(Looper.getMainLooper()).idle();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        // The frame chosen before recreation still reaches the editor.
        assertEquals(2, editor.getIntExtra("position", -1));
        assertEquals(output.toString(), editor.getStringExtra("imageUri"));
        // The frame screen closes once the editor is started.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cropErrorShowsItsMessage() throws IOException {
        grantMediaImages();
        FramesActivity activity = start();
        tapFrameThenGallery(activity, 0);
        ShadowActivity.IntentForResult crop = pick(activity, writeFile(activity, "photo.png"));

        // uCrop reports a failure with RESULT_ERROR and the Throwable under EXTRA_ERROR.
        shadowOf(activity).receiveResult(crop.intent, UCrop.RESULT_ERROR,
                new Intent().putExtra(UCrop.EXTRA_ERROR, new IllegalStateException("no room to crop")));
        shadowOf(Looper.getMainLooper()).idle();

        // The toast shows the exception's own message.
        assertEquals("no room to crop", ShadowToast.getTextOfLatestToast());
        assertEquals(crop.intent, shadowOf(activity).getNextStartedActivity());
        // After a crop error the screen stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void inResultModeATapReturnsTheFramePosition() {
        // Set before start so the activity opens in result mode.
        PickerState.pickForResult = true;
        FramesActivity activity = start();
        tap(activity, 3);

        // A tap returns RESULT_OK with the position and finishes the screen, and no source dialog
        // is shown.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("position", -1));
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
