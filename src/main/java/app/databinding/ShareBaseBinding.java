/*
 * Holds typed references for a layout with a toolbar, a ScrollView around an image area, a row of
 * ImageViews, a TextView label and the layouts that contain banners. A concrete subclass maps
 * those views and passes them to the constructor, which forwards the first three arguments to
 * ViewDataBinding and stores each view in its final field. The fields are never reassigned, so
 * each reference lasts as long as the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ShareBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout shareIconLayout;

  @NonNull
  public final LinearLayout admobBannerLayout;

  @NonNull
  public final RelativeLayout adsLayout;

  @NonNull
  public final RelativeLayout adsViewLayout;

  @NonNull
  public final RelativeLayout bannerAdsLayout;

  @NonNull
  public final LinearLayout bannerContainerFb;

  @NonNull
  public final ImageView facebookShare;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView instagramShare;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final ImageView moreShare;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final TextView shareLabel;

  @NonNull
  public final ImageView whatsappShare;

  /**
   * The view parameters are positional and repeat types heavily, with five RelativeLayouts, three
   * LinearLayouts and five ImageViews, so a swapped argument compiles yet stores the wrong view.
   */
  public ShareBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout shareIconLayout, LinearLayout admobBannerLayout, RelativeLayout adsLayout,
      RelativeLayout adsViewLayout, RelativeLayout bannerAdsLayout, LinearLayout bannerContainerFb,
      ImageView facebookShare, RelativeLayout imageLayout, ImageView instagramShare,
      Toolbar mainToolbar, ImageView moreShare, ScrollView scrollView, ImageView shareImage,
      RelativeLayout shareLayout, TextView shareLabel, ImageView whatsappShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareIconLayout = shareIconLayout;
    this.admobBannerLayout = admobBannerLayout;
    this.adsLayout = adsLayout;
    this.adsViewLayout = adsViewLayout;
    this.bannerAdsLayout = bannerAdsLayout;
    this.bannerContainerFb = bannerContainerFb;
    this.facebookShare = facebookShare;
    this.imageLayout = imageLayout;
    this.instagramShare = instagramShare;
    this.mainToolbar = mainToolbar;
    this.moreShare = moreShare;
    this.scrollView = scrollView;
    this.shareImage = shareImage;
    this.shareLayout = shareLayout;
    this.shareLabel = shareLabel;
    this.whatsappShare = whatsappShare;
  }
}
