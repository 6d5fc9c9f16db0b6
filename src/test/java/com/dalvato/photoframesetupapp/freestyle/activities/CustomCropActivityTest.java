/*
 * Tests for the freehand crop screen, launched in setUp on a 100 by 100 PNG with position 4.
 * traceSquareAndCut drags a closed square on the cropping view and selects the cut action, which
 * shows a dialog. Its exit button drives the feathered cut and its cancel button the plain cut.
 * editorIntent checks that either way the screen opens FreeEditingActivityActivity, carries the
 * position, passes the path held in PickerState.croppedImagePath, and finishes. The reset test
 * checks that cut with an empty path only toasts.
 */
package com.dalvato.photoframesetupapp.freestyle.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.appsbytes.weddinganniversary.R;

import common.PickerState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomCropActivityTest {

    private CustomCropActivity activity;

    @Before
    public void setUp() throws Exception {
        File photo = Touches.writePicture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png"),
                100, 100, Bitmap.CompressFormat.PNG);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomCropActivity.class)
                .putExtra("imageUri", Uri.fromFile(photo).toString())
                .putExtra("position", 4);
        activity = Robolectric.buildActivity(CustomCropActivity.class, intent).setup().get();
    }

    /** Traces the square from (20,20) to (80,80) on the cropping view and cuts. */
    private void traceSquareAndCut() {
        // The corners (20,20), (80,20), (80,80) and (20,80) outline a 60 by 60 square on the view.
        Touches.drag(activity.cv, 20, 20, 80, 20, 80, 80, 20, 80);
        // Selecting the bottom navigation item runs its listener the same way a tap would.
        activity.binding.bottomNavigation.setSelectedItemId(R.id.action_cut);
    }

    private Intent editorIntent() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FreeEditingActivityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("position", -1));
        // The path extra must equal the static PickerState.croppedImagePath, so the cut has to set
        // that shared field before it starts the editor.
        assertEquals(PickerState.croppedImagePath, next.getStringExtra("imgPath"));
        assertTrue(activity.isFinishing());
        return next;
    }

    @Test
    public void featheredCutSavesPngAndOpensTheEditor() {
        traceSquareAndCut();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();

        String path = editorIntent().getStringExtra("imgPath");
        assertTrue(path.endsWith(".png"));
        assertNotNull(BitmapFactory.decodeFile(path));
    }

    @Test
    public void plainCutIsTrimmedToThePath() {
        // One red dot at (25,25) on the photo lies 5 px in from the corner of the cut.
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // Replacing sourceBitmap after setup changes what the cut reads from, so the known red dot
        // can be found again in the trimmed result.
        photo.setPixel(25, 25, Color.RED);
        activity.cv.sourceBitmap = photo;
        traceSquareAndCut();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();

        Bitmap cut = BitmapFactory.decodeFile(editorIntent().getStringExtra("imgPath"));
        // Trimmed to the square's bounds, the cut is 80 − 20 = 60 px each way, and the dot at
        // (25,25) lands at (25 − 20, 25 − 20) = (5,5).
        assertEquals(60, cut.getWidth());
        assertEquals(60, cut.getHeight());
        assertEquals(Color.RED, cut.getPixel(5, 5));
    }

    @Test
    public void resetClearsThePathSoCutAsksForAnArea() {
        // Only three points are dragged; reset is expected to clear the path whether or not it was
        // closed.
        Touches.drag(activity.cv, 20, 20, 80, 20, 80, 80);
        activity.binding.bottomNavigation.setSelectedItemId(R.id.action_rest);
        assertTrue(activity.cv.getPath().isEmpty());

        activity.binding.bottomNavigation.setSelectedItemId(R.id.action_cut);
        assertEquals("Please select area to crop", ShadowToast.getTextOfLatestToast());
        // No dialog was shown and nothing was started, so the empty path stops the cut before
        // either step.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
