/*
 * Binds an image viewer layout: a toolbar, a ViewPager with a thumbnail, a row of image buttons
 * each inside its own layout, and banner and ad containers. A static table assigns 24 view ids to
 * slots 1 to 24, and mapBindings gathers those views plus the root into a 25-slot array. The
 * second constructor then casts each slot into the superclass constructor's parameters. There are
 * no variables or observed fields, so a single dirty flag is the only state; invalidateAll sets it
 * and executeBindings clears it.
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
import androidx.viewpager.widget.ViewPager;

import com.appsbytes.weddinganniversary.R;

public class ImageViewerBinding extends AbstractImageViewerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fbBannerContainer, 2);
        sViewsWithIds.put(R.id.dp_img_layout, 3);
        sViewsWithIds.put(R.id.empty_lay_out, 4);
        sViewsWithIds.put(R.id.img_thumb, 5);
        sViewsWithIds.put(R.id.view_pager_layout, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
        sViewsWithIds.put(R.id.option_layout, 8);
        sViewsWithIds.put(R.id.before_dp_layout, 9);
        sViewsWithIds.put(R.id.before_img, 10);
        sViewsWithIds.put(R.id.dp_img_save_layout, 11);
        sViewsWithIds.put(R.id.img_save, 12);
        sViewsWithIds.put(R.id.dp_set_wall_layout, 13);
        sViewsWithIds.put(R.id.img_wall, 14);
        sViewsWithIds.put(R.id.dp_img_share_layout, 15);
        sViewsWithIds.put(R.id.img_share, 16);
        sViewsWithIds.put(R.id.dp_img_whatsapp_layout, 17);
        sViewsWithIds.put(R.id.img_whatsapp, 18);
        sViewsWithIds.put(R.id.next_dp_layout, 19);
        sViewsWithIds.put(R.id.next_img, 20);
        sViewsWithIds.put(R.id.ads_layout, 21);
        sViewsWithIds.put(R.id.banner_ads_layout, 22);
        sViewsWithIds.put(R.id.ads_view_layout, 23);
        sViewsWithIds.put(R.id.admobBannerContainer, 24);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ImageViewerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 = one root slot plus the 24 mapped ids. This count must cover the highest slot listed
        // in sViewsWithIds, which is 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    public ImageViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: they start with slots
        // 24, 21, 23, 22 and end with 1, 6, 7. Many arguments share RelativeLayout or ImageView,
        // so a misplaced slot of the same type compiles but binds the wrong view. A slot of the
        // wrong type fails here with ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[24], (RelativeLayout) bindings[21], (RelativeLayout) bindings[23], (RelativeLayout) bindings[22], (RelativeLayout) bindings[9], (ImageView) bindings[10], (RelativeLayout) bindings[3], (RelativeLayout) bindings[11], (RelativeLayout) bindings[15], (RelativeLayout) bindings[17], (RelativeLayout) bindings[13], (RelativeLayout) bindings[4], (LinearLayout) bindings[2], (ImageView) bindings[12], (ImageView) bindings[16], (ImageView) bindings[5], (ImageView) bindings[14], (ImageView) bindings[18], (RelativeLayout) bindings[19], (ImageView) bindings[20], (RelativeLayout) bindings[8], (Toolbar) bindings[1], (RelativeLayout) bindings[6], (ViewPager) bindings[7]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag once the root has been taken from slot 0.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so the library can look it up from that view.
        setRootTag(root);
        // Sets the flag to 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Locking on this binding keeps the flag consistent between invalidateAll,
            // hasPendingBindings and executeBindings, whichever thread calls them.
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
        // Returns true for any variable id without keeping the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is watched, so this always reports that no
        // rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Evaluates no expressions; it only resets the flag, so hasPendingBindings turns
            // false.
            this.mDirtyFlags = 0;
        }
    }
}
