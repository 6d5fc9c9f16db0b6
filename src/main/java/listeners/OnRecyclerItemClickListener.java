/*
 * Called by RecyclerItemClickListener with the touched child view and its adapter position.
 */
package listeners;

import android.view.View;

public interface OnRecyclerItemClickListener {
    void onClick(View view, int position);
    void onLongClick(View view, int position);
}
