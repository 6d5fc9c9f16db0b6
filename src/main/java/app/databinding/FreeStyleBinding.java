/*
 * Binds the free-style layout by mapping nine views found by id plus the root into an array and
 * casting them into the FreeStyleBaseBinding fields. After construction only mDirtyFlags changes:
 * invalidateAll sets it and requests a rebind, executeBindings clears it without writing any view,
 * and hasPendingBindings tests it for nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appsbytes.weddinganniversary.R;
import com.dalvato.photoframesetupapp.freestyle.views.CanvasBitmapZoom;

public class FreeStyleBinding extends FreeStyleBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 are the views found by id; slot 0 is the root, so the mapped array needs 10
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_toolbar, 1);
        sViewsWithIds.put(R.id.my_view_relative_layout, 2);
        sViewsWithIds.put(R.id.my_view, 3);
        sViewsWithIds.put(R.id.image_view2, 4);
        sViewsWithIds.put(R.id.shape_image, 5);
        sViewsWithIds.put(R.id.frame_recycler_view, 6);
        sViewsWithIds.put(R.id.ads_layout, 7);
        sViewsWithIds.put(R.id.ads_view_layout, 8);
        sViewsWithIds.put(R.id.bannerContainerAdmob, 9);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public FreeStyleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FreeStyleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor wants the ad views first, so the slots are read in the order 7, 8,
        // 9, 6, 4, 1, 3, 2, 5. Each cast throws ClassCastException if the layout's widget at that
        // id has another type.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[7], (RelativeLayout) bindings[8],
                (LinearLayout) bindings[9], (RecyclerView) bindings[6], (ImageView) bindings[4],
                (Toolbar) bindings[1], (CanvasBitmapZoom) bindings[3], (RelativeLayout) bindings[2],
                (ImageView) bindings[5]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags already holds all ones from its initializer; this resets it to 0x1 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the base was given zero local fields, so there is no observed field to
        // report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
