/*
 * Checks the wallpaper grid screen: one grid item per entry in FrameImages.images, a tap that
 * opens WallpaperViewActivity on the tapped page, two banner ad views and the menu icon. A tap is
 * sent as raw down and up events at the item's centre, because the grid reacts to touches rather
 * than to clicks. The intent it starts is then used to build the viewer.
 */
package com.dalvato.photoframesetupapp.wallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.FrameImages;

@RunWith(RobolectricTestRunner.class)
public class WallpaperHomeActivityTest {

    @Test
    public void tapOnThirdWallpaperOpensViewerOnThatPage() {
        WallpaperHomeActivity activity = Robolectric.buildActivity(WallpaperHomeActivity.class).setup().get();
        RecyclerView recycler = activity.binding.wallpaperRecycleView;
        assertEquals(FrameImages.images.length, recycler.getAdapter().getItemCount());
        // Position 2 must already be laid out after setup, otherwise findViewByPosition returns
        // null.
        View third = recycler.getLayoutManager().findViewByPosition(2);
        float x = third.getLeft() + third.getWidth() / 2f, y = third.getTop() + third.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperViewActivity.class.getName(), started.getComponent().getClassName());
        // The tapped adapter position travels in the selectedFramePosition extra, with -1 as the
        // fallback if it is missing.
        assertEquals(2, started.getIntExtra("selectedFramePosition", -1));
        // Building the viewer from that same intent shows that the extra selects the pager's first
        // page.
        WallpaperViewActivity viewer = Robolectric.buildActivity(WallpaperViewActivity.class, started).setup().get();
        assertEquals(2, viewer.binding.viewPager.getCurrentItem());
    }

    @Test
    public void bannersAreAddedAndMenuIconFinishes() {
        WallpaperHomeActivity activity = Robolectric.buildActivity(WallpaperHomeActivity.class).setup().get();
        // Setup fills each banner container with one ad view, one from each of the two imported ad
        // libraries.
        assertTrue(activity.binding.admobBannerLayout.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertTrue(activity.binding.bannerContainer.getChildAt(0) instanceof com.facebook.ads.AdView);
        activity.binding.menuIcon.performClick();
        assertTrue(activity.isFinishing());
    }
}
