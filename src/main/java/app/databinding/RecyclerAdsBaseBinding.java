/*
 * Holds typed references to a toolbar, a RecyclerView and four layout views. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding, then stores each
 * view argument in its final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdsBaseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adsLayout;

  @NonNull
  public final RelativeLayout adsViewLayout;

  @NonNull
  public final LinearLayout bannerContainerAdmob;

  @NonNull
  public final LinearLayout bannerContainerFb;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerAdsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adsLayout, RelativeLayout adsViewLayout, LinearLayout bannerContainerAdmob,
      LinearLayout bannerContainerFb, Toolbar mainToolbar, RecyclerView recyclerView) {
    // The two RelativeLayout and two LinearLayout arguments are positional, so swapping either
    // pair still compiles but stores the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsLayout = adsLayout;
    this.adsViewLayout = adsViewLayout;
    this.bannerContainerAdmob = bannerContainerAdmob;
    this.bannerContainerFb = bannerContainerFb;
    this.mainToolbar = mainToolbar;
    this.recyclerView = recyclerView;
  }
}
