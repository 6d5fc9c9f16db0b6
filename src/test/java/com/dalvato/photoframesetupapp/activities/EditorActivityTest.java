/*
 * Drives EditorActivity under Robolectric, opening it on a cached 40x20 JPEG with frame position
 * 2. The photo is the first sticker in the editor's StickerView, and further stickers, sparkles
 * and text bitmaps are added to the same view. The tests cover the frame picker through
 * FramesActivity and the static PickerState flag, flip, effects, the sticker and sparkle lists,
 * text, saving and the back button. List taps are sent as real down and up touch events, and
 * colours are compared with near to allow for JPEG loss.
 */
package com.dalvato.photoframesetupapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.appsbytes.weddinganniversary.R;
import com.dalvato.photoframesetupapp.sticker.StickerView;
import com.dalvato.photoframesetupapp.text.TextActivity;

import common.FrameResources;
import common.PickerState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Native graphics is needed so that drawn and filtered pixels hold real colours for the
 * assertions.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {

    private EditorActivity activity;

    /** Opens the editor on a 40x20 JPEG, red on the left half and blue on the right, in frame 2. */
    @Before
    public void openEditor() throws Exception {
        // The bitmap is filled blue first and then columns 0 to 19 are painted red, so x 5 is red
        // and x 25 is blue.
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        new Canvas(photo).drawColor(Color.BLUE);
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 20; y++) {
                photo.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cropped.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the colours close to pure red and blue, though near still allows a
            // margin.
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra("position", 2).putExtra("imageUri", Uri.fromFile(file).toString());
        activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        // Runs work posted to the main thread so the photo and the frame are loaded before a test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private StickerView stickers() {
        return activity.binding.singleImageStickerView;
    }

    /**
     * Each channel must be within 39 of the target; for 255,0,0 a pixel of 230,20,10 passes, since
     * 25, 20 and 10 are all under 40.
     */
    private static boolean near(int color, int r, int g, int b) {
        return Math.abs(Color.red(color) - r) < 40 && Math.abs(Color.green(color) - g) < 40
                && Math.abs(Color.blue(color) - b) < 40;
    }

    private boolean frameShown(int position) {
        Bitmap shown = ((BitmapDrawable) activity.binding.ivFrame.getDrawable()).getBitmap();
        // sameAs compares pixels, so the ImageView's bitmap must equal a fresh decode of
        // frames[position] at the same size.
        return shown.sameAs(BitmapFactory.decodeResource(activity.getResources(), FrameResources.frames[position]));
    }

    private void tapItem(RecyclerView recycler, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt takes a child index, which matches the adapter position only while the list
        // is unscrolled.
        View child = recycler.getChildAt(position);
        float x = (child.getLeft() + child.getRight()) / 2f;
        float y = (child.getTop() + child.getBottom()) / 2f;
        long time = SystemClock.uptimeMillis();
        // Down and then up 50 ms later at one point reads as a single tap, not a long press or a
        // scroll.
        recycler.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void opensPhotoInFrameAndFrameToolShowsTheFrameHandedBack() {
        // The photo is the only sticker at the start.
        assertEquals(1, stickers().stickers.size());
        Bitmap photo = stickers().stickers.get(0).bitmap;
        // Pixel (5,10) lies in the red half of the photo.
        assertTrue(near(photo.getPixel(5, 10), 255, 0, 0));
        assertTrue(frameShown(2));

        // Cleared first so the assertion below proves that the frame tool set the flag.
        PickerState.pickForResult = false;
        activity.binding.frameLayout.performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FramesActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(PickerState.pickForResult);

        // Answering with position 5 must clear the flag and replace the frame shown.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("position", 5));
        assertFalse(PickerState.pickForResult);
        assertTrue(frameShown(5));
    }

    @Test
    public void flipMirrorsThePhoto() {
        StickerView view = stickers();
        // Renders the whole view before and after the flip into bitmaps of the view's size.
        Bitmap before = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(before));
        activity.binding.flipLayout.performClick();
        Bitmap after = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(after));

        // A quarter across the view is red before the flip; mirroring brings the blue half there.
        int x = view.getWidth() / 4;
        int y = view.getHeight() / 2;
        assertTrue(near(before.getPixel(x, y), 255, 0, 0));
        assertTrue(near(after.getPixel(x, y), 0, 0, 255));
        assertEquals("Flip", activity.binding.optionText.getText().toString());
    }

    @Test
    public void effectsFilterTheOriginalPhoto() {
        activity.binding.effectLayout.performClick();
        assertEquals(View.VISIBLE, activity.binding.effectRecyclerView.getVisibility());
        // The same sticker object is read after each filter, so the effects must replace the
        // bitmap on this sticker.
        StickerView.Sticker photo = stickers().stickers.get(0);

        // Item 1 is expected to give gray: red, green and blue within 2 of each other.
        tapItem(activity.binding.effectRecyclerView, 1);
        int gray = photo.bitmap.getPixel(5, 10);
        assertEquals(Color.red(gray), Color.green(gray), 2);
        assertEquals(Color.green(gray), Color.blue(gray), 2);

        // Invert after gray inverts the original red, not the gray: cyan.
        tapItem(activity.binding.effectRecyclerView, 3);
        // Inverting the original 255,0,0 gives 0,255,255.
        assertTrue(near(photo.bitmap.getPixel(5, 10), 0, 255, 255));
    }

    @Test
    public void stickerAndSparkleTapsAddThoseImages() {
        activity.binding.stickerLayout.performClick();
        assertEquals(View.VISIBLE, activity.binding.stickerRecyclerView.getVisibility());
        // Item 1 adds FrameResources.stickers[1] as a second sticker and makes it the current one.
        tapItem(activity.binding.stickerRecyclerView, 1);
        assertEquals(2, stickers().stickers.size());
        assertTrue(stickers().getCurrentSticker().bitmap.sameAs(
                BitmapFactory.decodeResource(activity.getResources(), FrameResources.stickers[1])));
        // The sticker keeps its own size, centred over the photo.
        StickerView.Sticker sticker = stickers().getCurrentSticker();
        // Mapping the bitmap bounds through the sticker's matrix gives the rectangle it is drawn
        // in, in view coordinates.
        RectF drawn = new RectF(0, 0, sticker.bitmap.getWidth(), sticker.bitmap.getHeight());
        sticker.matrix.mapRect(drawn);
        // Drawn width equal to the bitmap width means a scale of 1.
        assertEquals(sticker.bitmap.getWidth(), drawn.width(), 0.01f);
        assertTrue(drawn.width() < stickers().getWidth());
        // The centre sits at half the view width; for a 400-pixel view that is 200.
        assertEquals(stickers().getWidth() / 2f, drawn.centerX(), 0.01f);

        activity.binding.sparkleLayout.performClick();
        // Opening sparkles hides the sticker list, so only one tool list is visible at a time.
        assertEquals(View.GONE, activity.binding.stickerRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.sparkleRecyclerView.getVisibility());
        tapItem(activity.binding.sparkleRecyclerView, 0);
        assertTrue(stickers().getCurrentSticker().bitmap.sameAs(
                BitmapFactory.decodeResource(activity.getResources(), FrameResources.sparkles[0])));
        // Photo, sticker and sparkle make three.
        assertEquals(3, stickers().stickers.size());

        // A second click on the same tool hides its list.
        activity.binding.sparkleLayout.performClick();
        assertEquals(View.GONE, activity.binding.sparkleRecyclerView.getVisibility());
    }

    @Test
    public void textToolAddsTheTextBitmapOnlyOnResult100() {
        activity.binding.editLayout.performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TextActivity.class.getName(), started.getComponent().getClassName());

        // The text bitmap travels through the static PickerState.bitmap, not the result Intent,
        // and assertSame later proves the editor adds this very object.
        PickerState.bitmap = Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888);
        // A cancelled result adds nothing, even with the bitmap set.
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertEquals(1, stickers().stickers.size());
        // Result code 100, not RESULT_OK (-1), is what adds the text.
        shadowOf(activity).receiveResult(started, 100, null);
        assertEquals(2, stickers().stickers.size());
        assertSame(PickerState.bitmap, stickers().getCurrentSticker().bitmap);
    }

    @Test
    public void saveWritesJpegIntoCreationsAndOpensShare() throws Exception {
        activity.binding.saveButton.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The saved path comes back in the share Intent's final_image_path extra.
        File saved = new File(share.getStringExtra("final_image_path"));
        // The folder is named after the app_name string, under the app's external files directory.
        assertEquals(new File(activity.getExternalFilesDir(null), activity.getString(R.string.app_name)),
                saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg"));
        try (FileInputStream in = new FileInputStream(saved)) {
            // A non-null decode shows that the file holds a readable image.
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }

    @Test
    public void backFinishes() {
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
