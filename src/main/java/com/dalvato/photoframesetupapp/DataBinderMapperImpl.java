/*
 * Maps fifteen layouts to their generated ViewDataBinding classes. INTERNAL_LAYOUT_ID_LOOKUP turns
 * an R.layout id into a local case number from 1 to 15. getDataBinder switches on that number,
 * checks that the root view's tag is the expected "layout/<name>_0" string, and constructs the
 * binding class for that case. InnerLayoutIdLookup runs the other way, from tag string to R.layout
 * id, for getLayoutId. InnerBrLookup holds the single binding id name used by convertBrIdToString.
 * collectDependencies returns one further mapper, from the data binding library's base adapters
 * package.
 */
package com.dalvato.photoframesetupapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AboutAppBindingImpl;
import app.databinding.CropEditBindingImpl;
import app.databinding.EditorLayoutBindingImpl;
import app.databinding.MainLayoutBindingImpl;
import app.databinding.FrameEditorBinding;
import app.databinding.RecyclerAdsBinding;
import app.databinding.HomeBinding;
import app.databinding.FreeStyleBinding;
import app.databinding.ShareBinding;
import app.databinding.TextEditBinding;
import app.databinding.AlbumBinding;
import app.databinding.WallpaperBinding;
import app.databinding.ImageViewerBinding;
import app.databinding.FrameImageItemBindingImpl;
import app.databinding.FrameImageViewBindingImpl;

import com.appsbytes.weddinganniversary.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCUSTOMCROP = 2;

  private static final int LAYOUT_ACTIVITYEDITOR = 3;

  private static final int LAYOUT_ACTIVITYFRAMES = 4;

  private static final int LAYOUT_ACTIVITYFREEEDITINGACTIVITY = 5;

  private static final int LAYOUT_ACTIVITYFREESTYLEHOME = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYSHAPES = 8;

  private static final int LAYOUT_ACTIVITYSHARE = 9;

  private static final int LAYOUT_ACTIVITYTEXT = 10;

  private static final int LAYOUT_ACTIVITYVIEWFILE = 11;

  private static final int LAYOUT_ACTIVITYWALLPAPERHOME = 12;

  private static final int LAYOUT_ACTIVITYWALLPAPERVIEW = 13;

  private static final int LAYOUT_FRAMEITEMVIEW = 14;

  private static final int LAYOUT_WALLPAPERADAPTERLAYOUT = 15;

  /**
   * The capacity of 15 matches the number of put calls below. Each R.layout id maps to exactly one
   * local id.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_crop, LAYOUT_ACTIVITYCUSTOMCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_editor, LAYOUT_ACTIVITYEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_frames, LAYOUT_ACTIVITYFRAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_editing_activity, LAYOUT_ACTIVITYFREEEDITINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_style_home, LAYOUT_ACTIVITYFREESTYLEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shapes, LAYOUT_ACTIVITYSHAPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text, LAYOUT_ACTIVITYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_file, LAYOUT_ACTIVITYVIEWFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_home, LAYOUT_ACTIVITYWALLPAPERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_view, LAYOUT_ACTIVITYWALLPAPERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frame_item_view, LAYOUT_FRAMEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_adapter_layout, LAYOUT_WALLPAPERADAPTERLAYOUT);
  }

  /**
   * Returns null for layout ids this mapper does not know. For a known layout it either returns a
   * binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId reads as 0, fails the check below and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view identifies which layout inflated it. A known layout whose view
      // has no tag is an error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs a layout with one binding class, and that pairing is fixed here rather
      // than by the class name. For example, activity_frames gives MainLayoutBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The tag must match exactly, including the "_0" suffix. Example: a view inflated from
          // activity_about carries "layout/activity_about_0" and gets an AboutAppBindingImpl. Any
          // other tag throws an exception that names the layout and the received tag.
          if ("layout/activity_about_0".equals(tag)) {
            return new AboutAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMCROP: {
          if ("layout/activity_custom_crop_0".equals(tag)) {
            return new CropEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITOR: {
          if ("layout/activity_editor_0".equals(tag)) {
            return new EditorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRAMES: {
          if ("layout/activity_frames_0".equals(tag)) {
            return new MainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_frames is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREEEDITINGACTIVITY: {
          if ("layout/activity_free_editing_activity_0".equals(tag)) {
            return new FrameEditorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_editing_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREESTYLEHOME: {
          if ("layout/activity_free_style_home_0".equals(tag)) {
            return new RecyclerAdsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_style_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAPES: {
          if ("layout/activity_shapes_0".equals(tag)) {
            return new FreeStyleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shapes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXT: {
          if ("layout/activity_text_0".equals(tag)) {
            return new TextEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWFILE: {
          if ("layout/activity_view_file_0".equals(tag)) {
            return new AlbumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERHOME: {
          if ("layout/activity_wallpaper_home_0".equals(tag)) {
            return new WallpaperBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERVIEW: {
          if ("layout/activity_wallpaper_view_0".equals(tag)) {
            return new ImageViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMEITEMVIEW: {
          if ("layout/frame_item_view_0".equals(tag)) {
            return new FrameImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frame_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERADAPTERLAYOUT: {
          if ("layout/wallpaper_adapter_layout_0".equals(tag)) {
            return new FrameImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_adapter_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from the lookup, because all fifteen local ids have a
    // case that returns or throws.
    return null;
  }

  /**
   * Null or empty arrays give null. For a known layout, only the first view's tag is checked for
   * null; every path that does not throw then returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag back into its R.layout id. Example: "layout/activity_main_0" gives
   * R.layout.activity_main. A null or unrecognised tag gives 0, matching the "absent" value used
   * by the forward lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, so any other id yields null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds one entry, 0 mapped to "_all".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Its keys must stay identical to the tag strings tested in getDataBinder. Adding a layout needs
   * an entry here, a put in INTERNAL_LAYOUT_ID_LOOKUP and a switch case.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_about_0", com.appsbytes.weddinganniversary.R.layout.activity_about);
      sKeys.put("layout/activity_custom_crop_0", com.appsbytes.weddinganniversary.R.layout.activity_custom_crop);
      sKeys.put("layout/activity_editor_0", com.appsbytes.weddinganniversary.R.layout.activity_editor);
      sKeys.put("layout/activity_frames_0", com.appsbytes.weddinganniversary.R.layout.activity_frames);
      sKeys.put("layout/activity_free_editing_activity_0", com.appsbytes.weddinganniversary.R.layout.activity_free_editing_activity);
      sKeys.put("layout/activity_free_style_home_0", com.appsbytes.weddinganniversary.R.layout.activity_free_style_home);
      sKeys.put("layout/activity_main_0", com.appsbytes.weddinganniversary.R.layout.activity_main);
      sKeys.put("layout/activity_shapes_0", com.appsbytes.weddinganniversary.R.layout.activity_shapes);
      sKeys.put("layout/activity_share_0", com.appsbytes.weddinganniversary.R.layout.activity_share);
      sKeys.put("layout/activity_text_0", com.appsbytes.weddinganniversary.R.layout.activity_text);
      sKeys.put("layout/activity_view_file_0", com.appsbytes.weddinganniversary.R.layout.activity_view_file);
      sKeys.put("layout/activity_wallpaper_home_0", com.appsbytes.weddinganniversary.R.layout.activity_wallpaper_home);
      sKeys.put("layout/activity_wallpaper_view_0", com.appsbytes.weddinganniversary.R.layout.activity_wallpaper_view);
      sKeys.put("layout/frame_item_view_0", com.appsbytes.weddinganniversary.R.layout.frame_item_view);
      sKeys.put("layout/wallpaper_adapter_layout_0", com.appsbytes.weddinganniversary.R.layout.wallpaper_adapter_layout);
    }
  }
}
