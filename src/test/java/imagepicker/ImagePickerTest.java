/*
 * Runs ImagePicker's result handling under Robolectric against a real test activity. Each callback
 * is recorded in calls as "kind source", so a test can assert the exact sequence of callbacks. One
 * test hands in a document result whose URI points at a file that was never created, and expects a
 * single DOCUMENTS error. The other starts the camera and reads the file ImagePicker remembers. It
 * then hands in a camera result with no intent data, and expects that file to be delivered and the
 * remembered value to be cleared.
 */
package imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {

    /**
     * JUnit makes a new test instance for each test, so every test starts with a fresh activity,
     * an empty call list and no picked files.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();
    private List<File> picked;

    private final ImagePicker.Callbacks callbacks = new ImagePicker.Callbacks() {
        @Override
        public void onImagePickerError(Exception e, ImagePicker.ImageSource source, int type) {
            calls.add("error " + source);
        }

        @Override
        public void onImagesPicked(List<File> imageFiles, ImagePicker.ImageSource source, int type) {
            // Kept so a test can compare the delivered files, not only the fact that the callback
            // ran.
            picked = imageFiles;
            calls.add("picked " + source);
        }

        @Override
        public void onCanceled(ImagePicker.ImageSource source, int type) {
            calls.add("canceled " + source);
        }
    };

    @Test
    public void unreadableUriIsAPickerError() {
        // Nothing is written to this path, so the document result names a file that cannot be
        // read.
        Uri missing = Uri.fromFile(new File(activity.getCacheDir(), "missing.jpg"));
        ImagePicker.handleActivityResult(ImagePicker.REQUEST_DOCUMENTS, Activity.RESULT_OK,
                new Intent().setData(missing), activity, callbacks);
        assertEquals(List.of("error DOCUMENTS"), calls);
    }

    @Test
    public void cameraResultGivesTheRememberedFileOnce() {
        ImagePicker.openCameraForImage(activity, 0);
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        File photo = ImagePicker.lastlyTakenButCanceledPhoto(activity);
        assertEquals("content", ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());

        // The data is null because a camera result carries no URI here; the picked file must come
        // from what openCameraForImage remembered.
        ImagePicker.handleActivityResult(ImagePicker.REQUEST_CAMERA_IMAGE, Activity.RESULT_OK, null,
                activity, callbacks);
        assertEquals(List.of("picked CAMERA_IMAGE"), calls);
        assertEquals(List.of(photo), picked);
        // A null here shows that handling the result clears the remembered photo.
        assertNull(ImagePicker.lastlyTakenButCanceledPhoto(activity));
    }
}
