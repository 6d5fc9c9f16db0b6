/*
 * A single test walks the shape screen. It opens ShapesActivity on a 120 by 80 JPEG with position
 * 1, checks that the photo lands in CanvasBitmapZoom's static sourceBitmap, and checks that shape
 * 1 is shown. It then pinches to double the zoom and checks the exported bitmap's size, and that
 * exporting leaves the on-screen matrix unchanged. After checking the shape list's layout, it
 * picks shape 3 and ends with Touches.assertDoneShares. twoFingers builds the two-pointer events
 * that the pinch needs.
 */
package com.dalvato.photoframesetupapp.freestyle.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvato.photoframesetupapp.freestyle.views.CanvasBitmapZoom;

import data.FrameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapesActivityTest {

    /** A two-pointer event with both fingers on the line y = 100. */
    private static MotionEvent twoFingers(long time, int action, float x0, float x1) {
        // Pointer ids default to 0, so only the second pointer needs its id set to 1.
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(),
                new MotionEvent.PointerProperties()};
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x0;
        coords[1].x = x1;
        coords[0].y = coords[1].y = 100;
        // After the coordinates come metaState 0, buttonState 0, x and y precision 1, deviceId 0,
        // edgeFlags 0, source 0 and flags 0.
        return MotionEvent.obtain(time, time, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void photoScalesUnderTheShapeAndIsShared() throws Exception {
        File photo = Touches.writePicture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg"),
                120, 80, Bitmap.CompressFormat.JPEG);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShapesActivity.class)
                .putExtra("position", 1)
                .putExtra("imageUri", Uri.fromFile(photo).toString());
        ShapesActivity activity = Robolectric.buildActivity(ShapesActivity.class, intent).setup().get();
        // The static field is read right after setup, so the photo must be loaded while the
        // activity is created.
        assertEquals(120, CanvasBitmapZoom.sourceBitmap.getWidth());
        Touches.assertShows(activity.binding.shapeImage, FrameData.frames[1]);

        // Fingers 50 px apart spread to 100 px: the photo doubles.
        long t = SystemClock.uptimeMillis();
        CanvasBitmapZoom view = activity.binding.myView;
        // The first finger goes down alone at (100,100) before the second one joins.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The pointer index 1 is shifted into the action to mark the second finger's down; the
        // fingers are at x = 100 and x = 150, 50 px apart.
        view.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 150));
        // The move puts the fingers at 75 and 175, 100 px apart, so the pinch ratio is 100 / 50 =
        // 2 on both axes.
        view.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, 75, 175));
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        assertEquals(2f, values[Matrix.MSCALE_X], 0.001f);
        assertEquals(2f, values[Matrix.MSCALE_Y], 0.001f);

        // A copy at the photo's zoom fills its size and leaves the zoom on screen; turned a
        // quarter, it keeps that size.
        Bitmap copy = view.getBitmap();
        // The copy is sized by the photo's scale: 120 × 2 = 240 wide and 80 × 2 = 160 high.
        assertEquals(240, copy.getWidth());
        assertEquals(160, copy.getHeight());
        // (235,155), near the bottom-right corner, is opaque, so the photo fills the whole copy
        // with no transparent margin.
        assertEquals(255, Color.alpha(copy.getPixel(235, 155)));
        view.getImageMatrix().getValues(values);
        // Reading the matrix again after getBitmap shows the export did not reset the zoom on
        // screen.
        assertEquals(2f, values[Matrix.MSCALE_X], 0.001f);
        // A quarter turn applied to the image matrix must leave the copy's width at 240.
        view.getImageMatrix().postRotate(90);
        assertEquals(240, view.getBitmap().getWidth());

        // The shapes show side by side, each as high as the list.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView shapes = activity.binding.frameRecyclerView;
        View first = shapes.getChildAt(0);
        assertTrue(shapes.getChildCount() > 2);
        // Each item is narrower than half the list, so more than two fit side by side.
        assertTrue(first.getWidth() < shapes.getWidth() / 2);
        // The item's height plus twice its top margin must fill the list's height inside its
        // padding, which holds when the top and bottom margins are equal.
        assertEquals(shapes.getHeight() - shapes.getPaddingTop() - shapes.getPaddingBottom(),
                first.getHeight() + 2 * ((ViewGroup.MarginLayoutParams) first.getLayoutParams()).topMargin);
        Touches.tapItem(activity.binding.frameRecyclerView, 3);
        // Tapping shape 3 shows FrameData.frames[3] in the shape view.
        Touches.assertShows(activity.binding.shapeImage, FrameData.frames[3]);

        Touches.assertDoneShares(activity);
    }
}
