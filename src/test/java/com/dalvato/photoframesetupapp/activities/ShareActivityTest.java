/*
 * Tests for the share screen. Each test starts from setUp, which writes a 20 by 10 solid blue JPEG
 * into the cache directory and launches ShareActivity with that file's absolute path under the
 * "final_image_path" extra. One test checks that the preview decodes that file. The others click a
 * share button and read back the started intent or the toast. Whether the messaging button sends
 * or toasts depends on what the test has installed in Robolectric's package manager.
 */
package com.dalvato.photoframesetupapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.appsbytes.weddinganniversary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    private ShareActivity activity;

    @Before
    public void setUp() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "Image_1.jpg");
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        // One solid color keeps JPEG loss small, and the tolerance of 8 in the pixel checks
        // absorbs what remains.
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Intent intent = new Intent(context, ShareActivity.class).putExtra("final_image_path", file.getAbsolutePath());
        activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheImageOfThePath() {
        // The cast only succeeds if the preview is set from a bitmap; any other drawable type
        // fails here with ClassCastException.
        Bitmap shown = ((BitmapDrawable) activity.binding.shareImage.getDrawable()).getBitmap();
        assertEquals(20, shown.getWidth());
        assertEquals(10, shown.getHeight());
        // (10,5) is the center of the 20 by 10 image, away from the edges where JPEG blocks can
        // bleed.
        int pixel = shown.getPixel(10, 5);
        assertEquals(0, Color.red(pixel), 8);
        assertEquals(255, Color.blue(pixel), 8);
    }

    @Test
    public void moreOpensAChooserAroundAnImageSend() {
        activity.binding.moreShare.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, so the test unwraps it before
        // checking the action, the MIME type and the stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // Only the presence of a stream Uri is checked, not its scheme or the file it points to.
        assertNotNull(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void whatsappSendsToItsPackageWhenInstalled() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        // Registering the package makes the app's installed check pass, so the click sends an
        // intent bound to that package with setPackage instead of toasting.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        activity.binding.whatsappShare.performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("image/*", send.getType());
        assertNotNull(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void whatsappMissingShowsToastAndStartsNothing() {
        // No package is installed in this test, so the click takes the not-installed branch: a
        // toast and no started activity.
        activity.binding.whatsappShare.performClick();
        assertEquals(activity.getString(R.string.app_not_installed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
