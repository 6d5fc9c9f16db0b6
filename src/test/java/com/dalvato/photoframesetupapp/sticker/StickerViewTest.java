/*
 * Checks how StickerView places, picks and transforms stickers on a 200 by 200 view laid out by
 * hand. The test feeds multi-pointer events built by touch() straight into onTouchEvent. It then
 * reads each sticker's matrix through topLeft() and scale() to check where the sticker lies and
 * how large it is. The first sticker added is fitted to the view, and later ones are only shrunk
 * when they are wider than the view. A touch selects the topmost sticker under it, one finger
 * drags that sticker and two fingers scale it.
 */
package com.dalvato.photoframesetupapp.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {

    /**
     * Builds one event holding every pointer given as x,y pairs, with pointer ids 0, 1 and so on
     * in pair order; an odd trailing value is dropped because count is the length halved.
     */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event times are both 0, metaState and buttonState are 0, x and y precision are
        // 1, and device id, edge flags, source and flags are all 0.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * Maps the bitmap's own origin through the sticker matrix, giving the on-screen position of
     * the sticker's top-left corner.
     */
    private static float[] topLeft(StickerView.Sticker sticker) {
        float[] point = {0, 0};
        sticker.matrix.mapPoints(point);
        return point;
    }

    @Test
    public void photoFillsLaterStickersKeepTheirSizeTouchPicksTopmostMovesAndScales() {
        StickerView view = new StickerView(RuntimeEnvironment.getApplication());
        // Measures and lays out by hand so the view has its 200 by 200 size before any sticker is
        // added, since placement depends on it.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        view.addSticker(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        view.addSticker(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888));
        view.addSticker(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888));
        StickerView.Sticker bottom = view.stickers.get(0);
        StickerView.Sticker wide = view.stickers.get(1);
        StickerView.Sticker top = view.stickers.get(2);

        // The photo is fitted to the view, the wide one shrunk to its width, the small one kept.
        assertEquals(2f, scale(bottom), 0.01f);
        // 400 wide shrunk to the 200 wide view gives 0.5, so it shows as 200 by 50, centred
        // vertically at (200 - 50) / 2 = 75.
        assertEquals(0.5f, scale(wide), 0.01f);
        assertEquals(75, topLeft(wide)[1], 0.01f);
        // At 50 by 50 it already fits, so it keeps scale 1 and is centred at x = (200 - 50) / 2 =
        // 75.
        assertEquals(1f, scale(top), 0.01f);
        assertEquals(75, topLeft(top)[0], 0.01f);

        // The touch takes the top one and drags it right.
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // Point (100, 100) lies inside all three stickers, and the last one added wins.
        assertSame(top, view.getCurrentSticker());
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 100));
        view.onTouchEvent(touch(MotionEvent.ACTION_UP, 150, 100));
        // The 50 pixel move shifts the sticker's left edge from 75 to 125 while the photo below
        // stays at 0.
        assertEquals(125, topLeft(top)[0], 0.01f);
        assertEquals(0, topLeft(bottom)[0], 0.01f);

        // Where only the photo lies, two fingers spread from 100 to 200 apart double it.
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 20));
        // Point (50, 20) misses the small sticker (x 125 to 175) and the wide one (y 75 to 125),
        // so only the photo is hit.
        assertSame(bottom, view.getCurrentSticker());
        // The pointer index shifted into the action marks the second pointer, index 1, as the one
        // going down.
        view.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 20, 150, 20));
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 20, 200, 20));
        // The finger gap goes from 150 - 50 = 100 to 200 - 0 = 200, so the photo's scale of 2
        // doubles to 4 while the moved sticker stays put.
        assertEquals(4f, scale(bottom), 0.01f);
        assertEquals(125, topLeft(top)[0], 0.01f);
    }

    private static float scale(StickerView.Sticker sticker) {
        float[] values = new float[9];
        sticker.matrix.getValues(values);
        // Equal x and y factors confirm the scaling was uniform before the x factor is returned as
        // the sticker's scale.
        assertEquals(values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y], 0.001f);
        return values[Matrix.MSCALE_X];
    }
}
