/*
 * Once Picasso reports the image loaded, builds a popup menu anchored to the tapped view and
 * passes the "apply now" choice back to the activity. On API 24 and later that choice opens the
 * home/lock/both dialog; below that it opens the single confirmation dialog.
 */
package com.dalvato.photoframesetupapp.wallpaper.activities;

import android.os.Build;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.appsbytes.weddinganniversary.R;
import com.squareup.picasso.Callback;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Picasso callback for onApplyClick. It opens the apply menu at the tapped view once the
 * image has loaded into imageView.
 */
public class WallpaperMenuCallback implements Callback {

    /**
     * Activity whose wallpaper dialogs, images array and view pager are read when a menu item is
     * chosen.
     */
    private final WallpaperViewActivity activity;
    private final View view;

    public WallpaperMenuCallback(WallpaperViewActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSuccess() {
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        popup.inflate(R.menu.menu_popup);
        popup.setOnMenuItemClickListener(this::handleApplyNow);

        // Force the popup to show menu icons via its internal helper
        try {
            Field field = PopupMenu.class.getDeclaredField("mPopup");
            field.setAccessible(true);
            Object menuPopupHelper = field.get(popup);
            // Reflection on a non-public helper: if the field or method is absent, the exception
            // is caught and only logged, and the popup still shows, just without icons.
            Method setForceIcons = menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", boolean.class);
            setForceIcons.invoke(menuPopupHelper, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        popup.show();
    }

    private boolean handleApplyNow(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.option_apply_now) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                activity.showSetWallpaperDialog(activity.images[activity.binding.viewPager.getCurrentItem()]);
            } else {
                activity.dialogSetWallpaper();
            }
            // Returning true marks the click as consumed; any other item returns false and is left
            // to default handling.
            return true;
        }
        return false;
    }

    @Override
    public void onError() {
    }
}
