/*
 * Drives TextActivity through a text-entry dialog, three seek bars, three option rows and the Done
 * and Cancel paths. open() builds the activity through resume and keeps the dialog it shows at
 * once. The tests then act on that dialog or on the activity's binding views and check the preview
 * TextView. Done hands the rendered preview to the caller through the static PickerState.bitmap
 * with result code 100. Cancel finishes with RESULT_CANCELED and leaves no bitmap there.
 */
package com.dalvato.photoframesetupapp.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.appsbytes.weddinganniversary.R;

import common.PickerState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextActivityTest {

    private TextActivity activity;
    private Dialog dialog;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(TextActivity.class).setup().get();
        // The newest dialog right after setup is the one the activity opens on start.
        dialog = ShadowDialog.getLatestDialog();
    }

    @Test
    public void dialogOkSetsTrimmedText() {
        ((EditText) dialog.findViewById(R.id.editText1)).setText("  Hi  ");
        dialog.findViewById(R.id.editokbutton).performClick();
        // OK copies the entered text into the preview with its leading and trailing spaces
        // removed, and closes the dialog.
        assertEquals("Hi", activity.binding.textPreview.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sizeShadowAndSpacingBarsChangeThePreview() {
        float density = activity.getResources().getDisplayMetrics().density;
        activity.binding.textSizeSeekBar.setProgress(14);
        // Progress 14 is expected to give a 24 dp text size, so it is compared against 24 times
        // the display density.
        assertEquals(24 * density, activity.binding.textPreview.getTextSize(), 0.01f);

        // Blur progress maps one to one onto the preview's shadow radius, and spacing progress
        // onto its letter spacing.
        activity.binding.blurSeekBar.setProgress(5);
        assertEquals(5f, activity.binding.textPreview.getShadowRadius(), 0.01f);

        activity.binding.spaceSeekBar.setProgress(3);
        assertEquals(3f, activity.binding.textPreview.getLetterSpacing(), 0.01f);
    }

    @Test
    public void patternFontAndColourTapsApply() {
        activity.binding.shaderLayout.performClick();
        RecyclerView patterns = activity.binding.textShaderRecyclerView;
        assertEquals(View.VISIBLE, patterns.getVisibility());
        // Running the main looper lets the newly shown RecyclerView lay out its cells before one
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View cell = patterns.getChildAt(0);
        float x = (cell.getLeft() + cell.getRight()) / 2f;
        float y = (cell.getTop() + cell.getBottom()) / 2f;
        long time = SystemClock.uptimeMillis();
        // A down and up at the cell centre make a real tap, since the list acts on touch events
        // rather than on performClick.
        patterns.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        patterns.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Choosing a pattern puts a BitmapShader on the preview's paint.
        assertTrue(activity.binding.textPreview.getPaint().getShader() instanceof BitmapShader);

        activity.binding.fontLayout.performClick();
        assertEquals(View.VISIBLE, activity.binding.fontItemLayout.getVisibility());
        // Opening the font row hides the pattern list, so only one option row shows at a time.
        assertEquals(View.GONE, patterns.getVisibility());
        Typeface before = activity.binding.textPreview.getTypeface();
        activity.fontLayout.getChildAt(1).performClick();
        assertNotSame(before, activity.binding.textPreview.getTypeface());
        // The second font becomes fontIndex 1 and sets a new Typeface object on the preview.
        assertEquals(1, activity.fontIndex);

        activity.binding.colorLayout.performClick();
        assertEquals(View.VISIBLE, activity.binding.colorItemLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.fontItemLayout.getVisibility());
        // The click goes to the card view inside the third colour cell, which is the view that
        // takes the click.
        activity.colorLayout.getChildAt(2).findViewById(R.id.card_view).performClick();
        assertEquals(Color.parseColor("#f47b1e"), activity.binding.textPreview.getCurrentTextColor());
        // Picking a colour sets that text colour and removes the pattern shader, so the colour is
        // what shows.
        assertNull(activity.binding.textPreview.getPaint().getShader());
    }

    @Test
    public void doneReturns100WithBitmapOfThePreview() {
        // OK is pressed with the dialog's default text so the preview has content to render before
        // Done.
        dialog.findViewById(R.id.editokbutton).performClick();
        shadowOf(activity).clickMenuItem(R.id.text_done);
        assertEquals(100, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertTrue(PickerState.bitmap.getWidth() > 0);
        // The bitmap has the preview's measured width and height.
        assertEquals(activity.binding.textPreview.getMeasuredWidth(), PickerState.bitmap.getWidth());
        assertEquals(activity.binding.textPreview.getMeasuredHeight(), PickerState.bitmap.getHeight());
    }

    @Test
    public void cancelFinishesWithoutBitmap() {
        dialog.findViewById(R.id.editcancelbutton).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Cancel from the dialog finishes the activity without putting a bitmap in PickerState.
        assertNull(PickerState.bitmap);
    }
}
