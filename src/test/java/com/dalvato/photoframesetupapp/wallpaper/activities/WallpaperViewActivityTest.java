/*
 * Drives WallpaperViewActivity, opened through open() with a page position in its
 * selectedFramePosition extra. setupMedia() registers an in-memory images provider under the
 * MediaStore authority. It also hooks byte streams to rows 1 and 2, so each test can count the
 * rows the activity inserts and the bytes it writes into them. The tests cover paging with the
 * next and previous buttons, saving with and without the images permission, sharing through a
 * chooser or to a chosen installed package, and applying a wallpaper. WallpaperShadow records
 * every bitmap handed to WallpaperManager.setBitmap, keyed by the flag it was set for.
 */
package com.dalvato.photoframesetupapp.wallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.appsbytes.weddinganniversary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import util.FrameImages;

@RunWith(RobolectricTestRunner.class)
public class WallpaperViewActivityTest {

    /** A MediaStore images table in memory. */
    public static class MediaProvider extends ContentProvider {
        /**
         * An in-memory database, created again in each onCreate, so rows never carry over to
         * another provider instance.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // Only _id is typed; as its INTEGER PRIMARY KEY the first inserted row gets id 1,
            // which is the row whose stream setupMedia registers first.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, relative_path, title, _display_name, mime_type, date_added, datetaken, date_modified, is_pending)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The uri is ignored, so every query reads the same images table.
            return db.query("images", projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Appends the new SQLite row id to whatever uri the caller inserted into, so ids match
            // the uris that setupMedia registered.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing but report one row, and deletes report none.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /**
     * Robolectric 4.18.1's own WallpaperManager shadow names an SDK 36 class and fails to load on
     * SDK 35; this one keeps the bitmap set for each flag.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Static and shared by every test run with this shadow, so a test must clear it before
         * use.
         */
        static final Map<Integer, Bitmap> wallpapers = new HashMap<>();

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
            // A second call with the same flag replaces the earlier bitmap, so the map holds the
            // latest bitmap for each flag.
            wallpapers.put(which, bitmap);
            return 1;
        }
    }

    private static WallpaperViewActivity open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperViewActivity.class)
                .putExtra("selectedFramePosition", position);
        // setup() takes the activity through create, start and resume, so the pager is ready to
        // use.
        return Robolectric.buildActivity(WallpaperViewActivity.class, intent).setup().get();
    }

    /** The media table, each of its first two rows written into a stream in memory. */
    private static List<ByteArrayOutputStream> setupMedia() {
        // Must run before the activity saves, since inserts go to whatever provider serves the
        // MediaStore authority.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        List<ByteArrayOutputStream> files = new ArrayList<>();
        for (int id = 1; id <= 2; id++) {
            files.add(new ByteArrayOutputStream());
            // Bytes the activity writes to an image row's uri land in that row's stream; list
            // index id - 1 holds row id.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), files.get(id - 1));
        }
        return files;
    }

    private static void grantMediaImages() {
        // Granted on the application, so the activity's permission check passes and no request is
        // made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Robolectric draws no frames by itself; the pager's smooth scroll advances as the window is drawn. */
    private static void drawFrames(Activity activity) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 60 steps of 16 ms give about 960 ms of looper time, each followed by a draw that lets
        // the scroll move forward.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    private static void clickPositive(Dialog dialog) {
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the click posted to the main looper, such as starting an activity.
        ShadowLooper.idleMainLooper();
    }

    private static Intent sentIntent(WallpaperViewActivity activity) {
        // The activity is expected to wrap a single ACTION_SEND of an image stream in a chooser;
        // the inner intent is returned for further checks.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        return send;
    }

    @Test
    public void nextAndPreviousMoveOnePageAndNextHidesOnLastPage() {
        int last = FrameImages.images.length - 1;
        // Starting one page before the last lets a single next reach the end.
        WallpaperViewActivity activity = open(last - 1);
        activity.binding.nextButton.performClick();
        drawFrames(activity);
        // Without drawFrames the smooth scroll would not advance and the current item would not
        // yet have changed.
        assertEquals(last, activity.binding.viewPager.getCurrentItem());
        assertEquals(View.GONE, activity.binding.nextButton.getVisibility());

        activity.binding.previousButton.performClick();
        drawFrames(activity);
        assertEquals(last - 1, activity.binding.viewPager.getCurrentItem());
        // Stepping back from the last page shows the next button again.
        assertEquals(View.VISIBLE, activity.binding.nextButton.getVisibility());
    }

    @Test
    public void saveWritesTheImageOnceIntoTheAppsPicturesFolder() {
        ByteArrayOutputStream written = setupMedia().get(0);
        grantMediaImages();
        // Position 3 is saved under the display name Image3.jpg.
        WallpaperViewActivity activity = open(3);
        activity.binding.saveButton.performClick();
        // The byte count after the first save is taken so the second save can be checked against
        // it.
        int size = written.size();
        activity.binding.saveButton.performClick();

        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                new String[]{"_id", "relative_path"}, "_display_name = ?", new String[]{"Image3.jpg"}, null);
        // Two saves leave a single row, so a picture that is already saved is not inserted again.
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(1, cursor.getLong(0));
        // Row id 1 is the first insert, placed under Pictures in a folder named after the app.
        assertEquals("Pictures/" + activity.getString(R.string.app_name), cursor.getString(1));
        assertTrue(size > 0);
        // A second save writes no more bytes into the row's stream.
        assertEquals(size, written.size());
    }

    @Test
    public void saveAsksForThePermissionAndResumesOnlyWhenGranted() {
        setupMedia();
        WallpaperViewActivity activity = open(0);
        activity.binding.saveButton.performClick();
        // Without the grant, save asks for the permission with the activity's mediaRequestCode
        // instead of saving.
        assertEquals(activity.mediaRequestCode, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Discards any activity started so far, so the next check sees only what the denial dialog
        // starts.
        shadowOf(activity).clearNextStartedActivities();
        String[] permissions = {Manifest.permission.READ_MEDIA_IMAGES};

        activity.onRequestPermissionsResult(activity.mediaRequestCode, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog denied = ShadowDialog.getLatestDialog();
        assertTrue(denied.isShowing());
        // A denial shows an explanation dialog and no save toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        clickPositive(denied);
        // The dialog's positive button opens this app's details page in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // A later grant for the same request code resumes the pending save, which ends with the
        // success toast.
        activity.onRequestPermissionsResult(activity.mediaRequestCode, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareStartsAChooserWithTheImage() {
        ByteArrayOutputStream written = setupMedia().get(0);
        grantMediaImages();
        WallpaperViewActivity activity = open(1);
        activity.binding.shareButton.performClick();
        Intent send = sentIntent(activity);
        // No package is set on the inner intent, so the chooser offers every app that takes an
        // image.
        assertNull(send.getPackage());
        // The shared stream is row 1 of the media table, the row the activity inserted to write
        // the image.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(written.size() > 0);
    }

    @Test
    public void whatsAppAsksFirstThenSendsToTheInstalledWhatsApp() {
        setupMedia();
        grantMediaImages();
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo business = new PackageInfo();
        business.packageName = "com.whatsapp.w4b";
        // Only this package is installed at first, so it is the only possible target.
        shadowOf(packageManager).installPackage(business);
        WallpaperViewActivity activity = open(1);

        activity.binding.whatsAppButton.performClick();
        // The button first shows a dialog and starts nothing until its positive button is pressed.
        assertNull(shadowOf(activity).getNextStartedActivity());
        clickPositive(ShadowDialog.getLatestDialog());
        assertEquals("com.whatsapp.w4b", sentIntent(activity).getPackage());

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Once both packages are installed, the next send goes to this one instead.
        shadowOf(packageManager).installPackage(whatsApp);
        activity.binding.whatsAppButton.performClick();
        clickPositive(ShadowDialog.getLatestDialog());
        assertEquals("com.whatsapp", sentIntent(activity).getPackage());
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void applyOnHomeScreenSetsTheSystemWallpaperAndToastsAfterTheWait() throws InterruptedException {
        // Clears bitmaps left in the static map by an earlier test.
        WallpaperShadow.wallpapers.clear();
        WallpaperViewActivity activity = open(2);
        int windowCount = WindowManagerGlobal.getInstance().getWindowViews().size();
        activity.binding.applyButton.performClick();
        // Picasso decodes on its own threads and answers on the main looper with the popup menu.
        for (int i = 0; i < 500 && WindowManagerGlobal.getInstance().getWindowViews().size() == windowCount; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // The bitmap that the image view shows is expected to be the same object passed to the
        // wallpaper manager.
        Bitmap loaded = ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();

        // The popup menu's list is in the newest window; its only item is "Apply now".
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // Item position 0 is clicked directly on the list, with no view and id 0.
        findListView(windows.get(windows.size() - 1)).performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();

        // MaterialRippleLayout hands its click listener to its child.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.menu_set_home_screen)).getChildAt(0).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lyt_progress).getVisibility());
        // Applying on the home screen sets only FLAG_SYSTEM, with the very bitmap the image view
        // shows.
        assertSame(loaded, WallpaperShadow.wallpapers.get(WallpaperManager.FLAG_SYSTEM));
        assertEquals(1, WallpaperShadow.wallpapers.size());
        // No toast yet, because the success message only comes after a delay.
        assertNull(ShadowToast.getTextOfLatestToast());

        // Two seconds of looper time run the delayed step, which shows the success toast and
        // dismisses the dialog.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(activity.getString(R.string.msg_success), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first search returning the first ListView found, or null when the tree holds none.
     */
    private static ListView findListView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The instanceof test in the loop condition stops the search at leaves that are not
        // ViewGroups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findListView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
