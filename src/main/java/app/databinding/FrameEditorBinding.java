/*
 * Binds the frame editor layout: a static table gives each view id a slot,
 * ViewDataBinding.mapBindings fills an array by those slots, and the array constructor casts slots
 * into the StickerEditorBinding fields. After construction only a dirty flag remains:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appsbytes.weddinganniversary.R;
import com.dalvato.photoframesetupapp.sticker.StickerView;

public class FrameEditorBinding extends StickerEditorBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the root, and the highest slot, 22, is why
        // mapBindings is asked for 23 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_toolbar, 1);
        sViewsWithIds.put(R.id.view_layout, 2);
        sViewsWithIds.put(R.id.single_image_sticker_view, 3);
        sViewsWithIds.put(R.id.bg_image, 4);
        sViewsWithIds.put(R.id.finalview, 5);
        sViewsWithIds.put(R.id.frame_image, 6);
        sViewsWithIds.put(R.id.frame_recycler_view, 7);
        sViewsWithIds.put(R.id.bg_recycler_view, 8);
        sViewsWithIds.put(R.id.sticker_recycler_view, 9);
        sViewsWithIds.put(R.id.bottom_navigation, 10);
        sViewsWithIds.put(R.id.frame_layouts, 11);
        sViewsWithIds.put(R.id.frame_button, 12);
        sViewsWithIds.put(R.id.frame_txt, 13);
        sViewsWithIds.put(R.id.bg_layouts, 14);
        sViewsWithIds.put(R.id.bg_button, 15);
        sViewsWithIds.put(R.id.effect_txt, 16);
        sViewsWithIds.put(R.id.text_layouts, 17);
        sViewsWithIds.put(R.id.text_button, 18);
        sViewsWithIds.put(R.id.text_txt, 19);
        sViewsWithIds.put(R.id.sticker_layouts, 20);
        sViewsWithIds.put(R.id.sticker_button, 21);
        sViewsWithIds.put(R.id.pic_txt, 22);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public FrameEditorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and places each matching view in its slot; an
        // id absent from the inflated layout leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public FrameEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the superclass parameter order, not slot order: the first view passed is
        // slot 15 (bg_button) and the last is slot 2 (view_layout). A widget of another type at
        // any of these ids makes its cast throw ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[15], (ImageView) bindings[4],
                (RelativeLayout) bindings[14], (RecyclerView) bindings[8], (RelativeLayout) bindings[10],
                (TextView) bindings[16], (ImageView) bindings[5], (ImageView) bindings[12],
                (ImageView) bindings[6], (RelativeLayout) bindings[11], (RecyclerView) bindings[7],
                (TextView) bindings[13], (Toolbar) bindings[1], (TextView) bindings[22],
                (StickerView) bindings[3], (ImageView) bindings[21], (RelativeLayout) bindings[20],
                (RecyclerView) bindings[9], (ImageView) bindings[18], (RelativeLayout) bindings[17],
                (TextView) bindings[19], (RelativeLayout) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones; this call narrows it to
        // 0x1 and schedules the first rebind.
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
        // Returns false for every change because super was given zero local fields, so nothing
        // observable is tracked.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass and no view is written, so
            // hasPendingBindings stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
