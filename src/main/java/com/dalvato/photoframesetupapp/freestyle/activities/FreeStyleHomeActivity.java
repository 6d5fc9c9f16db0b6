/*
 * Shows a two-column staggered grid of frames from FrameData.frames and takes the user from a
 * tapped frame to an editor with a cropped photo. A tap stores the frame's position and opens a
 * dialog; choosing crop or shape sets selectedOption, asks for image-read permission if needed,
 * and opens the gallery or document picker through ImagePicker. The picked file comes back through
 * onActivityResult, is cropped with UCrop into a cache file, and the cropped Uri and position go
 * to CustomCropActivity or ShapesActivity, after which this screen finishes. A denied permission
 * leads to a rationale dialog that can open the app's settings page. Banner and interstitial ads
 * load only when isNetworkAvailable reports a connection.
 */
package com.dalvato.photoframesetupapp.freestyle.activities;

import common.PickerState;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.databinding.RecyclerAdsBaseBinding;

import com.appsbytes.weddinganniversary.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.dalvato.photoframesetupapp.adapters.FramesAdapter;
import com.dalvato.photoframesetupapp.application.MyApplication;
import com.dalvato.photoframesetupapp.base.BaseActivity;
import com.dalvato.photoframesetupapp.wallpaper.activities.WallpaperViewActivity;
import com.yalantis.ucrop.UCrop;

import ads.InterstitialAdHelper;

import data.FrameData;

import imagepicker.ImagePicker;

import listeners.OnRecyclerItemClickListener;
import listeners.RecyclerItemClickListener;

import java.io.File;
import java.util.List;

public class FreeStyleHomeActivity extends BaseActivity {

    public RecyclerAdsBaseBinding binding;
    public FramesAdapter adapter;
    public StaggeredGridLayoutManager layoutManager;
    /**
     * Index into FrameData.frames of the last tapped frame; sent to the editor as the "position"
     * extra and kept across recreation by onSaveInstanceState.
     */
    public int selectedPosition;
    public Dialog shapeDialog;
    public InterstitialAd interstitialAd;
    public AdView adView;

    public final int requestCodeGallery = 101;
    /**
     * Permission request codes: requestCodeStorage is used for the read-and-write storage request
     * below Android 13, and requestCodeMediaImages for READ_MEDIA_IMAGES on Android 13 and later;
     * onRequestPermissionsResult branches on them.
     */
    public final int requestCodeStorage = 102;
    public final int requestCodeMediaImages = 103;
    public final int requestCodeCrop = 121;
    public final int requestCodeShape = 212;

    /**
     * Set to true when the rationale dialog's Ok button sends the user to the app's settings page.
     */
    public boolean openedAppSettings = false;

    /**
     * Kept so onStart can close the rationale dialog if it is still showing when the screen comes
     * back into view.
     */
    public AlertDialog permissionRationaleDialog;

    /**
     * Builds an explicit intent that starts this screen from the given activity.
     */
    public static Intent build(Activity source) {
        return new Intent(source, FreeStyleHomeActivity.class);
    }

    public final String tag = WallpaperViewActivity.class.getSimpleName();

    /**
     * 0 until the dialog is used, 1 after the crop card, 2 after the shape card;
     * openEditorActivity sends only 1 to CustomCropActivity and any other value, including 0, to
     * ShapesActivity.
     */
    public int selectedOption = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_free_style_home);
        // A screen recreated during the pick and crop round trip gets back the tapped frame and
        // option.
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("position");
            selectedOption = savedInstanceState.getInt("option");
        }

        // An AdMob banner is created in code, placed in bannerContainerAdmob and loaded through
        // MyApplication.loadBanner.
        if (isNetworkAvailable()){
            binding.adsViewLayout.setVisibility(View.VISIBLE);
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
            binding.bannerContainerAdmob.addView(adView);
            MyApplication.loadBanner(adView);
        }

        // Adds the com.facebook.ads banner and asks InterstitialAdHelper to load an interstitial,
        // which handleCropResult later asks to show.
        if (isNetworkAvailable()){
            loadBannerAd();
            InterstitialAdHelper.loadInterstitial(this);
        }

        setSupportActionBar(binding.mainToolbar);
        SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.background));
        getSupportActionBar().setTitle(ssb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.mainToolbar.setNavigationOnClickListener(view -> onNavigationClick(view));

        binding.recyclerView.setHasFixedSize(true);
        // Two columns laid out vertically; the later setHasFixedSize(false) call is the one that
        // stays in effect.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(false);
        // The adapter is built over the FrameData.frames array, so grid positions match indexes
        // into that array.
        adapter = new FramesAdapter(this, FrameData.frames);
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.notifyItemInserted(FrameData.frames.length - 1);

        // Taps on grid items reach onClick with the item's position; long presses do nothing.
        binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, binding.recyclerView, new OnRecyclerItemClickListener() {

            @Override
            public void onClick(View view, int position) {
                Log.e("msg", String.valueOf(position));
                selectedPosition = position;
                showShapeDialog();
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

    }

    /**
     * Load banner ad after inflating it into the container layout
     */
    public final void loadBannerAd() {
        // Kept in a field so onDestroy can destroy it; BANNER_HEIGHT_50 gives a 50dp-tall banner.
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        binding.bannerContainerFb.addView(adView);
        adView.loadAd();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK results reach the crop and picker handling, and so does a cancelled pick, which
        // ImagePicker hands to onCanceled. UCrop.RESULT_ERROR is a different result code, so it is
        // checked separately below.
        if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED && requestCode != UCrop.REQUEST_CROP) {
            // A crop result goes to handleCropResult; every other request code is handed to
            // ImagePicker, which reports through the callbacks below.
            if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            } else {
                ImagePicker.handleActivityResult(requestCode, resultCode, data, this, new ImagePicker.Callbacks() {
                    @Override
                    public void onCanceled(ImagePicker.ImageSource source, int type) {
                        //Cancel handling, you might wanna remove taken photo if it was canceled
                        if (source == ImagePicker.ImageSource.CAMERA_IMAGE) {
                            // Only camera captures are checked for a leftover photo file to
                            // delete.
                            File photoFile = ImagePicker.lastlyTakenButCanceledPhoto(FreeStyleHomeActivity.this);
                            if (photoFile != null) photoFile.delete();
                        }
                    }

                    @Override
                    public void onImagePickerError(Exception e, ImagePicker.ImageSource source, int type) {
                        //Some error handling
                        e.printStackTrace();
                        Toast.makeText(FreeStyleHomeActivity.this, R.string.msg_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onImagesPicked(@NonNull List<File> imageFiles, ImagePicker.ImageSource source, int type) {
                        // All picked files are passed on, but startCrop crops only the first.
                        startCrop(imageFiles);
                    }
                });
            }
        }
        if (resultCode == UCrop.RESULT_ERROR) {
            // handleCropError reads the Throwable that UCrop stores in the result intent.
            handleCropError(data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The storage request asks for READ then WRITE, so indexes 0 and 1 match that order and
        // both must be granted; for example {GRANTED, DENIED} shows the rationale instead of the
        // picker.
        if (requestCode == requestCodeStorage) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                if (ImagePicker.canDeviceHandleGallery(this)) {
                    ImagePicker.openGallery(this, 0);
                } else {
                    //Device cannot handle gallery
                    ImagePicker.openDocuments(this, 0);
                }
            } else {
                // An empty grantResults array, as when the system prompt is interrupted, also ends
                // here because of the length check.
                showPermissionRationale();
            }
        }
        // This is a separate if, not an else-if, so a requestCodeStorage result also reaches the
        // else branch below.
        if (requestCode == requestCodeMediaImages) {
            // Only READ_MEDIA_IMAGES was requested, so only index 0 is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ImagePicker.canDeviceHandleGallery(this)) {
                    ImagePicker.openGallery(this, 0);
                } else {
                    //Device cannot handle gallery
                    ImagePicker.openDocuments(this, 0);
                }
            } else {
                showPermissionRationale();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The toolbar's up arrow simply finishes this screen.
     */
    private void onNavigationClick(View view) {
        finish();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys that onCreate reads back after recreation.
        outState.putInt("position", selectedPosition);
        outState.putInt("option", selectedOption);
    }

    /**
     * Passes the cropped image's Uri as a string plus the frame position, then finishes so that
     * back navigation from the editor does not return here.
     */
    public final void openEditorActivity(String imageUri) {
        Intent intent;
        if (selectedOption == 1) {
            intent = new Intent(this, CustomCropActivity.class);
        } else {
            intent = new Intent(this, ShapesActivity.class);
        }
        intent.putExtra("position", selectedPosition);
        intent.putExtra("imageUri", imageUri);
        startActivity(intent);
        finish();
    }

    @NonNull
    public final UCrop applyCropOptions(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();

        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setToolbarTitle("Crop Photo");
        options.setActiveControlsWidgetColor(getResources().getColor(R.color.colorPrimary));
        options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        options.setCropFrameColor(getResources().getColor(R.color.colorPrimary));
        options.setCropGridColor(getResources().getColor(R.color.colorPrimary));
        options.setFreeStyleCropEnabled(true);

        return uCrop.withOptions(options);
    }

    @NonNull
    public final UCrop limitCropSize(@NonNull UCrop uCrop) {
        // Starts from the source image's aspect ratio and caps the result at 1440 px per side, so
        // a 4000x3000 photo comes back at most 1440x1080.
        return uCrop.useSourceImageAspectRatio().withMaxResultSize(1440, 1440);
    }

    public final void startCrop(List<File> files) {
        // Only the first picked file is cropped. The output always goes to the same cache file
        // named by PickerState.cropFileName, so each crop overwrites the previous one.
        UCrop uCrop = UCrop.of(Uri.fromFile(files.get(0)),
                Uri.fromFile(new File(getCacheDir(), PickerState.cropFileName)));
        // uCrop.start launches the crop screen with UCrop.REQUEST_CROP, the request code
        // onActivityResult checks for.
        uCrop = limitCropSize(uCrop);
        uCrop = applyCropOptions(uCrop);
        uCrop.start(this);
    }

    public final void handleCropResult(@NonNull Intent result) {
        result.setAction(Intent.ACTION_GET_CONTENT);
        result.addCategory(Intent.CATEGORY_OPENABLE);
        // UCrop.getOutput reads the output Uri extra; when it is missing the toast below is shown
        // and no editor opens.
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {

            Log.e("msg", resultUri + "");
            // The network state is read first because openEditorActivity starts the editor and
            // calls finish() before the interstitial is asked to show.
            boolean isNetConnected = isNetworkAvailable();
            openEditorActivity(resultUri.toString());

            // Show an interstitial ad when the network is available
            if (isNetConnected) {
                // The helper's completion callback is onInterstitialDone, which does nothing.
                InterstitialAdHelper interstitialAdHelp = new InterstitialAdHelper(() -> onInterstitialDone());
                interstitialAdHelp.showInterstitial();

            }

        } else {
            Toast.makeText(this, "Cannot retrieve cropped image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows UCrop's error message when one is present, otherwise a generic failure toast.
     */
    public final void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e("I am in ", "handleCropError: ", cropError);
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Cannot retrieve cropped image", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // ImagePicker's configuration is cleared, then the ads are released; the null checks cover
        // runs where no ad was created because the network was unavailable.
        ImagePicker.clearConfiguration(this);
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
    }

    // Nothing to do once the interstitial is done
    public static void onInterstitialDone() {

    }

    public final void showShapeDialog() {
        // A new dialog is built on each tap; it cannot be cancelled, so only the close icon or one
        // of the two cards dismisses it.
        shapeDialog = new Dialog(this);
        shapeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shapeDialog.setContentView(R.layout.crop_shape_dialog_layout);
        shapeDialog.setCancelable(false);
        ImageView close = shapeDialog.findViewById(R.id.imageView_close);
        CardView crop = shapeDialog.findViewById(R.id.crop_layout);
        CardView shape = shapeDialog.findViewById(R.id.shape_layout);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shapeDialog.dismiss();
            }
        });
        crop.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                // Set before any permission request so the choice is still there when the
                // permission result or picker result arrives later, or after recreation.
                selectedOption = 1;
                // Android 13 and later use READ_MEDIA_IMAGES; older versions need both storage
                // permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(FreeStyleHomeActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{
                                Manifest.permission.READ_MEDIA_IMAGES}
                                , requestCodeMediaImages);
                    } else {
                        // Without a gallery app the document picker is used instead.
                        if (!ImagePicker.canDeviceHandleGallery(FreeStyleHomeActivity.this)) {
                            ImagePicker.openDocuments(FreeStyleHomeActivity.this, 0);
                        } else {
                            ImagePicker.openGallery(FreeStyleHomeActivity.this, 0);
                        }
                    }

                } else {
                    if (ContextCompat.checkSelfPermission(FreeStyleHomeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(FreeStyleHomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                        requestPermissions(new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE}
                                , requestCodeStorage);
                    } else {
                        if (ImagePicker.canDeviceHandleGallery(FreeStyleHomeActivity.this)) {
                            ImagePicker.openGallery(FreeStyleHomeActivity.this, 0);
                        } else {
                            ImagePicker.openDocuments(FreeStyleHomeActivity.this, 0);
                        }
                    }
                }
                // The dialog closes right after the request or picker is started, whether or not
                // permission was already granted.
                shapeDialog.dismiss();
            }
        });
        // Same permission and picker flow as the crop card, but it records option 2, which leads
        // to ShapesActivity.
        shape.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                selectedOption = 2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(FreeStyleHomeActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{
                                        Manifest.permission.READ_MEDIA_IMAGES}
                                , requestCodeMediaImages);
                    } else {
                        if (!ImagePicker.canDeviceHandleGallery(FreeStyleHomeActivity.this)) {
                            ImagePicker.openDocuments(FreeStyleHomeActivity.this, 0);
                        } else {
                            ImagePicker.openGallery(FreeStyleHomeActivity.this, 0);
                        }
                    }

                } else {

                    if (ContextCompat.checkSelfPermission(FreeStyleHomeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(FreeStyleHomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                        requestPermissions(new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE}
                                , requestCodeStorage);
                    } else {
                        if (ImagePicker.canDeviceHandleGallery(FreeStyleHomeActivity.this)) {
                            ImagePicker.openGallery(FreeStyleHomeActivity.this, 0);
                        } else {
                            ImagePicker.openDocuments(FreeStyleHomeActivity.this, 0);
                        }
                    }
                }
                shapeDialog.dismiss();
            }
        });
        // A transparent window background lets the layout's own card shapes show.
        shapeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        shapeDialog.show();
    }

    /**
     * Non-cancellable dialog: Ok opens this app's details page in system settings, where the
     * permission can be granted by hand, and Exit only closes the dialog.
     */
    public final void showPermissionRationale() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.permission_title_rationale));
        builder.setMessage(getString(R.string.permission_write_storage_rationale));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openedAppSettings = true;
                dialog.dismiss();
                // Uri.fromParts builds a "package:" Uri for this app, which the settings action
                // needs to open the right page.
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Kept so onStart can dismiss it later.
        permissionRationaleDialog = builder.show();
    }

    @Override
    public void onStart() {
        super.onStart();

        // When the screen becomes visible again, for example on return from settings, a rationale
        // dialog still on screen is closed.
        if (permissionRationaleDialog != null && permissionRationaleDialog.isShowing()) {
            permissionRationaleDialog.dismiss();
        }
    }
}
