package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base data-bound class holding a card and the frame image view shown in it.
 */
public abstract class FrameImageViewBinding extends ViewDataBinding {
  /** Root card of the layout. */
  @NonNull
  public final CardView frameCard;

  /** Frame image view shown in the card. */
  @NonNull
  public final ImageView frameImageView;

  /**
   * Card first, image second; the two have different types, so exchanging them fails to compile.
   * Both fields are final and set only here.
   */
  public FrameImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView frameCard, ImageView frameImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameCard = frameCard;
    this.frameImageView = frameImageView;
  }
}
