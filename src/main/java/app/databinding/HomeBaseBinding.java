/*
 * Holds direct references to the home layout's views. Each view arrives already found through the
 * constructor and is kept in a final field. The binding component, root view and observed-field
 * count go on to ViewDataBinding. The fields are set once and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base data-bound class for the home screen: its app bar, title, the cards that open each
 * part of the app and the ad containers.
 */
public abstract class HomeBaseBinding extends ViewDataBinding {
  /**
   * The ad slots differ in type: admobBanner is a LinearLayout and adPlaceholder is a FrameLayout.
   */
  @NonNull
  public final LinearLayout admobBanner;

  @NonNull
  public final FrameLayout adPlaceholder;

  /**
   * The cards are androidx.cardview CardViews. The images on them, such as creations, frames and
   * setWall, are separate ImageView fields.
   */
  @NonNull
  public final CardView appAboutLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView creations;

  @NonNull
  public final CardView creationsCardLayout;

  @NonNull
  public final ImageView frames;

  @NonNull
  public final CardView framesCardLayout;

  @NonNull
  public final CardView freeStyleCardLayout;

  @NonNull
  public final ImageView greetings;

  @NonNull
  public final LinearLayout layoutAppBar;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final CardView policyLayout;

  @NonNull
  public final ImageView rateUs;

  @NonNull
  public final CardView rateUsCardLayout;

  @NonNull
  public final ImageView setWall;

  @NonNull
  public final CardView setWallCardLayout;

  /**
   * title is the only TextView in this binding.
   */
  @NonNull
  public final TextView title;

  /**
   * There are twenty positional parameters, and several share a type: eight CardViews, five
   * LinearLayouts and five ImageViews. Swapped arguments of one type compile but bind the wrong
   * view, so the order must match the caller's.
   */
  public HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout admobBanner,
      FrameLayout adPlaceholder,
      CardView appAboutLayout,
      CardView cardView,
      ImageView creations,
      CardView creationsCardLayout,
      ImageView frames,
      CardView framesCardLayout,
      CardView freeStyleCardLayout,
      ImageView greetings,
      LinearLayout layoutAppBar,
      LinearLayout linear,
      LinearLayout linear2,
      LinearLayout linear3,
      CardView policyLayout,
      ImageView rateUs,
      CardView rateUsCardLayout,
      ImageView setWall,
      CardView setWallCardLayout,
      TextView title) {
    // ViewDataBinding receives the root and the observed-field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.admobBanner = admobBanner;
    this.adPlaceholder = adPlaceholder;
    this.appAboutLayout = appAboutLayout;
    this.cardView = cardView;
    this.creations = creations;
    this.creationsCardLayout = creationsCardLayout;
    this.frames = frames;
    this.framesCardLayout = framesCardLayout;
    this.freeStyleCardLayout = freeStyleCardLayout;
    this.greetings = greetings;
    this.layoutAppBar = layoutAppBar;
    this.linear = linear;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.policyLayout = policyLayout;
    this.rateUs = rateUs;
    this.rateUsCardLayout = rateUsCardLayout;
    this.setWall = setWall;
    this.setWallCardLayout = setWallCardLayout;
    this.title = title;
  }
}
