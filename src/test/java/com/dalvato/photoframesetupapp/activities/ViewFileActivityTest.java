/*
 * Tests for the saved-creations grid. writeFile puts one-byte files into the folder named after
 * app_name under the external files directory, which is where ViewFileActivity lists them. Each
 * test then builds the activity and checks which of the grid and the empty image is visible, how
 * many items the adapter holds, or that tapping an item opens ShareActivity with its path. The
 * last test writes its file only after a pause, which shows that the list is rebuilt on resume and
 * not only on create.
 */
package com.dalvato.photoframesetupapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.appsbytes.weddinganniversary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ViewFileActivityTest {

    private File writeFile(String name) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // The folder takes its name from the app_name string, so files written anywhere else leave
        // the grid empty.
        File dir = new File(context.getExternalFilesDir(null), context.getString(R.string.app_name));
        // mkdirs returns false when the folder already exists; that result is ignored because the
        // folder exists either way.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is one byte and not a decodable image, so the counts below show that the
            // listing filters by file name alone.
            out.write(1);
        }
        return file;
    }

    @Test
    public void gridShowsTheJpgFilesOnly() throws IOException {
        writeFile("Image_1.jpg");
        // The uppercase extension is counted as well, so the match ignores case; notes.txt is the
        // only file left out, which gives the count of 2.
        writeFile("Image_2.JPG");
        writeFile("notes.txt");
        ViewFileActivity activity = Robolectric.buildActivity(ViewFileActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.binding.cardRecycler.getVisibility());
        assertEquals(View.GONE, activity.binding.image.getVisibility());
        assertEquals(2, activity.binding.cardRecycler.getAdapter().getItemCount());
    }

    @Test
    public void noFilesShowsTheEmptyImage() {
        ViewFileActivity activity = Robolectric.buildActivity(ViewFileActivity.class).setup().get();
        assertEquals(View.GONE, activity.binding.cardRecycler.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.image.getVisibility());
    }

    @Test
    public void tapOpensShareWithThePath() throws IOException {
        File file = writeFile("Image_1.jpg");
        ViewFileActivity activity = Robolectric.buildActivity(ViewFileActivity.class).setup().get();
        RecyclerView recycler = activity.binding.cardRecycler;
        // Until it is measured and laid out, the recycler has no child views. An exact 1080 by
        // 1920 pass binds and places the first item so that getChildAt(0) is not null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        View child = recycler.getChildAt(0);
        // The touch lands at the center of the first child, so the hit falls inside that item.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart form a tap that ends well before a long press,
        // so the item's click listener fires.
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs any click work posted to the handler before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), started.getStringExtra("final_image_path"));
    }

    @Test
    public void imageSavedWhilePausedShowsOnResume() throws IOException {
        ActivityController<ViewFileActivity> controller = Robolectric.buildActivity(ViewFileActivity.class).setup();
        // Pausing first means the file is written after the scan in onCreate, so only a rescan on
        // resume can find it.
        controller.pause();
        File file = writeFile("Image_3.jpg");
        controller.resume();
        ViewFileActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.binding.cardRecycler.getVisibility());
        assertEquals(View.GONE, activity.binding.image.getVisibility());
        assertEquals(1, activity.binding.cardRecycler.getAdapter().getItemCount());
        // imagePaths holds absolute paths, which is why the written file's absolute path is the
        // one looked up.
        assertTrue(activity.imagePaths.contains(file.getAbsolutePath()));
    }
}
