/*
 * Lets the user trace a region on a photo and hands the crop to the free-editing screen. onCreate
 * loads the bitmap named by the "imageUri" extra and places a CropingView over it inside a
 * container. Once the container has been laid out, it is resized to the bitmap's size. The bottom
 * bar drives the rest: cut checks that a path was traced, asks whether to feather the edge, crops,
 * and starts FreeEditingActivityActivity; reset clears the trace. Binding, the bitmap and cv must
 * all exist before the listeners that use them run.
 */
package com.dalvato.photoframesetupapp.freestyle.activities;

import common.PickerState;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.CropEditBinding;

import com.appsbytes.weddinganniversary.R;
import com.dalvato.photoframesetupapp.activities.ViewFileActivity;
import com.dalvato.photoframesetupapp.base.BaseActivity;
import com.dalvato.photoframesetupapp.freestyle.views.CropingView;
import com.google.android.material.navigation.NavigationBarView;

import java.io.IOException;

public class CustomCropActivity extends BaseActivity implements NavigationBarView.OnItemSelectedListener {
    public final String tag = ViewFileActivity.class.getSimpleName();

    public Uri imageUri;
    public Bitmap originalBitmap, croppedBitmap;
    /**
     * viewWidth, viewHeight and maxSize stay 0 until the layout listener fills them in after the
     * first layout pass.
     */
    public int position, viewWidth = 0, viewHeight = 0, maxSize = 0;
    public CropingView cv;
    public CropEditBinding binding;

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Called before each selection is handled, so only the item just tapped is left checked.
     */
    public void disableAllOption() {
        binding.bottomNavigation.getMenu().findItem(R.id.action_rest).setChecked(false);
        binding.bottomNavigation.getMenu().findItem(R.id.action_cut).setChecked(false);
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must choose. Both buttons
     * crop; they differ only in the feather flag.
     */
    public final void showFeatherDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_title_cut);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.txt_title)).setText("Do you want to apply feather effect?");
        Button btnNo = dialog.findViewById(R.id.btn_cancel);
        btnNo.setText("Cancel");
        Button yesBtn = dialog.findViewById(R.id.btn_exit);
        yesBtn.setText("Ok");
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before cropBitmap so that the crop uses the chosen setting.
                cv.setFeather(true);
                croppedBitmap = cv.cropBitmap();
                // If cropBitmap returns null, the dialog closes and the user stays on this screen.
                // The next screen receives the shared PickerState path, not croppedBitmap.
                if (croppedBitmap != null) {
                    Intent intent = new Intent(CustomCropActivity.this, FreeEditingActivityActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("imgPath", PickerState.croppedImagePath);
                    intent.putExtra("from", "crop");
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so Back from the editor
                    // does not return to the crop.
                    finish();
                }
                dialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cv.setFeather(false);
                croppedBitmap = cv.cropBitmap();
                if (croppedBitmap != null) {
                    Intent intent = new Intent(CustomCropActivity.this, FreeEditingActivityActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("imgPath", PickerState.croppedImagePath);
                    intent.putExtra("from", "crop");
                    startActivity(intent);
                    finish();
                }
                dialog.dismiss();
            }
        });
        // Replaces the dialog window's default background with a transparent one, so only the
        // layout's own content shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_crop);

        isNetworkAvailable();

        setSupportActionBar(binding.cutToolbar);

        SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.cut));

        getSupportActionBar().setTitle(ssb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.cutToolbar.setNavigationOnClickListener(v -> {
            onBackClick(v);
        });

        // getExtras() is assumed non-null. imageUri is set only when the extra is present.
        if (getIntent().getExtras().getString("imageUri") != null) {
            imageUri = Uri.parse(getIntent().getExtras().getString("imageUri"));
        }

        // Bundle.getInt returns 0 when "position" is absent. The value is forwarded unchanged to
        // the editing screen.
        position = getIntent().getExtras().getInt("position");

        if (originalBitmap != null) {
            originalBitmap.recycle();
            originalBitmap = null;
        }

        try {

            originalBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);

        } catch (IOException e) {
            e.printStackTrace();
            // With no photo there is nothing to trace, so the screen closes instead.
            Toast.makeText(this, R.string.msg_failed, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        binding.cropViewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Runs once after layout: measure the container, then size it to the bitmap

                viewHeight = binding.cropViewLayout.getHeight();
                viewWidth = binding.cropViewLayout.getWidth();
                // The listener removes itself before changing the layout params, because that
                // change triggers another layout pass that would otherwise run it again.
                binding.cropViewLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                maxSize = Math.max(viewHeight, viewWidth);
                // Sizes the container to the bitmap's pixel dimensions rather than its measured
                // size: a 1200x800 bitmap gets a 1200x800 container, centred in its parent.
                RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(originalBitmap.getWidth(), originalBitmap.getHeight());
                rl.addRule(RelativeLayout.CENTER_IN_PARENT);
                binding.cropViewLayout.setLayoutParams(rl);
                binding.cropViewLayout.invalidate();
            }
        });

        // The bitmap is already loaded at this point, because the failure branch returned early.
        cv = new CropingView(this, originalBitmap);
        binding.cropViewLayout.addView(cv);
        binding.bottomNavigation.getMenu().getItem(0).setChecked(true);
        binding.bottomNavigation.setOnItemSelectedListener(CustomCropActivity.this);
        disableAllOption();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        disableAllOption();
        switch (item.getItemId()) {
            case R.id.action_cut:
                binding.bottomNavigation.getMenu().findItem(R.id.action_cut).setChecked(true);
                // An empty traced path means no area has been selected, so a message is shown
                // instead of cropping.
                if (cv.getPath().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please select area to crop", Toast.LENGTH_SHORT).show();
                } else showFeatherDialog();
                break;
            case R.id.action_rest:
                binding.bottomNavigation.getMenu().findItem(R.id.action_rest).setChecked(true);
                // Clears the current trace on the cropping view. The photo and the feather setting
                // are not touched here.
                cv.resetBitmap();
                break;
        }
        return true;
    }

}
