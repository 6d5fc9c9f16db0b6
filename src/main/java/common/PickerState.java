package common;

import android.graphics.Bitmap;

/** State that the picking, cropping and editing screens hand to each other. */
public final class PickerState {

    /** Index of the last tapped frame. */
    public static int clickedPosition;

    /** What the storage permission was asked for: 1 camera, 2 gallery. */
    public static int requestSource;

    /** True while FramesActivity is open to hand a frame back to the editor. */
    public static boolean pickForResult;

    /** Name of the crop output in the cache folder; each crop overwrites the last. */
    public static String cropFileName = "cropped.jpg";

    /** Path of the saved creation chosen in ViewFileActivity. */
    public static String selectedImagePath;

    /** Path of the PNG that CropingView saved from the lasso cut. */
    public static String croppedImagePath;

    /** The text picture that TextActivity hands back. */
    public static Bitmap bitmap;

    private PickerState() {
    }
}
