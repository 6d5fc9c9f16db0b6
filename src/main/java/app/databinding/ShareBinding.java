/*
 * Binds a share layout by mapping sixteen views found by id plus the root into an array and
 * casting them into the ShareBaseBinding constructor arguments. After construction the binding
 * only tracks mDirtyFlags: invalidateAll sets it and requests a rebind, executeBindings clears it
 * without touching any view, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appsbytes.weddinganniversary.R;

public class ShareBinding extends ShareBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so slots 1 to 16 give a mapped array of 17. The shareOn id fills
        // slot 6, which ends up in the shareLabel field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_toolbar, 1);
        sViewsWithIds.put(R.id.scrollview, 2);
        sViewsWithIds.put(R.id.image_layout, 3);
        sViewsWithIds.put(R.id.share_image, 4);
        sViewsWithIds.put(R.id.shareLayout, 5);
        sViewsWithIds.put(R.id.shareOn, 6);
        sViewsWithIds.put(R.id.ShareIcon, 7);
        sViewsWithIds.put(R.id.facebookShare, 8);
        sViewsWithIds.put(R.id.instagramShare, 9);
        sViewsWithIds.put(R.id.whatsappShare, 10);
        sViewsWithIds.put(R.id.moreShare, 11);
        sViewsWithIds.put(R.id.bannerContainerFB, 12);
        sViewsWithIds.put(R.id.ads_layout, 13);
        sViewsWithIds.put(R.id.banner_ads_layout, 14);
        sViewsWithIds.put(R.id.ads_view_layout, 15);
        sViewsWithIds.put(R.id.admobBannerLayout, 16);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public ShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the ShareBaseBinding parameter order: slot 7 (ShareIcon) goes first into
        // shareIconLayout and slot 10 (whatsappShare) last. Slots 13, 14 and 15 are all
        // RelativeLayouts, so only these indices keep adsLayout, bannerAdsLayout and adsViewLayout
        // apart.
        super(bindingComponent, root, 0, (LinearLayout) bindings[7], (LinearLayout) bindings[16],
                (RelativeLayout) bindings[13], (RelativeLayout) bindings[15], (RelativeLayout) bindings[14],
                (LinearLayout) bindings[12], (ImageView) bindings[8], (RelativeLayout) bindings[3],
                (ImageView) bindings[9], (Toolbar) bindings[1], (ImageView) bindings[11],
                (ScrollView) bindings[2], (ImageView) bindings[4], (RelativeLayout) bindings[5],
                (TextView) bindings[6], (ImageView) bindings[10]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initial flag with 0x1 and schedules the first rebind.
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
        // Always false: zero local fields were passed to the base, so there is no observed field
        // to report a change for.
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
