/*
 * Holds final references to the photo editor's views: a top bar with back and save buttons and a
 * text label, a photo area with a StickerView and an image, and a horizontal control strip. The
 * strip holds six RelativeLayout and ImageView pairs plus three RecyclerViews. The constructor
 * stores each view it is given into its field, and a subclass supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvato.photoframesetupapp.sticker.StickerView;

/**
 * Base data-bound class for the photo editor layout, exposing its top bar,
 * photo area, tool buttons and option lists.
 */
public abstract class EditorLayoutBinding extends ViewDataBinding {
  /**
   * Image button in the top bar; it takes slot 2 in the implementation's table.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final ImageView effectImage;

  @NonNull
  public final RelativeLayout effectLayout;

  @NonNull
  public final RecyclerView effectRecyclerView;

  @NonNull
  public final ImageView flipImage;

  @NonNull
  public final RelativeLayout flipLayout;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final RelativeLayout frameLayout;

  /**
   * Scrolling container that holds llControl, the row of tool entries.
   */
  @NonNull
  public final HorizontalScrollView hsvControl;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final RelativeLayout rlEnd;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final ImageButton saveButton;

  /**
   * Sticker surface drawn over the photo area.
   */
  @NonNull
  public final StickerView singleImageStickerView;

  @NonNull
  public final ImageView sparkleImage;

  @NonNull
  public final RelativeLayout sparkleLayout;

  @NonNull
  public final RecyclerView sparkleRecyclerView;

  @NonNull
  public final ImageView stickerImage;

  @NonNull
  public final RelativeLayout stickerLayout;

  @NonNull
  public final RecyclerView stickerRecyclerView;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Parameters come in the same order as the fields. Many share a type, such as nine
   * RelativeLayout parameters, so a caller that swaps two of them still compiles but binds the
   * wrong views.
   */
  public EditorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, RelativeLayout bottomLayout, ImageView editImage,
      RelativeLayout editLayout, ImageView effectImage, RelativeLayout effectLayout,
      RecyclerView effectRecyclerView, ImageView flipImage, RelativeLayout flipLayout,
      ImageView frameImage, RelativeLayout frameLayout, HorizontalScrollView hsvControl,
      ImageView ivFrame, LinearLayout llControl, TextView optionText, RelativeLayout rlEnd,
      RelativeLayout rlPhoto, ImageButton saveButton, StickerView singleImageStickerView,
      ImageView sparkleImage, RelativeLayout sparkleLayout, RecyclerView sparkleRecyclerView,
      ImageView stickerImage, RelativeLayout stickerLayout, RecyclerView stickerRecyclerView,
      RelativeLayout topLayout) {
    // The superclass must be built before any field is assigned, and every field is final, so each
    // field is set exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.editImage = editImage;
    this.editLayout = editLayout;
    this.effectImage = effectImage;
    this.effectLayout = effectLayout;
    this.effectRecyclerView = effectRecyclerView;
    this.flipImage = flipImage;
    this.flipLayout = flipLayout;
    this.frameImage = frameImage;
    this.frameLayout = frameLayout;
    this.hsvControl = hsvControl;
    this.ivFrame = ivFrame;
    this.llControl = llControl;
    this.optionText = optionText;
    this.rlEnd = rlEnd;
    this.rlPhoto = rlPhoto;
    this.saveButton = saveButton;
    this.singleImageStickerView = singleImageStickerView;
    this.sparkleImage = sparkleImage;
    this.sparkleLayout = sparkleLayout;
    this.sparkleRecyclerView = sparkleRecyclerView;
    this.stickerImage = stickerImage;
    this.stickerLayout = stickerLayout;
    this.stickerRecyclerView = stickerRecyclerView;
    this.topLayout = topLayout;
  }
}
