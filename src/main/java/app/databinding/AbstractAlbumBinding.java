/*
 * Declares the nine view references of a screen with a toolbar and title, a card RecyclerView, an
 * image, and several banner and ad containers. They are public final fields, so callers reach each
 * view directly without lookups. A subclass resolves the views and passes them to the single
 * constructor. That constructor hands the binding component, root view and observed field count to
 * ViewDataBinding before it assigns the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractAlbumBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout admobBannerLayout;
    @NonNull
    public final RelativeLayout adsLayout;
    @NonNull
    public final RelativeLayout adsViewLayout;
    @NonNull
    public final RelativeLayout bannerAdsLayout;
    @NonNull
    public final LinearLayout bannerContainer;
    @NonNull
    public final RecyclerView cardRecycler;
    @NonNull
    public final ImageView image;
    @NonNull
    public final Toolbar toolbarAlbum;
    @NonNull
    public final TextView toolbarTitle;

    public AbstractAlbumBinding(Object _bindingComponent, View _root, int localFieldCount, LinearLayout admobBannerLayout, RelativeLayout adsLayout, RelativeLayout adsViewLayout, RelativeLayout bannerAdsLayout, LinearLayout bannerContainer, RecyclerView cardRecycler, ImageView image, Toolbar toolbarAlbum, TextView toolbarTitle) {
        super(_bindingComponent, _root, localFieldCount);
        this.admobBannerLayout = admobBannerLayout;
        this.adsLayout = adsLayout;
        this.adsViewLayout = adsViewLayout;
        this.bannerAdsLayout = bannerAdsLayout;
        this.bannerContainer = bannerContainer;
        this.cardRecycler = cardRecycler;
        this.image = image;
        this.toolbarAlbum = toolbarAlbum;
        this.toolbarTitle = toolbarTitle;
    }
}
