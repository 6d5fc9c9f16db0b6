/*
 * Draws a CircularTextView at 100 by 100 px into a bitmap and samples pixels to check for a white
 * disc inside a red ring of the stroke width, with nothing drawn outside the circle.
 */
package com.dalvato.photoframesetupapp.classes;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircularTextViewTest {

    @Test
    public void drawsARingOfTheStrokeWidth() {
        CircularTextView view = new CircularTextView(RuntimeEnvironment.getApplication());
        view.setSolidColor("#FFFFFF");
        view.setStrokeColor("#FF0000");
        view.setStrokeWidth(6); // density 1 (mdpi): 6 px
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        // x = 2 at mid-height falls inside the 6 px ring on the left edge; (50,97) is the matching
        // point on the bottom edge, 3 px in.
        assertEquals(Color.RED, bitmap.getPixel(2, 50));
        assertEquals(Color.RED, bitmap.getPixel(50, 97));
        // x = 10 is past the 6 px ring, so it shows the white fill.
        assertEquals(Color.WHITE, bitmap.getPixel(10, 50));
        assertEquals(Color.WHITE, bitmap.getPixel(50, 50));
        // The corner at (1,1) lies outside the circle, so it stays transparent.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(1, 1));
    }
}
