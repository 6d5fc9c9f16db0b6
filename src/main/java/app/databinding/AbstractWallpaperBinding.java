/*
 * Holds seven view references as public final fields set once: an app bar with a menu icon and
 * title, a wallpaper RecyclerView, and banner and ad containers. A subclass resolves the views and
 * passes them to the constructor. The constructor first forwards the binding component, root and
 * observed field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractWallpaperBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout admobBannerLayout;
    @NonNull
    public final RelativeLayout adsLayout;
    @NonNull
    public final LinearLayout bannerContainer;
    @NonNull
    public final LinearLayout layoutAppBar;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final TextView title;
    @NonNull
    public final RecyclerView wallpaperRecycleView;

    /**
     * Fields are assigned in parameter order, so callers must pass views in exactly this order.
     * Three parameters share the LinearLayout type, so swapping them would compile but wire the
     * wrong view.
     */
    public AbstractWallpaperBinding(Object _bindingComponent, View _root, int localFieldCount, LinearLayout admobBannerLayout, RelativeLayout adsLayout, LinearLayout bannerContainer, LinearLayout layoutAppBar, ImageView menuIcon, TextView title, RecyclerView wallpaperRecycleView) {
        super(_bindingComponent, _root, localFieldCount);
        this.admobBannerLayout = admobBannerLayout;
        this.adsLayout = adsLayout;
        this.bannerContainer = bannerContainer;
        this.layoutAppBar = layoutAppBar;
        this.menuIcon = menuIcon;
        this.title = title;
        this.wallpaperRecycleView = wallpaperRecycleView;
    }
}
