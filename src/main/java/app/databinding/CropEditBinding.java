package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Base data-bound class for the crop layout, exposing the bottom
 * navigation, the crop view containers and the crop toolbar.
 */
public abstract class CropEditBinding extends ViewDataBinding {
  /** Bottom navigation menu. */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  /** Container of the crop view. */
  @NonNull
  public final RelativeLayout cropViewLayout;

  /** Main crop view container. */
  @NonNull
  public final RelativeLayout cropViewMainLayout;

  /** Toolbar of the crop screen. */
  @NonNull
  public final Toolbar cutToolbar;

  /**
   * cropViewLayout and cropViewMainLayout are both RelativeLayout, so exchanging those two
   * arguments compiles and quietly swaps the fields. All four views are fixed once constructed;
   * _localFieldCount goes unchanged to the base class.
   */
  public CropEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, RelativeLayout cropViewLayout,
      RelativeLayout cropViewMainLayout, Toolbar cutToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.cropViewLayout = cropViewLayout;
    this.cropViewMainLayout = cropViewMainLayout;
    this.cutToolbar = cutToolbar;
  }
}
