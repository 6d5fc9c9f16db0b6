package common;

import com.appsbytes.weddinganniversary.R;

/** The photo editor's pictures: frames, stickers, sparkles and the effect thumbnails. */
public final class FrameResources {

    /** Photo frames, each with a transparent centre that shows the photo beneath. */
    public static final int[] frames = {R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3,
            R.drawable.frame_4, R.drawable.frame_5, R.drawable.frame_6, R.drawable.frame_7,
            R.drawable.frame_8};

    public static final int[] stickers = {R.drawable.sticker_1, R.drawable.sticker_2,
            R.drawable.sticker_3, R.drawable.sticker_4, R.drawable.sticker_5, R.drawable.sticker_6};

    public static final int[] sparkles = {R.drawable.sparkle_1, R.drawable.sparkle_2,
            R.drawable.sparkle_3, R.drawable.sparkle_4, R.drawable.sparkle_5, R.drawable.sparkle_6};

    /** Thumbnails of the editor's effects, in the editor's order; the first is no effect. */
    public static final int[] effects = {R.drawable.effect_none, R.drawable.effect_gray,
            R.drawable.effect_sepia, R.drawable.effect_invert};

    private FrameResources() {
    }
}
