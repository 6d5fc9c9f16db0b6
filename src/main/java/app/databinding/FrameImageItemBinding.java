package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base data-bound class holding a card and the frame image shown in it.
 */
public abstract class FrameImageItemBinding extends ViewDataBinding {
  /** Root card of the layout. */
  @NonNull
  public final CardView frameCard;

  /** Frame image shown in the card. */
  @NonNull
  public final ImageView frameImage;

  /**
   * Both views are kept in final fields, so they are fixed for the binding's lifetime;
   * _localFieldCount passes straight through to the base class.
   */
  public FrameImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView frameCard, ImageView frameImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameCard = frameCard;
    this.frameImage = frameImage;
  }
}
