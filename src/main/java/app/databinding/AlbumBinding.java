/*
 * Binds the album layout to the fields of AbstractAlbumBinding. A static table maps nine view ids
 * to array slots, mapBindings fills a ten-slot array from the inflated root, and the constructor
 * casts those slots into the superclass fields. The layout has no variables or observed fields, so
 * its only state is a dirty flag: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appsbytes.weddinganniversary.R;

public class AlbumBinding extends AbstractAlbumBinding {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings builds. No id maps to 0, because
     * that slot is read back as the root layout, so the ids take slots 1 to 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();


    static {
        sViewsWithIds.put(R.id.toolbar_album, 1);
        sViewsWithIds.put(R.id.toolbarTitle, 2);
        sViewsWithIds.put(R.id.bannerContainerFB, 3);
        // This slot is keyed by an id from the material library's R class, not the app's own R.
        sViewsWithIds.put(com.google.android.material.R.id.image, 4);
        sViewsWithIds.put(R.id.card_recycler, 5);
        sViewsWithIds.put(R.id.ads_layout, 6);
        sViewsWithIds.put(R.id.banner_ads_layout, 7);
        sViewsWithIds.put(R.id.ads_view_layout, 8);
        sViewsWithIds.put(R.id.admobBannerLayout, 9);
    }


    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings already reports true before the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = -1L;


    public AlbumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine mapped ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public AlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the superclass parameter order, not in slot order. For example, the
        // first argument is slot 9 and the last is slot 2.
        super(bindingComponent, root, 0, (LinearLayout) bindings[9], (RelativeLayout) bindings[6], (RelativeLayout) bindings[8], (RelativeLayout) bindings[7], (LinearLayout) bindings[3], (RecyclerView) bindings[5], (ImageView) bindings[4], (Toolbar) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can find the binding from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, and this binding uses only bit 1.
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
        // Reports every variable id as handled but stores nothing; no code here reads a variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the superclass receives a
        // local field count of 0), so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Evaluates no expressions. Clearing the flag is the whole rebind, and it makes
            // hasPendingBindings return false.
            this.mDirtyFlags = 0;
        }
    }
}
