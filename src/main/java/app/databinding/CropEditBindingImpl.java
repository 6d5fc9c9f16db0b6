/*
 * Binds the crop screen's views. mapBindings fills a five-slot array from the inflated root using
 * the id table, and the constructor hands each slot to the matching base-class field. A single
 * dirty-flag word records whether a rebind is pending. invalidateAll sets that word to 1 and
 * requests a rebind, executeBindings clears it, and hasPendingBindings checks it under the same
 * lock. No variables or observed fields exist, so rebinding changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appsbytes.weddinganniversary.R;

public class CropEditBindingImpl extends CropEditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The toolbar takes slot 1 and the bottom navigation slot 4, while slot 0 holds the root
        // RelativeLayout.
        sViewsWithIds.put(R.id.cut_toolbar, 1);
        sViewsWithIds.put(R.id.crop_view_main_layout, 2);
        sViewsWithIds.put(R.id.crop_view_layout, 3);
        sViewsWithIds.put(R.id.bottom_navigation, 4);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public CropEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CropEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so bottomNavigation is read
        // from slot 4 and cutToolbar from slot 1. Slots 3 and 2 are both RelativeLayout, so
        // swapping them would still compile but would wire the wrong container to each field.
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag removes the layout tag used during mapping. setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 is the only dirty bit in use; any nonzero value makes
                // hasPendingBindings return true.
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
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so executing a rebind only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
