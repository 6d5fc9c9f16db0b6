/*
 * Turns touches on a RecyclerView into click and long-click calls, passing the child view under
 * the finger and its adapter position. Every intercepted event goes through the GestureDetector,
 * which reports a finished tap back to onInterceptTouchEvent and a long press through its own
 * callback.
 */
package listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public final OnRecyclerItemClickListener listener;
    public final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnRecyclerItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent return true for the lifting
                // event of a tap, which fires onClick below.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null) {
                    listener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {

        View child = view.findChildViewUnder(e.getX(), e.getY());
        // The detector only sees events over a child while a listener is set, because the && stops
        // before onTouchEvent otherwise.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onClick(child, view.getChildAdapterPosition(child));
        }

        // Returning false never claims the gesture, so the RecyclerView still scrolls.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
