/*
 * Lists photo frames in a two-column grid. When the shared PickerState.pickForResult flag is set,
 * a tap returns the frame index to the caller. Otherwise the tap starts a photo flow: a source
 * dialog, a permission check, the camera or gallery through ImagePicker, a UCrop crop, and finally
 * EditorActivity with the frame index and the cropped image URI. PickerState.requestSource records
 * the chosen source, so the permission callback can resume the right action. selectedPosition
 * carries the tapped frame across these round trips and survives recreation through the saved
 * state. Banner and interstitial ads are loaded only when a network is available.
 */
package com.dalvato.photoframesetupapp.activities;

import common.FrameResources;
import common.PickerState;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.provider.Settings;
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

import app.databinding.MainLayoutBinding;

import com.appsbytes.weddinganniversary.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.dalvato.photoframesetupapp.adapters.FramesAdapter;
import com.dalvato.photoframesetupapp.application.MyApplication;
import com.dalvato.photoframesetupapp.base.BaseActivity;
import com.yalantis.ucrop.UCrop;

import ads.InterstitialAdHelper;

import imagepicker.ImagePicker;

import listeners.OnRecyclerItemClickListener;
import listeners.RecyclerItemClickListener;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class FramesActivity extends BaseActivity {

    public MainLayoutBinding binding;
    /**
     * Index into FrameResources.frames of the frame being filled; it stays 0, the first frame,
     * until a tap or restored state sets it.
     */
    public int selectedPosition = 0;

    /**
     * Request code for the older pair of external-storage permissions; both the camera and the
     * gallery path use it, and the result callback tells them apart by PickerState.requestSource.
     */
    public final int PERMISSIONS_REQUEST_CAMERA = 102;
    /**
     * Request code for READ_MEDIA_IMAGES on Android 13 and later, likewise shared by both sources.
     */
    public final int PERMISSIONS_MEDIA_REQUEST_CAMERA = 103;


    public final String logTag = FramesActivity.class.getSimpleName();

    /**
     * Held so onStart can close the settings prompt when the user comes back to this screen.
     */
    public AlertDialog permissionRationaleDialog;

    public StaggeredGridLayoutManager staggeredGridLayoutManager;

    public FramesAdapter adapter;




    /**
     * The returned intent carries no extras; whether a tap returns a result or opens the photo
     * flow is decided by PickerState.pickForResult, not by this intent.
     */
    public static Intent build(Activity activity) {
        return new Intent(activity, FramesActivity.class);
    }

    public InterstitialAd interstitialAd;
    public AdView adView;

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onCreate(@Nullable Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_frames);
        // A screen recreated during the pick and crop round trip gets back the frame that was tapped.
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("position");
        }


       //=========================================== Ad units Area Start ===============================

        if(isNetworkAvailable()) {


            //====================================== Admob Banner Ad =========================================

            com.google.android.gms.ads.AdView adRequest = new com.google.android.gms.ads.AdView(this);

            // The Google banner view is placed in its container first, and MyApplication then
            // loads an ad into it.
            binding.bannerContainerAdmob.addView(adRequest);
            MyApplication.loadBanner(adRequest);

            //====================================== Facebook Banner Ad =========================================

            loadBannerAd();

            //====================================== Interstitial Ad =========================================

            InterstitialAdHelper.loadInterstitial(this);

        }


        //========================================= Ad Unit Area End ==============================


        setSupportActionBar(binding.mainToolbar);

        SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.frame));
        Objects.requireNonNull(getSupportActionBar()).setTitle(ssb);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        binding.mainToolbar.setNavigationOnClickListener(this::navigateBack);

        binding.recyclerView.setHasFixedSize(true);

        // Two staggered columns scrolling vertically, so frames of different heights pack without
        // row gaps.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // This later call overrides the setHasFixedSize(true) made above, so the list is not
        // treated as fixed in size.
        binding.recyclerView.setHasFixedSize(false);


        // The adapter is given the static frame array, so the array's length is the item count.
        adapter = new FramesAdapter(this, FrameResources.frames);
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.notifyItemInserted(FrameResources.frames.length - 1);

        // Taps are caught by a touch listener on the whole RecyclerView rather than by listeners
        // inside the adapter; long presses do nothing.
        binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, binding.recyclerView, new OnRecyclerItemClickListener() {

            @Override
            public void onClick(View view, final int position) {
                Log.e("msg", ""+position);

                // remember the chosen frame in the shared picker state.
                PickerState.clickedPosition = position;
                // when opened for a result, return the chosen frame to the caller.
                if (PickerState.pickForResult) {

                    // Here the intent is only a carrier: setResult passes it back to the activity
                    // that started this screen for a result, with the frame index under
                    // "position".
                    Intent intent = new Intent(FramesActivity.this, EditorActivity.class);
                    intent.putExtra("position", position);
                    setResult(RESULT_OK, intent);
                    finish();

                    // else let the user pick a photo for the frame.
                } else {
                    // Kept in a field, and in the saved state, because the crop round trip passes
                    // through onActivityResult, and openEditor needs the index afterwards.
                    selectedPosition = position;
                    buildPickerDialog();
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));




    }
    private void navigateBack(View view) {
        finish();
    }

    @Override
    public void onDestroy() {

        ImagePicker.clearConfiguration(this);
        super.onDestroy();

        // Both null checks matter because the Facebook banner is created only when a network was
        // available in onCreate.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
    }

    public Dialog pickerDialog;

    /**
     * Shows a dialog offering camera, gallery or close. Each source first records itself in
     * PickerState.requestSource and then either asks for permission or opens the picker,
     * dismissing the dialog afterwards. The outcome comes back later through
     * onRequestPermissionsResult or onActivityResult.
     */
    public final void buildPickerDialog() {

        // Each call builds a new dialog; the field keeps only the latest one so the click handlers
        // can dismiss it.
        pickerDialog = new Dialog(this);

        //for hide your title of dialog box
        pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        pickerDialog.setContentView(R.layout.camera_gallery_dailog_layout);

        //prevent cancelling with the back button or an outside touch
        pickerDialog.setCancelable(false);

        //for initialize views
        ImageView closeIV = pickerDialog.findViewById(R.id.imageView_close);
        CardView cameraLay = pickerDialog.findViewById(R.id.camera_layout);
        CardView galleryLay = pickerDialog.findViewById(R.id.gallery_layout);


        //attach click handlers to the views
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerDialog.dismiss();
            }
        });

        cameraLay.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                // 1 marks the camera path, so a permission result can reopen the camera.
                PickerState.requestSource = 1;

                // On Android 13 and later only READ_MEDIA_IMAGES is checked; earlier versions
                // require both read and write external storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    boolean hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(FramesActivity.this, Manifest.permission.READ_MEDIA_IMAGES
                    ) == PackageManager.PERMISSION_GRANTED;
                    if (!hasWriteExternalStoragePermission) {
                        requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                                PERMISSIONS_MEDIA_REQUEST_CAMERA);
                    } else {
                        ImagePicker.openCameraForImage(FramesActivity.this, 0);
                    }
                }
                else{
                    boolean hasReadExternalStoragePermission = ContextCompat.checkSelfPermission(
                            FramesActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

                            && ContextCompat.checkSelfPermission(
                            FramesActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

                    // If either storage permission is missing, both are requested together, so the
                    // callback receives two grant results in this order.
                    if (!hasReadExternalStoragePermission) {
                        shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);

                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        ImagePicker.openCameraForImage(FramesActivity.this, 0);
                    }
                }


                // Dismissed once the request is made; the system permission dialog or the camera
                // app takes over from here.
                pickerDialog.dismiss();
            }
        });

        galleryLay.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                // 2 marks the gallery path for the permission callback.
                PickerState.requestSource = 2;


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    boolean hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(FramesActivity.this, Manifest.permission.READ_MEDIA_IMAGES
                    ) == PackageManager.PERMISSION_GRANTED;
                    if (!hasWriteExternalStoragePermission) {
                        requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                                PERMISSIONS_MEDIA_REQUEST_CAMERA);
                    } else {
                        // Falls back to a document picker when ImagePicker reports that no gallery
                        // app can handle the request.
                        if (!ImagePicker.canDeviceHandleGallery(FramesActivity.this)) {
                            ImagePicker.openDocuments(FramesActivity.this, 0);
                        } else {
                            ImagePicker.openGallery(FramesActivity.this, 0);
                        }
                    }
                }
                else {

                    boolean hasReadExternalStoragePermission = ContextCompat.checkSelfPermission(
                            FramesActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

                            && ContextCompat.checkSelfPermission(
                            FramesActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

                    if (!hasReadExternalStoragePermission) {
                        shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);

                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        if (!ImagePicker.canDeviceHandleGallery(FramesActivity.this)) {
                            ImagePicker.openDocuments(FramesActivity.this, 0);
                        } else {
                            ImagePicker.openGallery(FramesActivity.this, 0);
                        }
                    }
                }
                pickerDialog.dismiss();
            }
        });

        // A transparent window background lets the layout draw its own card shape instead of the
        // default dialog frame.
        pickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        pickerDialog.show();
    }




    /**
     * Resumes the action chosen before the permission prompt: requestSource selects camera (1) or
     * gallery (2), and the request code selects how many grants to check. Any denial shows the
     * settings rationale. For example, choosing gallery on Android 12 with both grants gives
     * requestCode 102 and grantResults {GRANTED, GRANTED}, which opens the gallery, or the
     * document picker if no gallery app can handle it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        //================== Requesting Storage Permission =================
        if (PickerState.requestSource == 1) {

            if (requestCode == PERMISSIONS_REQUEST_CAMERA) {

                // Index 0 is READ and index 1 is WRITE external storage, matching the order in the
                // request.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED

                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    ImagePicker.openCameraForImage(this, 0);
                } else {
                    showPermissionRationale();
                }
            }
            if (requestCode == PERMISSIONS_MEDIA_REQUEST_CAMERA) {

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ImagePicker.openCameraForImage(this, 0);
                } else {
                    showPermissionRationale();
                }
            }
        }

        //================== Requesting Storage Permission =================
        if (PickerState.requestSource == 2) {

            if (requestCode == PERMISSIONS_REQUEST_CAMERA) {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    if (!ImagePicker.canDeviceHandleGallery(this)) {
                        ImagePicker.openDocuments(this, 0);
                    } else {
                        ImagePicker.openGallery(this, 0);
                    }
                } else {
                    showPermissionRationale();
                }
            }

            if (requestCode == PERMISSIONS_MEDIA_REQUEST_CAMERA) {

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!ImagePicker.canDeviceHandleGallery(FramesActivity.this)) {
                        ImagePicker.openDocuments(FramesActivity.this, 0);
                    } else {
                        ImagePicker.openGallery(FramesActivity.this, 0);
                    }
                } else {
                    showPermissionRationale();
                }
            }
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    // Handles crop results and images returned by the picker.
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // RESULT_OK is handled here, and so is a cancelled pick, which ImagePicker hands to
        // onCanceled. A cancelled crop matches neither this check nor the RESULT_ERROR one below,
        // so nothing happens.
        if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED && requestCode != UCrop.REQUEST_CROP) {
            // UCrop's request code marks a return from the crop screen; any other request code
            // goes to ImagePicker, which turns it into picked files, a cancel or an error.
            if (requestCode == UCrop.REQUEST_CROP) {

                handleCropResult(intent);

            } else {

                ImagePicker.handleActivityResult(requestCode, resultCode, intent, this,
                        new ImagePicker.Callbacks() {

                            @Override
                            public void onImagesPicked(@NonNull List<File> images,
                                                       ImagePicker.ImageSource source,
                                                       int type) {
                                // startCrop crops only the first file in the list.
                                startCrop(images);
                            }

                            @Override
                            public void onCanceled(ImagePicker.ImageSource source, int type) {
                                // After a cancelled camera shot, the file the camera was asked to
                                // write is fetched from ImagePicker and deleted if it exists.
                                if (source == ImagePicker.ImageSource.CAMERA_IMAGE) {
                                    File photoFile = ImagePicker.lastlyTakenButCanceledPhoto(FramesActivity.this);
                                    if (photoFile != null) photoFile.delete();
                                }
                            }

                            @Override
                            public void onImagePickerError(Exception e, ImagePicker.ImageSource source,
                                                           int type) {
                                e.printStackTrace();
                                // The exception is only printed to the log; the user sees a
                                // generic failure toast.
                                Toast.makeText(FramesActivity.this, R.string.msg_failed, Toast.LENGTH_SHORT).show();
                            }
                        });

            }
        }
        // Checked separately because UCrop reports a failed crop with its own RESULT_ERROR code,
        // which is neither RESULT_OK nor RESULT_CANCELED.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(intent);

        }
    }

    /**
     * UCrop stores the crop failure in the result intent; its message is shown when present, and a
     * fixed text otherwise.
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

    /**
     * Reads the cropped image URI from UCrop's result and opens the editor with it. The network
     * check is made before openEditor, which finishes this screen; only after that is the
     * interstitial shown, with onAdDismissed as its close callback. A missing URI only shows a
     * toast.
     */
    public final void handleCropResult(@NonNull Intent result) {

        result.setAction(Intent.ACTION_GET_CONTENT);
        result.addCategory(Intent.CATEGORY_OPENABLE);

        // here you will get the output image
        final Uri resultUri = UCrop.getOutput(result);


        if (resultUri != null) {

            Log.e("msg", "" + resultUri);

            boolean isNetAvailable = isNetworkAvailable();


            openEditor(resultUri.toString());

            if(isNetAvailable) {

                InterstitialAdHelper interstitialAdHelper = new InterstitialAdHelper(() -> {
                    onAdDismissed();
                });
                interstitialAdHelper.showInterstitial();

            }


        } else {
            Toast.makeText(this, "Cannot retrieve cropped image", Toast.LENGTH_SHORT).show();
        }
    }



    public final void startCrop(@NonNull List<File> imageFiles) {


        // The list must be non-empty, since get(0) throws otherwise.
        Uri sourceUri = Uri.fromFile(imageFiles.get(0));
        // The crop output goes to the app cache under the name held in PickerState.cropFileName.
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), PickerState.cropFileName));

        // Resize options and then look options are applied to the builder; start launches UCrop's
        // screen, whose result comes back to onActivityResult under UCrop.REQUEST_CROP.
        UCrop uCrop = UCrop.of(sourceUri, destinationUri);
        uCrop = applyResizeOptions(uCrop);
        uCrop = applyCropOptions(uCrop);
        uCrop.start(this);

    }

    /**
     * Freestyle cropping lets the user drag the crop box to any ratio, starting from the source
     * ratio set in applyResizeOptions; the output is saved as JPEG.
     */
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

    /**
     * Keeps the source image's aspect ratio and caps the result at 1440 by 1440 pixels; for
     * example, a 4000x3000 image is scaled by 0.36 to 1440x1080.
     */
    public final UCrop applyResizeOptions(@NonNull UCrop uCrop) {

        return uCrop
                .useSourceImageAspectRatio()
                .withMaxResultSize(1440, 1440);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "position" key that onCreate reads back after recreation.
        outState.putInt("position", selectedPosition);
    }

    // open the edit screen with the cropped photo
    public final void openEditor(String cropResultUri) {

        // The editor receives the frame index and the cropped URI as a string. Finishing here
        // means that pressing back in the editor does not return to the frame list.
        Intent intent = new Intent(this, EditorActivity.class);
        intent.putExtra("position", selectedPosition);
        intent.putExtra("imageUri", cropResultUri);
        startActivity(intent);
        finish();
    }

    /**
     * Explains why storage access is needed. Ok opens this app's page in system settings so the
     * user can grant access by hand; Exit only closes the dialog. Neither button repeats the
     * permission request.
     */
    public final void showPermissionRationale() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setCancelable(false);
        alertBuilder.setTitle(getString(R.string.permission_title_rationale));
        alertBuilder.setMessage(getString(R.string.permission_write_storage_rationale));

        alertBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package",
                        getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        alertBuilder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // show() both builds and displays the dialog; the returned handle is kept for onStart.
        permissionRationaleDialog = alertBuilder.show();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Coming back from the settings page restarts the activity, so a prompt that is still
        // showing is closed here.
        if (permissionRationaleDialog != null && permissionRationaleDialog.isShowing()) {
            permissionRationaleDialog.dismiss();
        }
    }

    /**
     * Creates a 50dp-high Facebook banner, adds it to its container and requests an ad; the view
     * is kept in adView so onDestroy can release it.
     */
    public final void loadBannerAd() {

        adView = new AdView(this, "YOUR_FACEBOOK_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        binding.bannerContainerFb.addView(adView);

        // Request an ad
        adView.loadAd();
    }

    /**
     * The body is empty, since handleCropResult has already started the editor before the
     * interstitial was requested.
     */
    public static void onAdDismissed() {
    }


}
