/*
 * Binds the main layout's views: a toolbar, a middle area, a RecyclerView and three ad containers.
 * A six-entry id table plus the root slot gives a seven-slot array, which mapBindings fills from
 * the inflated root. The constructor hands each slot to the base class in parameter order and
 * keeps the root RelativeLayout itself. A dirty-flag word marks pending rebinds; it is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings, all under this
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appsbytes.weddinganniversary.R;

public class MainLayoutBindingImpl extends MainLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mainToolbar, 1);
        sViewsWithIds.put(R.id.middleLayout, 2);
        // The ids here differ in case from the base-class field names; for example,
        // R.id.bannerContainerFB maps to the bannerContainerFb field through slot 3.
        sViewsWithIds.put(R.id.bannerContainerFB, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.adsLayout, 5);
        sViewsWithIds.put(R.id.bannerContainerAdmob, 6);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public MainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: six table entries plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // adsLayout is the first parameter, so it reads slot 5. The two LinearLayout containers
        // read slots 6 and 3, matching bannerContainerAdmob and bannerContainerFb in the base
        // constructor's order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the object in the dirty state and requests a rebind right after construction.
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
        // Returns true for every variable id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock pairs with the locked write in invalidateAll, so a
            // pending-rebind check made after this line returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
