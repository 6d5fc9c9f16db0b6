/*
 * Binds a text editing layout. It holds a toolbar; a preview area with a letter-spaced text view
 * and a banner frame; seek bars; a shader RecyclerView; horizontally scrolling font and color
 * strips; and a bottom row of option buttons. A static table gives 34 view ids slots 1 to 34, and
 * mapBindings gathers them with the root into a 35-slot array. The second constructor casts each
 * slot into the superclass constructor's parameter order. There are no variables or observed
 * fields, so one dirty flag is the only state; invalidateAll sets it and executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appsbytes.weddinganniversary.R;
import com.dalvato.photoframesetupapp.text.LetterSpacingTextView;

public class TextEditBinding extends TextEditorBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_toolbar, 1);
        sViewsWithIds.put(R.id.text_middle_layout, 2);
        sViewsWithIds.put(R.id.text_view_layout, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.text_view, 6);
        sViewsWithIds.put(R.id.text_effect_layout, 7);
        sViewsWithIds.put(R.id.text_size_layout, 8);
        sViewsWithIds.put(R.id.text_size_txt, 9);
        sViewsWithIds.put(R.id.text_size_seek_bar, 10);
        sViewsWithIds.put(R.id.text_all_option_layout, 11);
        sViewsWithIds.put(R.id.format_seek_bar_layout, 12);
        sViewsWithIds.put(R.id.blur_seek_bar, 13);
        sViewsWithIds.put(R.id.blurx_seek_bar, 14);
        sViewsWithIds.put(R.id.blury_seek_bar, 15);
        sViewsWithIds.put(R.id.space_seek_bar, 16);
        sViewsWithIds.put(R.id.text_shader_recyclerView, 17);
        sViewsWithIds.put(R.id.fontlay, 18);
        sViewsWithIds.put(R.id.font_scrollView, 19);
        sViewsWithIds.put(R.id.font_scrolllinear, 20);
        sViewsWithIds.put(R.id.colorlay, 21);
        sViewsWithIds.put(R.id.color_scrollView, 22);
        sViewsWithIds.put(R.id.color_scrolllinear, 23);
        sViewsWithIds.put(R.id.text_bottom_layout, 24);
        sViewsWithIds.put(R.id.format_layout, 25);
        sViewsWithIds.put(R.id.format_button, 26);
        sViewsWithIds.put(R.id.font_layout, 27);
        sViewsWithIds.put(R.id.font_button, 28);
        sViewsWithIds.put(R.id.shader_layout, 29);
        sViewsWithIds.put(R.id.shader_button, 30);
        sViewsWithIds.put(R.id.color_layout, 31);
        sViewsWithIds.put(R.id.color_button, 32);
        sViewsWithIds.put(R.id.edit_layout, 33);
        sViewsWithIds.put(R.id.edit_button, 34);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Starts as -1L (all bits set), so the binding counts as pending from construction until the
     * first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public TextEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots = the root at 0 plus 34 ids. The count must reach the highest value in
        // sViewsWithIds, which is 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    public TextEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the superclass parameter order, so the slots jump around: first slot 5
        // as FrameLayout, then the seek bars in slots 13, 14 and 15. Slot 4 is cast only to View
        // and slot 6 to LetterSpacingTextView, so the views inflated under those ids must have
        // those types or the cast throws ClassCastException. Many arguments share RelativeLayout,
        // TextView or SeekBar, so swapping two slots of the same type would compile but bind the
        // wrong view.
        super(bindingComponent, root, 0, (FrameLayout) bindings[5], (SeekBar) bindings[13], (SeekBar) bindings[14], (SeekBar) bindings[15], (ImageView) bindings[32], (RelativeLayout) bindings[31], (HorizontalScrollView) bindings[22], (LinearLayout) bindings[23], (RelativeLayout) bindings[18], (TextView) bindings[34], (RelativeLayout) bindings[33], (TextView) bindings[28], (RelativeLayout) bindings[27], (HorizontalScrollView) bindings[19], (LinearLayout) bindings[20], (RelativeLayout) bindings[21], (TextView) bindings[26], (RelativeLayout) bindings[25], (RelativeLayout) bindings[12], (Toolbar) bindings[1], (TextView) bindings[30], (RelativeLayout) bindings[29], (SeekBar) bindings[16], (RelativeLayout) bindings[11], (RelativeLayout) bindings[24], (RelativeLayout) bindings[7], (RelativeLayout) bindings[2], (RecyclerView) bindings[17], (RelativeLayout) bindings[8], (SeekBar) bindings[10], (TextView) bindings[9], (LetterSpacingTextView) bindings[6], (RelativeLayout) bindings[3], (View) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root layout's tag after the root has been read from slot 0.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so the library can retrieve it from that view.
        setRootTag(root);
        // Runs after every field is assigned. It sets the flag to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps writes to the flag consistent with the reads in hasPendingBindings
            // and the reset in executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, so the return value does not depend on the
        // id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (the local field count is 0), so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Has no expressions to evaluate; resetting the flag to 0 is the entire rebind.
            this.mDirtyFlags = 0;
        }
    }
}
