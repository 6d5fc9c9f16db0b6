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
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final RecyclerView stickerRecycler;

  @NonNull
  public final RelativeLayout stickerContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView undoImage;

  @NonNull
  public final ImageView redoImage;

  @NonNull
  public final ImageView saveImage;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final RecyclerView toolRecycler;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView valueText;

  /**
   * The only view whose type comes from the sticker package rather than the platform or androidx
   * widgets.
   */
  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RelativeLayout previewContainer;

  @NonNull
  public final RecyclerView frameRecycler;

  /**
   * An ImageView despite the View suffix; it shares its type with previewImage and five other
   * fields.
   */
  @NonNull
  public final ImageView frameImageView;

  @NonNull
  public final RelativeLayout overlayContainer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RelativeLayout footerContainer;

  /**
   * Twenty-two views are passed positionally in field declaration order. Seven are ImageView, six
   * RelativeLayout, four TextView and three RecyclerView, so an argument out of place often still
   * compiles and binds the wrong view.
   */
  public StickerEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView closeImage, RelativeLayout topContainer,
      RecyclerView stickerRecycler, RelativeLayout stickerContainer, TextView titleText,
      ImageView undoImage, ImageView redoImage, ImageView saveImage,
      RelativeLayout bottomContainer, RecyclerView toolRecycler, TextView labelText,
      Toolbar toolbar, TextView valueText, StickerView stickerView, ImageView previewImage,
      RelativeLayout previewContainer, RecyclerView frameRecycler, ImageView frameImageView,
      RelativeLayout overlayContainer, TextView hintText, RelativeLayout footerContainer) {
    // _localFieldCount goes unchanged to the base class; fields are final and set only below, so
    // the views stay fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.topContainer = topContainer;
    this.stickerRecycler = stickerRecycler;
    this.stickerContainer = stickerContainer;
    this.titleText = titleText;
    this.undoImage = undoImage;
    this.redoImage = redoImage;
    this.saveImage = saveImage;
    this.bottomContainer = bottomContainer;
    this.toolRecycler = toolRecycler;
    this.labelText = labelText;
    this.toolbar = toolbar;
    this.valueText = valueText;
    this.stickerView = stickerView;
    this.previewImage = previewImage;
    this.previewContainer = previewContainer;
    this.frameRecycler = frameRecycler;
    this.frameImageView = frameImageView;
    this.overlayContainer = overlayContainer;
    this.hintText = hintText;
    this.footerContainer = footerContainer;
  }
}
