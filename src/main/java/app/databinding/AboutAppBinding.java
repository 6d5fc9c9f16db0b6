package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base data-bound class exposing the application's icon, name label,
 * version label and toolbar.
 */
public abstract class AboutAppBinding extends ViewDataBinding {
  /** Application icon. */
  @NonNull
  public final ImageView appIconData;

  /** Text label for the application's name. */
  @NonNull
  public final TextView appNameText;

  /** Text label for the application's version. */
  @NonNull
  public final TextView appVersion;

  /** Screen toolbar. */
  @NonNull
  public final Toolbar toolbar;

  /**
   * appNameText and appVersion are both TextView, so swapping those two arguments still compiles
   * and shows each label in the other's place. Views are fixed after construction.
   */
  public AboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIconData, TextView appNameText, TextView appVersion, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIconData = appIconData;
    this.appNameText = appNameText;
    this.appVersion = appVersion;
    this.toolbar = toolbar;
  }
}
