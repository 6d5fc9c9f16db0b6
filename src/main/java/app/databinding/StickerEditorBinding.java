/*
 * Holds final references to the sticker editor's views: a toolbar, a StickerView, a final image
 * view and four groups of button, container and RecyclerView for backgrounds, frames, stickers and
 * text. The constructor's only job is to store each supplied view in the field of the same name
 * once the superclass is built.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvato.photoframesetupapp.sticker.StickerView;

/**
 * Base data-bound class for the sticker editor layout.
 */
public abstract class StickerEditorBinding extends ViewDataBinding {
  /**
   * Image button for the background group; it sits next to bgLayouts and bgRecyclerView.
   */
  @NonNull
  public final ImageView bgButton;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final RelativeLayout bgLayouts;

  @NonNull
  public final RecyclerView bgRecyclerView;

  /**
   * Held as a RelativeLayout here, unlike the BottomNavigationView of the same name in the crop
   * binding.
   */
  @NonNull
  public final RelativeLayout bottomNavigation;

  @NonNull
  public final TextView effectTxt;

  @NonNull
  public final ImageView finalview;

  @NonNull
  public final ImageView frameButton;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final RelativeLayout frameLayouts;

  @NonNull
  public final RecyclerView frameRecyclerView;

  @NonNull
  public final TextView frameTxt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView picTxt;

  /**
   * Sticker surface that the sticker tools act on.
   */
  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final ImageView stickerButton;

  @NonNull
  public final RelativeLayout stickerLayouts;

  @NonNull
  public final RecyclerView stickerRecyclerView;

  @NonNull
  public final ImageView textButton;

  @NonNull
  public final RelativeLayout textLayouts;

  @NonNull
  public final TextView textTxt;

  @NonNull
  public final RelativeLayout viewLayout;

  /**
   * Parameters are in field order, with toolbar placed before picTxt. Several share a type, such
   * as the seven ImageView and five RelativeLayout parameters, so a caller that swaps two of them
   * still compiles but binds the wrong views.
   */
  public StickerEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgButton, ImageView bgImage, RelativeLayout bgLayouts,
      RecyclerView bgRecyclerView, RelativeLayout bottomNavigation, TextView effectTxt,
      ImageView finalview, ImageView frameButton, ImageView frameImage,
      RelativeLayout frameLayouts, RecyclerView frameRecyclerView, TextView frameTxt,
      Toolbar toolbar, TextView picTxt, StickerView stickerView, ImageView stickerButton,
      RelativeLayout stickerLayouts, RecyclerView stickerRecyclerView, ImageView textButton,
      RelativeLayout textLayouts, TextView textTxt, RelativeLayout viewLayout) {
    // The superclass must be set up first. Each final field below is then assigned exactly once,
    // and no argument is checked or copied.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgButton = bgButton;
    this.bgImage = bgImage;
    this.bgLayouts = bgLayouts;
    this.bgRecyclerView = bgRecyclerView;
    this.bottomNavigation = bottomNavigation;
    this.effectTxt = effectTxt;
    this.finalview = finalview;
    this.frameButton = frameButton;
    this.frameImage = frameImage;
    this.frameLayouts = frameLayouts;
    this.frameRecyclerView = frameRecyclerView;
    this.frameTxt = frameTxt;
    this.toolbar = toolbar;
    this.picTxt = picTxt;
    this.stickerView = stickerView;
    this.stickerButton = stickerButton;
    this.stickerLayouts = stickerLayouts;
    this.stickerRecyclerView = stickerRecyclerView;
    this.textButton = textButton;
    this.textLayouts = textLayouts;
    this.textTxt = textTxt;
    this.viewLayout = viewLayout;
  }
}
