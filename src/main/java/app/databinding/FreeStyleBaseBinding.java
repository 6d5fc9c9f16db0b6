/*
 * Holds typed references to the views of a screen built around a CanvasBitmapZoom view, a
 * RecyclerView, a toolbar and several layouts. A concrete subclass maps the views and passes them
 * to the constructor, which forwards the first three arguments to ViewDataBinding and stores each
 * view in its final field. Nothing here enforces the @NonNull annotations.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvato.photoframesetupapp.freestyle.views.CanvasBitmapZoom;

public abstract class FreeStyleBaseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adsLayout;

  @NonNull
  public final RelativeLayout adsViewLayout;

  @NonNull
  public final LinearLayout bannerContainerAdmob;

  @NonNull
  public final RecyclerView frameRecyclerView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final CanvasBitmapZoom myView;

  @NonNull
  public final RelativeLayout myViewRelativeLayout;

  @NonNull
  public final ImageView shapeImage;

  public FreeStyleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adsLayout, RelativeLayout adsViewLayout, LinearLayout bannerContainerAdmob,
      RecyclerView frameRecyclerView, ImageView imageView2, Toolbar mainToolbar,
      CanvasBitmapZoom myView, RelativeLayout myViewRelativeLayout, ImageView shapeImage) {
    // The view arguments are positional and several share a type, such as adsLayout, adsViewLayout
    // and myViewRelativeLayout, so a caller that swaps them still compiles but stores the wrong
    // view.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsLayout = adsLayout;
    this.adsViewLayout = adsViewLayout;
    this.bannerContainerAdmob = bannerContainerAdmob;
    this.frameRecyclerView = frameRecyclerView;
    this.imageView2 = imageView2;
    this.mainToolbar = mainToolbar;
    this.myView = myView;
    this.myViewRelativeLayout = myViewRelativeLayout;
    this.shapeImage = shapeImage;
  }
}
