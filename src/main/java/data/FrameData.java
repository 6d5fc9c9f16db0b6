/*
 * Holds eight drawable ids that the free-style editor uses as backgrounds and the shapes screen as
 * overlays.
 */
package data;

import com.appsbytes.weddinganniversary.R;

/** The free-style screens' backgrounds and shapes. */
public final class FrameData {

    public static final int[] frames = {R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3,
            R.drawable.bg_4, R.drawable.bg_5, R.drawable.bg_6, R.drawable.bg_7, R.drawable.bg_8};

    private FrameData() {
    }
}
