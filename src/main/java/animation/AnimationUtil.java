package animation;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Short entrance animations for recycler items. */
public final class AnimationUtil {

    private static final long DURATION = 300;

    private AnimationUtil() {
    }

    /** Slides the item in from below when goesDown, from above otherwise. */
    public static void animateScatter(RecyclerView.ViewHolder holder, boolean goesDown) {
        View view = holder.itemView;
        float distance = view.getResources().getDisplayMetrics().density * 100;
        ObjectAnimator slide = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, goesDown ? distance : -distance, 0f);
        slide.setDuration(DURATION);
        slide.start();
    }

    /** Grows the item along X from nothing to full width. */
    public static void scaleX(RecyclerView.ViewHolder holder) {
        grow(holder.itemView, View.SCALE_X);
    }

    /** Grows the item along Y from nothing to full height. */
    public static void scaleY(RecyclerView.ViewHolder holder) {
        grow(holder.itemView, View.SCALE_Y);
    }

    private static void grow(View view, android.util.Property<View, Float> axis) {
        ObjectAnimator grow = ObjectAnimator.ofFloat(view, axis, 0f, 1f);
        grow.setDuration(DURATION);
        grow.start();
    }
}
