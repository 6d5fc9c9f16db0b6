/*
 * Binds the home screen layout by mapping twenty views found by id plus the root into an array and
 * casting them into the HomeBaseBinding constructor arguments. After construction the class only
 * tracks mDirtyFlags: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appsbytes.weddinganniversary.R;

public class HomeBinding extends HomeBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two ids come from library R classes (androidx.loader and material) rather than the app's
        // R. Slot 0 is the root, so the highest slot, 20, gives an array of 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_app_bar, 1);
        sViewsWithIds.put(androidx.loader.R.id.title, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.adPlaceholder, 4);
        sViewsWithIds.put(com.google.android.material.R.id.linear, 5);
        sViewsWithIds.put(R.id.frames_card_layout, 6);
        sViewsWithIds.put(R.id.frames, 7);
        sViewsWithIds.put(R.id.freeStyle_card_layout, 8);
        sViewsWithIds.put(R.id.greetings, 9);
        sViewsWithIds.put(R.id.linear2, 10);
        sViewsWithIds.put(R.id.set_wall_card_layout, 11);
        sViewsWithIds.put(R.id.set_wall, 12);
        sViewsWithIds.put(R.id.creations_card_layout, 13);
        sViewsWithIds.put(R.id.creations, 14);
        sViewsWithIds.put(R.id.rate_us_card_layout, 15);
        sViewsWithIds.put(R.id.rate_us, 16);
        sViewsWithIds.put(R.id.linear3, 17);
        sViewsWithIds.put(R.id.app_about_layout, 18);
        sViewsWithIds.put(R.id.policy_layout, 19);
        sViewsWithIds.put(R.id.AdmobBanner, 20);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the HomeBaseBinding parameters: slot 20 (AdmobBanner) goes first and slot
        // 2 (title) last. The eight CardView slots and five ImageView slots are interchangeable to
        // the compiler, so only these indices keep each card and image in its own field.
        super(bindingComponent, root, 0, (LinearLayout) bindings[20], (FrameLayout) bindings[4],
                (CardView) bindings[18], (CardView) bindings[3], (ImageView) bindings[14],
                (CardView) bindings[13], (ImageView) bindings[7], (CardView) bindings[6],
                (CardView) bindings[8], (ImageView) bindings[9], (LinearLayout) bindings[1],
                (LinearLayout) bindings[5], (LinearLayout) bindings[10], (LinearLayout) bindings[17],
                (CardView) bindings[19], (ImageView) bindings[16], (CardView) bindings[15],
                (ImageView) bindings[12], (CardView) bindings[11], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initial mDirtyFlags with 0x1 and schedules the first rebind.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings hold when they
        // write it, so a caller on another thread sees either the set or the cleared value.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
