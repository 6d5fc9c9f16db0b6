/*
 * Starts one of three image sources (camera capture, gallery pick or document open), each under
 * its own request code, then turns the matching activity result into a single File for Callbacks.
 * The camera path creates an empty temp file in the cache and exposes it to the camera app through
 * a FileProvider URI. It stores that file's path in private SharedPreferences before launching, so
 * handleActivityResult can find it later through a new Activity instance. Gallery and document
 * results arrive as URIs and are copied into the cache. Callers must forward onActivityResult to
 * handleActivityResult for anything to reach Callbacks.
 */
package imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Takes a photo with the camera, or picks one from the gallery or the documents, and hands the
 * picture back as a file. The camera file is remembered until it is used or cleared.
 */
public final class ImagePicker {

    /**
     * Three distinct codes let handleActivityResult tell the sources apart; a result with any
     * other code returns without calling back.
     */
    public static final int REQUEST_CAMERA_IMAGE = 4971;
    public static final int REQUEST_GALLERY = 4972;
    public static final int REQUEST_DOCUMENTS = 4973;

    /**
     * Preference key for the absolute path of the pending camera file; openCameraForImage writes
     * it, lastlyTakenButCanceledPhoto reads it, clearConfiguration removes it.
     */
    private static final String KEY_CAMERA_FILE = "imagepicker.camera_file";

    /**
     * Passed to every callback so the receiver knows which request produced the result.
     */
    public enum ImageSource {
        GALLERY, DOCUMENTS, CAMERA_IMAGE
    }

    /** Told what came of a pick. */
    public interface Callbacks {
        /**
         * Gets any exception raised while resolving a RESULT_OK result, including a
         * NullPointerException when a gallery or document result arrives with a null data Intent.
         */
        void onImagePickerError(Exception e, ImageSource source, int type);

        /**
         * handleActivityResult always hands over a one-element list.
         */
        void onImagesPicked(List<File> imageFiles, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    /**
     * Only static members, so no instances are made.
     */
    private ImagePicker() {
    }

    /** Starts the camera, writing into a new file that is remembered for the result. */
    public static void openCameraForImage(Activity activity, int type) {
        // An IOException from the folder or the temp file is printed, and the method then returns
        // without storing a path or starting the camera.
        try {
            File dir = new File(activity.getCacheDir(), "camera");
            // mkdirs is tried only when the folder is missing, so false from it means the folder
            // could not be made.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            // createTempFile makes a new, uniquely named empty file, so one capture does not
            // overwrite an earlier one.
            File photo = File.createTempFile("photo_", ".jpg", dir);
            // The authority must match a FileProvider declared for this app whose paths cover the
            // cache's camera folder, or getUriForFile throws.
            Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".imagepicker", photo);
            // EXTRA_OUTPUT tells the camera where to write the picture, and the write grant lets
            // it write to that content URI.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Stored before the launch so the path is on record while the camera is in front;
            // apply updates the in-memory value at once and writes to disk in the background.
            preferences(activity).edit().putString(KEY_CAMERA_FILE, photo.getAbsolutePath()).apply();
            activity.startActivityForResult(intent, REQUEST_CAMERA_IMAGE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same ACTION_PICK intent that canDeviceHandleGallery checks.
     */
    public static void openGallery(Activity activity, int type) {
        activity.startActivityForResult(galleryIntent(), REQUEST_GALLERY);
    }

    /**
     * CATEGORY_OPENABLE limits the choice to image documents that can be opened as streams.
     */
    public static void openDocuments(Activity activity, int type) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/*");
        activity.startActivityForResult(intent, REQUEST_DOCUMENTS);
    }

    /** True when an installed app answers the gallery intent. */
    public static boolean canDeviceHandleGallery(Context context) {
        // resolveActivity returns null when no installed activity matches the intent.
        return galleryIntent().resolveActivity(context.getPackageManager()) != null;
    }

    private static Intent galleryIntent() {
        return new Intent(Intent.ACTION_PICK).setType("image/*");
    }

    /** Turns the result of one of the picker's requests into picked files; others are ignored. */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data,
            Activity activity, Callbacks callbacks) {
        ImageSource source;
        if (requestCode == REQUEST_CAMERA_IMAGE) {
            source = ImageSource.CAMERA_IMAGE;
        } else if (requestCode == REQUEST_GALLERY) {
            source = ImageSource.GALLERY;
        } else if (requestCode == REQUEST_DOCUMENTS) {
            source = ImageSource.DOCUMENTS;
        } else {
            return;
        }
        // Any code but RESULT_OK, RESULT_CANCELED included, goes to onCanceled and leaves the
        // stored camera path in place.
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source, 0);
            return;
        }
        try {
            File picked;
            // The camera wrote into the remembered file, so the data Intent is not read on this
            // path.
            if (source == ImageSource.CAMERA_IMAGE) {
                picked = lastlyTakenButCanceledPhoto(activity);
                if (picked == null) {
                    throw new IOException("The camera wrote no picture");
                }
                // Reached only once a file was found; when the lookup returns null the exception
                // skips this, and the stored path stays.
                clearConfiguration(activity);
            } else {
                // Gallery and document URIs belong to other apps, so their bytes are copied into a
                // cache file of this app.
                picked = copyToCache(activity, data.getData());
            }
            callbacks.onImagesPicked(Collections.singletonList(picked), source, 0);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source, 0);
        }
    }

    /**
     * Copies the content behind uri into a new temp file under cache/picked and returns that file.
     */
    private static File copyToCache(Context context, Uri uri) throws IOException {
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = File.createTempFile("picked_", ".jpg", dir);
        // try-with-resources skips closing a null resource, so a null stream from openInputStream
        // reaches the explicit check below.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1; writing only read bytes keeps a
            // short last chunk from adding stale buffer data.
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }

    /** The remembered camera file, if it exists. */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        String path = preferences(context).getString(KEY_CAMERA_FILE, null);
        if (path == null) {
            return null;
        }
        File file = new File(path);
        // A stored path whose file was deleted yields null, the same as no path.
        return file.exists() ? file : null;
    }

    /** Forgets the remembered camera file. */
    public static void clearConfiguration(Context context) {
        preferences(context).edit().remove(KEY_CAMERA_FILE).apply();
    }

    private static SharedPreferences preferences(Context context) {
        // A private preferences file shared by every method here, so all of them see one stored
        // path.
        return context.getSharedPreferences("imagepicker", Context.MODE_PRIVATE);
    }
}
