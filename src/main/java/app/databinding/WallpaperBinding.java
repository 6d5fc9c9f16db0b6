/*
 * Binds a wallpaper list layout. Seven view ids map to slots 1 to 7, mapBindings fills an
 * eight-slot array from the root, and the second constructor casts the slots into the fields of
 * AbstractWallpaperBinding. With no variables or observed fields, invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear one dirty flag.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appsbytes.weddinganniversary.R;

public class WallpaperBinding extends AbstractWallpaperBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();


    static {
        sViewsWithIds.put(R.id.layout_app_bar, 1);
        sViewsWithIds.put(R.id.menu_icon, 2);
        // This slot is keyed by an id from the androidx.loader R class rather than the app's own
        // R. The layout's title view must carry that id for it to land in slot 3.
        sViewsWithIds.put(androidx.loader.R.id.title, 3);
        sViewsWithIds.put(R.id.bannerContainerFB, 4);
        sViewsWithIds.put(R.id.wallpaper_recycle_view, 5);
        sViewsWithIds.put(R.id.ads_layout, 6);
        sViewsWithIds.put(R.id.admobBannerLayout, 7);
    }


    @NonNull
    public final RelativeLayout rootLayout;
    public long mDirtyFlags = -1L;

    public WallpaperBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 = the root at slot 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root,8, sIncludes, sViewsWithIds));
    }

    public WallpaperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 4 and 1 all feed LinearLayout parameters, in that order. Swapping them would
        // compile but put the wrong view into admobBannerLayout, bannerContainer or layoutAppBar.
        super(bindingComponent, root, 0, (LinearLayout) bindings[7], (RelativeLayout) bindings[6], (LinearLayout) bindings[4], (LinearLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (RecyclerView) bindings[5]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag on the root layout once it has been read from slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending; bit 1 is the only one used.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings use.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as handled but keeps no value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed; the constructor passes a local field count of
        // 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag, since there are no binding expressions to apply.
            mDirtyFlags = 0;
        }
    }
}
