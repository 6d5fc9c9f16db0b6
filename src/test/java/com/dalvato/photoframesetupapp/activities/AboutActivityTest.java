/*
 * Starts AboutActivity under Robolectric and checks that it shows the app name string and an exact
 * version label. It then clicks the toolbar's up button and expects the activity to finish.
 */
package com.dalvato.photoframesetupapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageButton;
import android.widget.TextView;

import com.appsbytes.weddinganniversary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsNameAndVersionAndUpFinishes() {
        // setup runs the activity through create, start and resume so the views are laid out.
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        AboutActivity activity = controller.get();
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) activity.findViewById(R.id.app_name_txt)).getText().toString());
        // Exact text, so changing the version or the label format breaks this check.
        assertEquals("Version: 1.11", ((TextView) activity.findViewById(R.id.app_version)).getText().toString());
        // The up arrow is found as an ImageButton child of the toolbar rather than by id, and
        // every such child is clicked.
        for (int i = 0; i < activity.binding.toolbar.getChildCount(); i++) {
            if (activity.binding.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.binding.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
