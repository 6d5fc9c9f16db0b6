/*
 * Robolectric tests for the launcher screen. launch resolves the package's own launch intent,
 * checks that it names MainActivity, and only then builds and sets up the activity. tap clicks a
 * card and returns the intent that click started. The first test renders the window to
 * target/home.png, checks the title and the banner holder, and follows every card to the screen or
 * link it opens. The second gives only the web store page a resolver, so the rate card has to fall
 * back to it. PickerState is shared static state, so the test seeds it before tapping the frames
 * card.
 */
package com.dalvato.photoframesetupapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.appsbytes.weddinganniversary.R;
import com.dalvato.photoframesetupapp.freestyle.activities.FreeStyleHomeActivity;
import com.dalvato.photoframesetupapp.wallpaper.activities.WallpaperHomeActivity;

import common.PickerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    private MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Using the package's launch intent rather than a plain class intent also checks that the
        // manifest marks MainActivity as the launcher; with no launcher entry this returns null
        // and the next line throws.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private Intent tap(MainActivity activity, View card) {
        // A click counts only on a card that is shown and laid out with a nonzero size;
        // performClick by itself would also fire on a hidden or zero-sized view.
        assertTrue(card.isShown() && card.getWidth() > 0 && card.getHeight() > 0);
        card.performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so each tap reads
        // only what its own click started, or null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the launcher, writes target/home.png and follows every card. */
    @Test
    public void startsHomeAndCardsOpenTheirScreens() throws Exception {
        MainActivity activity = launch();
        View decor = activity.getWindow().getDecorView();
        // The decor view is sized once setup() has run; a zero width or height here would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must exist when
        // the test runs, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(new File("target", "home.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        assertEquals(activity.getString(R.string.app_name), activity.binding.title.getText().toString());
        // After setup the banner container is expected to hold exactly one child view.
        assertEquals(1, activity.binding.admobBanner.getChildCount());

        // The flag is set to true first so the assertion after the tap proves that the frames card
        // clears it, instead of passing on a leftover false.
        PickerState.pickForResult = true;
        assertEquals(FramesActivity.class.getName(),
                tap(activity, activity.binding.framesCardLayout).getComponent().getClassName());
        assertFalse(PickerState.pickForResult);
        assertEquals(FreeStyleHomeActivity.class.getName(),
                tap(activity, activity.binding.freeStyleCardLayout).getComponent().getClassName());
        assertEquals(WallpaperHomeActivity.class.getName(),
                tap(activity, activity.binding.setWallCardLayout).getComponent().getClassName());
        assertEquals(ViewFileActivity.class.getName(),
                tap(activity, activity.binding.creationsCardLayout).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(),
                tap(activity, activity.binding.appAboutLayout).getComponent().getClassName());

        // Robolectric does not check resolvers by default, so the first link the card tries, the
        // market link, is the one recorded.
        Intent rate = tap(activity, activity.binding.rateUsCardLayout);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=com.appsbytes.weddinganniversary"), rate.getData());
        Intent policy = tap(activity, activity.binding.policyLayout);
        assertEquals(Uri.parse(activity.getString(R.string.privacy_policy_url)), policy.getData());
    }

    /** Without a store app, rate us opens the store's web page. */
    @Test
    public void rateUsFallsBackToTheWebStore() {
        MainActivity activity = launch();
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities(true), startActivity throws ActivityNotFoundException for any
        // intent that nothing resolves. The market link has no resolver, and that is what sends
        // the rate card to its web fallback.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Only the web intent gets a resolver, so of the two rate links only the web one can
        // start.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);

        // Only the data Uri is compared; the action of the fallback intent is not checked here.
        assertEquals(web.getData(), tap(activity, activity.binding.rateUsCardLayout).getData());
    }
}
