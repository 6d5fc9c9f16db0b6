/*
 * Tests for the free-style editor, opened in setUp on a 60 by 40 PNG cut-out with position 2 and
 * from set to "crop". The first test checks that the cut-out becomes the only sticker and that
 * frames[2] is the background. It then opens the frame, background and sticker panels in turn,
 * checks that only that panel's list is visible, applies one item from each, and ends with
 * Touches.assertDoneShares. The second test goes through the text screen: PickerState.bitmap
 * carries the rendered text back, and the result adds it as a new sticker at scale 1.
 */
package com.dalvato.photoframesetupapp.freestyle.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.dalvato.photoframesetupapp.text.TextActivity;

import common.FrameResources;
import common.PickerState;
import data.FrameData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeEditingActivityActivityTest {

    private FreeEditingActivityActivity activity;

    @Before
    public void setUp() throws Exception {
        File cutOut = Touches.writePicture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "cut.png"),
                60, 40, Bitmap.CompressFormat.PNG);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeEditingActivityActivity.class)
                .putExtra("position", 2)
                .putExtra("imgPath", cutOut.getPath())
                .putExtra("from", "crop");
        activity = Robolectric.buildActivity(FreeEditingActivityActivity.class, intent).setup().get();
    }

    /**
     * Each panel click should show its own list and hide the other two, so the list passed in is
     * the only one expected to be VISIBLE.
     */
    private void assertOnlyVisible(View list) {
        for (View each : new View[]{activity.binding.frameRecyclerView,
                activity.binding.bgRecyclerView, activity.binding.stickerRecyclerView}) {
            assertEquals(each == list ? View.VISIBLE : View.GONE, each.getVisibility());
        }
    }

    @Test
    public void editsTheCutOutAndSharesTheSavedPicture() {
        assertEquals(1, activity.binding.stickerView.stickers.size());
        assertEquals(60, activity.binding.stickerView.stickers.get(0).bitmap.getWidth());
        // The background starts on FrameData.frames at the intent's position, so position 2 gives
        // frames[2].
        Touches.assertShows(activity.binding.bgImage, FrameData.frames[2]);

        activity.binding.frameLayouts.performClick();
        assertOnlyVisible(activity.binding.frameRecyclerView);
        Touches.tapItem(activity.binding.frameRecyclerView, 1);
        // The two lists index different arrays: the frame list uses FrameResources.frames and the
        // background list uses FrameData.frames.
        Touches.assertShows(activity.binding.frameImage, FrameResources.frames[1]);

        activity.binding.bgLayouts.performClick();
        assertOnlyVisible(activity.binding.bgRecyclerView);
        Touches.tapItem(activity.binding.bgRecyclerView, 3);
        Touches.assertShows(activity.binding.bgImage, FrameData.frames[3]);

        activity.binding.stickerLayouts.performClick();
        assertOnlyVisible(activity.binding.stickerRecyclerView);
        Touches.tapItem(activity.binding.stickerRecyclerView, 0);
        // The sticker from the cut-out plus the one just tapped makes two.
        assertEquals(2, activity.binding.stickerView.stickers.size());

        Touches.assertDoneShares(activity);
    }

    @Test
    public void textFromTextActivityBecomesASticker() {
        activity.binding.textLayouts.performClick();
        Intent text = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), text.getComponent().getClassName());

        // This static must be set before receiveResult, because the result intent passed below is
        // null and the shared field is the only way the bitmap reaches the editor.
        PickerState.bitmap = Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888);
        // 100 is passed as the result code, not RESULT_OK, so the editor's handler must accept
        // that code; the request code comes from the matching started intent.
        shadowOf(activity).receiveResult(text, 100, null);
        assertEquals(PickerState.bitmap, activity.binding.stickerView.getCurrentSticker().bitmap);
        float[] values = new float[9];
        activity.binding.stickerView.getCurrentSticker().matrix.getValues(values);
        // A scale of 1 means the text sticker is added at its own size rather than fitted to the
        // canvas.
        assertEquals(1f, values[Matrix.MSCALE_X], 0.001f);
        assertEquals(2, activity.binding.stickerView.stickers.size());
    }
}
