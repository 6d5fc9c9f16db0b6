/*
 * Binds the twenty-six identified views of the photo editor layout to the base-class fields. The
 * static table assigns each id a slot from 1 to 26, and mapBindings fills a 27-slot array from the
 * inflated root, with slot 0 holding the root RelativeLayout. The second constructor reads the
 * slots in the base constructor's order. A dirty-flag word then tracks pending rebinds:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings tests it. No variables
 * exist, so a rebind leaves every view unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appsbytes.weddinganniversary.R;

public class EditorLayoutBindingImpl extends EditorLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow the order of this table, so the top bar views take 1 to 4, the photo
        // area views 5 to 8, and the control strip views 9 onward.
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.option_txt, 3);
        sViewsWithIds.put(R.id.save_button, 4);
        sViewsWithIds.put(R.id.rlphoto, 5);
        sViewsWithIds.put(R.id.single_image_sticker_view, 6);
        sViewsWithIds.put(R.id.rlend, 7);
        sViewsWithIds.put(R.id.ivframe, 8);
        sViewsWithIds.put(R.id.bottom_layout, 9);
        sViewsWithIds.put(R.id.hsvcontrol, 10);
        sViewsWithIds.put(R.id.llcontrol, 11);
        // Each tool gets two adjacent slots, the container first and its image next, for example
        // frame_layout at 12 and frame_image at 13.
        sViewsWithIds.put(R.id.frame_layout, 12);
        sViewsWithIds.put(R.id.frame_image, 13);
        sViewsWithIds.put(R.id.flip_layout, 14);
        sViewsWithIds.put(R.id.flip_image, 15);
        sViewsWithIds.put(R.id.effect_layout, 16);
        sViewsWithIds.put(R.id.effect_image, 17);
        sViewsWithIds.put(R.id.edit_layout, 18);
        sViewsWithIds.put(R.id.edit_image, 19);
        sViewsWithIds.put(R.id.sticker_layout, 20);
        sViewsWithIds.put(R.id.sticker_image, 21);
        sViewsWithIds.put(R.id.sparkle_layout, 22);
        sViewsWithIds.put(R.id.sparkle_image, 23);
        // The three RecyclerViews come last, at slots 24 to 26.
        sViewsWithIds.put(R.id.sticker_recycler_view, 24);
        sViewsWithIds.put(R.id.sparkle_recycler_view, 25);
        sViewsWithIds.put(R.id.effect_recycler_view, 26);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public EditorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the 26 table entries plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public EditorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the base constructor's parameter order, not slot order. For example,
        // backButton reads slot 2, bottomLayout slot 9 and topLayout slot 1. A wrong index here
        // would produce a ClassCastException when the types differ, or a silently miswired field
        // when they match.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.HorizontalScrollView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (com.dalvato.photoframesetupapp.sticker.StickerView) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The root RelativeLayout is kept only in this class, because the base class exposes no
        // field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
            // The read happens under the same lock that invalidateAll and executeBindings use to
            // write the flag, so it never sees a half-updated value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored, and true is returned for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, and so no change ever marks
        // this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does; after it, hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
