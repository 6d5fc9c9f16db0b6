package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvato.photoframesetupapp.text.LetterSpacingTextView;

/**
 * Holds the text editor's views: seek bars, font, color and alignment panels, and a
 * LetterSpacingTextView preview. Fields are final and assigned once in the constructor.
 */
public abstract class TextEditorBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final SeekBar opacitySeekBar;

  @NonNull
  public final SeekBar spacingSeekBar;

  @NonNull
  public final SeekBar sizeSeekBar;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RelativeLayout fontPanel;

  @NonNull
  public final HorizontalScrollView fontScrollView;

  @NonNull
  public final LinearLayout fontRow;

  @NonNull
  public final RelativeLayout fontItemLayout;

  @NonNull
  public final TextView fontLabel;

  @NonNull
  public final RelativeLayout spacingLayout;

  @NonNull
  public final TextView spacingLabel;

  @NonNull
  public final RelativeLayout colorLayout;

  @NonNull
  public final HorizontalScrollView colorScrollView;

  @NonNull
  public final LinearLayout colorRow;

  @NonNull
  public final RelativeLayout colorItemLayout;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final RelativeLayout alignLayout;

  @NonNull
  public final RelativeLayout styleLayout;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final RelativeLayout shadowLayout;

  @NonNull
  public final SeekBar shadowSeekBar;

  @NonNull
  public final RelativeLayout opacityLayout;

  @NonNull
  public final RelativeLayout rotateLayout;

  @NonNull
  public final RelativeLayout flipLayout;

  @NonNull
  public final RelativeLayout alignItemLayout;

  @NonNull
  public final RecyclerView fontRecyclerView;

  @NonNull
  public final RelativeLayout effectLayout;

  @NonNull
  public final SeekBar letterSpacingSeekBar;

  @NonNull
  public final TextView letterSpacingLabel;

  @NonNull
  public final LetterSpacingTextView textPreview;

  @NonNull
  public final RelativeLayout boldLayout;

  /**
   * Typed as plain View, so this slot accepts any view class without a cast.
   */
  @NonNull
  public final View cursorView;

  /**
   * Takes thirty-three views by position after the binding component, root and local field count.
   * A subclass must pass them in this exact order. Two neighbors with the same type, such as the
   * SeekBars or RelativeLayouts, can be swapped without any compile error.
   */
  public TextEditorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, SeekBar opacitySeekBar, SeekBar spacingSeekBar,
      SeekBar sizeSeekBar, ImageView previewImage, RelativeLayout fontPanel,
      HorizontalScrollView fontScrollView, LinearLayout fontRow, RelativeLayout fontItemLayout,
      TextView fontLabel, RelativeLayout spacingLayout, TextView spacingLabel,
      RelativeLayout colorLayout, HorizontalScrollView colorScrollView, LinearLayout colorRow,
      RelativeLayout colorItemLayout, TextView colorLabel, RelativeLayout alignLayout,
      RelativeLayout styleLayout, Toolbar mainToolbar, TextView titleLabel,
      RelativeLayout shadowLayout, SeekBar shadowSeekBar, RelativeLayout opacityLayout,
      RelativeLayout rotateLayout, RelativeLayout flipLayout, RelativeLayout alignItemLayout,
      RecyclerView fontRecyclerView, RelativeLayout effectLayout, SeekBar letterSpacingSeekBar,
      TextView letterSpacingLabel, LetterSpacingTextView textPreview, RelativeLayout boldLayout,
      View cursorView) {
    // The local field count goes to ViewDataBinding unchanged. Each following assignment stores
    // the argument of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.opacitySeekBar = opacitySeekBar;
    this.spacingSeekBar = spacingSeekBar;
    this.sizeSeekBar = sizeSeekBar;
    this.previewImage = previewImage;
    this.fontPanel = fontPanel;
    this.fontScrollView = fontScrollView;
    this.fontRow = fontRow;
    this.fontItemLayout = fontItemLayout;
    this.fontLabel = fontLabel;
    this.spacingLayout = spacingLayout;
    this.spacingLabel = spacingLabel;
    this.colorLayout = colorLayout;
    this.colorScrollView = colorScrollView;
    this.colorRow = colorRow;
    this.colorItemLayout = colorItemLayout;
    this.colorLabel = colorLabel;
    this.alignLayout = alignLayout;
    this.styleLayout = styleLayout;
    this.mainToolbar = mainToolbar;
    this.titleLabel = titleLabel;
    this.shadowLayout = shadowLayout;
    this.shadowSeekBar = shadowSeekBar;
    this.opacityLayout = opacityLayout;
    this.rotateLayout = rotateLayout;
    this.flipLayout = flipLayout;
    this.alignItemLayout = alignItemLayout;
    this.fontRecyclerView = fontRecyclerView;
    this.effectLayout = effectLayout;
    this.letterSpacingSeekBar = letterSpacingSeekBar;
    this.letterSpacingLabel = letterSpacingLabel;
    this.textPreview = textPreview;
    this.boldLayout = boldLayout;
    this.cursorView = cursorView;
  }
}
