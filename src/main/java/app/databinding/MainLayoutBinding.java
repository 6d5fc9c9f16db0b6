package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base data-bound class for the main layout, exposing the toolbar, the
 * middle content area, the recycler view and the banner ad containers.
 */
public abstract class MainLayoutBinding extends ViewDataBinding {
  /** Layout container for the ads. */
  @NonNull
  public final RelativeLayout adsLayout;

  /** Container for the AdMob banner ad. */
  @NonNull
  public final LinearLayout bannerContainerAdmob;

  /** Container for the FB banner ad. */
  @NonNull
  public final LinearLayout bannerContainerFb;

  /** Main toolbar. */
  @NonNull
  public final Toolbar mainToolbar;

  /** Middle content area. */
  @NonNull
  public final RelativeLayout middleLayout;

  /**
   * Read from slot 4 of the layout, between the bannerContainerFb slot and the adsLayout slot.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * adsLayout and middleLayout are both RelativeLayout, and the two banner containers are both
   * LinearLayout, so swapping either pair compiles and binds the wrong view. Views are fixed after
   * construction.
   */
  public MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adsLayout, LinearLayout bannerContainerAdmob,
      LinearLayout bannerContainerFb, Toolbar mainToolbar, RelativeLayout middleLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsLayout = adsLayout;
    this.bannerContainerAdmob = bannerContainerAdmob;
    this.bannerContainerFb = bannerContainerFb;
    this.mainToolbar = mainToolbar;
    this.middleLayout = middleLayout;
    this.recyclerView = recyclerView;
  }
}
