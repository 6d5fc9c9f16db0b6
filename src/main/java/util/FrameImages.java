/*
 * Holds eight wallpaper drawable resource ids in a fixed order, so an index into images selects
 * one wallpaper.
 */
package util;

import com.appsbytes.weddinganniversary.R;

/** The wallpapers. */
public final class FrameImages {

    public static final int[] images = {R.drawable.wallpaper_1, R.drawable.wallpaper_2,
            R.drawable.wallpaper_3, R.drawable.wallpaper_4, R.drawable.wallpaper_5,
            R.drawable.wallpaper_6, R.drawable.wallpaper_7, R.drawable.wallpaper_8};

    private FrameImages() {
    }
}
