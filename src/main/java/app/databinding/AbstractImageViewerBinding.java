/*
 * Holds direct references to the views of the wallpaper viewer layout, so code reaches them
 * without lookups. The constructor receives each view already found and stores it in a final
 * field. It passes the binding component, root view and observed-field count on to
 * ViewDataBinding. The fields are set once and never reassigned afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Base data-bound class for the wallpaper viewer: the pager, the previous/next, save, apply,
 * share and WhatsApp buttons with their icons, and the ad containers.
 */
public abstract class AbstractImageViewerBinding extends ViewDataBinding {
  /**
   * The two banner containers, admobBannerContainer and facebookBannerContainer, are
   * LinearLayouts, while adsLayout, adsViewLayout and bannerAdsLayout are RelativeLayouts.
   */
  @NonNull
  public final LinearLayout admobBannerContainer;

  @NonNull
  public final RelativeLayout adsLayout;

  @NonNull
  public final RelativeLayout adsViewLayout;

  @NonNull
  public final RelativeLayout bannerAdsLayout;

  /**
   * The navigation and action buttons are RelativeLayout containers rather than Button widgets.
   * Each has its own ImageView icon field, so click listeners and icon changes go to different
   * fields.
   */
  @NonNull
  public final RelativeLayout previousButton;

  @NonNull
  public final ImageView previousIcon;

  @NonNull
  public final RelativeLayout dpImgLayout;

  @NonNull
  public final RelativeLayout saveButton;

  @NonNull
  public final RelativeLayout shareButton;

  @NonNull
  public final RelativeLayout whatsAppButton;

  @NonNull
  public final RelativeLayout applyButton;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final LinearLayout facebookBannerContainer;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ImageView applyIcon;

  @NonNull
  public final ImageView whatsAppIcon;

  @NonNull
  public final RelativeLayout nextButton;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final RelativeLayout bottomBar;

  /**
   * This is the AndroidX AppCompat Toolbar, not the platform android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout imageArea;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameters are positional and thirteen of them are RelativeLayouts. Two swapped arguments
   * of the same type still compile yet bind the wrong views, so this order must match the caller's
   * argument order exactly.
   */
  public AbstractImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout admobBannerContainer,
      RelativeLayout adsLayout,
      RelativeLayout adsViewLayout,
      RelativeLayout bannerAdsLayout,
      RelativeLayout previousButton,
      ImageView previousIcon,
      RelativeLayout dpImgLayout,
      RelativeLayout saveButton,
      RelativeLayout shareButton,
      RelativeLayout whatsAppButton,
      RelativeLayout applyButton,
      RelativeLayout topBar,
      LinearLayout facebookBannerContainer,
      ImageView saveIcon,
      ImageView shareIcon,
      ImageView imgThumb,
      ImageView applyIcon,
      ImageView whatsAppIcon,
      RelativeLayout nextButton,
      ImageView nextIcon,
      RelativeLayout bottomBar,
      Toolbar toolbar,
      RelativeLayout imageArea,
      ViewPager viewPager) {
    // _localFieldCount tells ViewDataBinding how many observable fields the layout tracks. The
    // views are stored only after this call returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.admobBannerContainer = admobBannerContainer;
    this.adsLayout = adsLayout;
    this.adsViewLayout = adsViewLayout;
    this.bannerAdsLayout = bannerAdsLayout;
    this.previousButton = previousButton;
    this.previousIcon = previousIcon;
    this.dpImgLayout = dpImgLayout;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.whatsAppButton = whatsAppButton;
    this.applyButton = applyButton;
    this.topBar = topBar;
    this.facebookBannerContainer = facebookBannerContainer;
    this.saveIcon = saveIcon;
    this.shareIcon = shareIcon;
    this.imgThumb = imgThumb;
    this.applyIcon = applyIcon;
    this.whatsAppIcon = whatsAppIcon;
    this.nextButton = nextButton;
    this.nextIcon = nextIcon;
    this.bottomBar = bottomBar;
    this.toolbar = toolbar;
    this.imageArea = imageArea;
    this.viewPager = viewPager;
  }
}
