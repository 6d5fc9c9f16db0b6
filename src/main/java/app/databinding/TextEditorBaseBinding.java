/*
 * Gives the text editor code one object through which it reaches each view of that screen, typed
 * so that no lookup or cast is needed where the view is used. Construction is the only step: a
 * concrete subclass finds the views and calls the constructor in the declared parameter order, and
 * the constructor passes the binding component, root and local field count to ViewDataBinding
 * before storing each view. Nothing in this class reads the fields back.
 */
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
 * Holds the text editor's views: seek bars, the format, shader, font and color panels, and a
 * LetterSpacingTextView preview. Fields are final and assigned once in the constructor.
 */
public abstract class TextEditorBaseBinding extends ViewDataBinding {
  /**
   * Typed FrameLayout, so whatever view fills this slot must be a FrameLayout or one of its
   * subclasses.
   */
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final SeekBar blurSeekBar;

  @NonNull
  public final SeekBar blurxSeekBar;

  @NonNull
  public final SeekBar blurySeekBar;

  @NonNull
  public final ImageView colorButton;

  @NonNull
  public final RelativeLayout colorLayout;

  /**
   * colorScrollView and fontScrollView are both HorizontalScrollView, and colorRow and fontRow are
   * both LinearLayout, so these panels stay separate only through argument order.
   */
  @NonNull
  public final HorizontalScrollView colorScrollView;

  @NonNull
  public final LinearLayout colorRow;

  @NonNull
  public final RelativeLayout fontItemLayout;

  /**
   * editButton, fontButton, formatButton and shaderButton are TextViews, whereas colorButton is an
   * ImageView; only the first four accept TextView calls such as setText.
   */
  @NonNull
  public final TextView editButton;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final TextView fontButton;

  @NonNull
  public final RelativeLayout fontLayout;

  @NonNull
  public final HorizontalScrollView fontScrollView;

  @NonNull
  public final LinearLayout fontRow;

  @NonNull
  public final RelativeLayout colorItemLayout;

  @NonNull
  public final TextView formatButton;

  @NonNull
  public final RelativeLayout formatLayout;

  @NonNull
  public final RelativeLayout formatSeekBarLayout;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final TextView shaderButton;

  @NonNull
  public final RelativeLayout shaderLayout;

  @NonNull
  public final SeekBar spaceSeekBar;

  @NonNull
  public final RelativeLayout textAllOptionLayout;

  @NonNull
  public final RelativeLayout textBottomLayout;

  @NonNull
  public final RelativeLayout textEffectLayout;

  @NonNull
  public final RelativeLayout textMiddleLayout;

  @NonNull
  public final RecyclerView textShaderRecyclerView;

  @NonNull
  public final RelativeLayout textSizeLayout;

  @NonNull
  public final SeekBar textSizeSeekBar;

  @NonNull
  public final TextView textSizeTxt;

  /**
   * Declared with the custom LetterSpacingTextView type, so the view in this slot must be that
   * class or extend it.
   */
  @NonNull
  public final LetterSpacingTextView textPreview;

  @NonNull
  public final RelativeLayout textViewLayout;

  /**
   * Plain View, so this slot accepts any widget type.
   */
  @NonNull
  public final View view;

  /**
   * Three SeekBars arrive together (blurSeekBar, blurxSeekBar, blurySeekBar) and two more come
   * later, so swapping any of them compiles yet wires the wrong control to the wrong field.
   */
  public TextEditorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout banner, SeekBar blurSeekBar, SeekBar blurxSeekBar,
      SeekBar blurySeekBar, ImageView colorButton, RelativeLayout colorLayout,
      HorizontalScrollView colorScrollView, LinearLayout colorRow, RelativeLayout fontItemLayout,
      TextView editButton, RelativeLayout editLayout, TextView fontButton,
      RelativeLayout fontLayout, HorizontalScrollView fontScrollView, LinearLayout fontRow,
      RelativeLayout colorItemLayout, TextView formatButton, RelativeLayout formatLayout,
      RelativeLayout formatSeekBarLayout, Toolbar mainToolbar, TextView shaderButton,
      RelativeLayout shaderLayout, SeekBar spaceSeekBar, RelativeLayout textAllOptionLayout,
      RelativeLayout textBottomLayout, RelativeLayout textEffectLayout,
      RelativeLayout textMiddleLayout, RecyclerView textShaderRecyclerView,
      RelativeLayout textSizeLayout, SeekBar textSizeSeekBar, TextView textSizeTxt,
      LetterSpacingTextView textPreview, RelativeLayout textViewLayout, View view) {
    // ViewDataBinding takes _localFieldCount as the number of observable fields it tracks for the
    // subclass, so the value passed must match the fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.blurSeekBar = blurSeekBar;
    this.blurxSeekBar = blurxSeekBar;
    this.blurySeekBar = blurySeekBar;
    this.colorButton = colorButton;
    this.colorLayout = colorLayout;
    this.colorScrollView = colorScrollView;
    this.colorRow = colorRow;
    this.fontItemLayout = fontItemLayout;
    this.editButton = editButton;
    this.editLayout = editLayout;
    this.fontButton = fontButton;
    this.fontLayout = fontLayout;
    this.fontScrollView = fontScrollView;
    this.fontRow = fontRow;
    this.colorItemLayout = colorItemLayout;
    this.formatButton = formatButton;
    this.formatLayout = formatLayout;
    this.formatSeekBarLayout = formatSeekBarLayout;
    this.mainToolbar = mainToolbar;
    this.shaderButton = shaderButton;
    this.shaderLayout = shaderLayout;
    this.spaceSeekBar = spaceSeekBar;
    this.textAllOptionLayout = textAllOptionLayout;
    this.textBottomLayout = textBottomLayout;
    this.textEffectLayout = textEffectLayout;
    this.textMiddleLayout = textMiddleLayout;
    this.textShaderRecyclerView = textShaderRecyclerView;
    this.textSizeLayout = textSizeLayout;
    this.textSizeSeekBar = textSizeSeekBar;
    this.textSizeTxt = textSizeTxt;
    this.textPreview = textPreview;
    this.textViewLayout = textViewLayout;
    this.view = view;
  }
}
