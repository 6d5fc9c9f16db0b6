/*
 * Full-screen pager of bundled frame images with buttons to page through them, save to the
 * gallery, share, share to WhatsApp and set as wallpaper. onCreate sizes the bars and buttons as
 * fractions of the screen and installs WallpaperPagerAdapter, whose constructor stores the image
 * id array into the images field. Every action indexes that field with the pager's current item.
 * Save, share and WhatsApp clicks each set one pending flag and request storage or media
 * permission if it is missing; onRequestPermissionsResult replays the flagged action once
 * permission is granted. The wallpaper setters read the bitmap that onApplyClick loads into
 * imageView, so onApplyClick has to run before any of them.
 */
package com.dalvato.photoframesetupapp.wallpaper.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.databinding.AbstractImageViewerBinding;

import com.appsbytes.weddinganniversary.R;
import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.dalvato.photoframesetupapp.application.MyApplication;
import com.dalvato.photoframesetupapp.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import util.FrameImages;
import util.PackageUtils;

public class WallpaperViewActivity extends BaseActivity {

    /**
     * Drawable resource ids of the frames. The only assignment is in the WallpaperPagerAdapter
     * constructor, so this stays null until onCreate installs the adapter.
     */
    public int[] images;
    public AbstractImageViewerBinding binding;
    public AdView adView;
    public InterstitialAd interstitialAd;
    /**
     * Lets onRequestPermissionsResult tell the Android 13+ READ_MEDIA_IMAGES request apart from
     * the older combined read/write storage request.
     */
    public final int storageRequestCode = 102, mediaRequestCode = 103;
    /**
     * Each save/share/WhatsApp click sets its own flag true and the other two false, so a later
     * permission grant resumes only the action the user last chose.
     */
    public boolean pendingSave = false, pendingShare = false, pendingWhatsApp = false;
    /**
     * Image view that onApplyClick loads the current frame into; applyWallpaper and the three
     * setters cast its drawable to BitmapDrawable.
     */
    public ImageView imageView;
    public final String tag = WallpaperViewActivity.class.getSimpleName();

    /**
     * Callers need to add an int extra "selectedFramePosition", because onCreate reads it from
     * getExtras() to choose the starting page.
     */
    public static Intent build(Activity activity ) {
        return new Intent(activity, WallpaperViewActivity.class);
    }



    /**
     * Uses the bitmap that onApplyClick loaded into imageView, which must hold a
     * BitmapDrawable. The wallpaper is already set before the progress dialog appears; the dialog
     * only stays for a fixed 2 s.
     */
    private void applyWallpaper(DialogInterface dialog, int id) {
        try {
            Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            // The single-argument overload applies the bitmap to both home and lock screens on
            // devices that keep them separate.
            WallpaperManager.getInstance(WallpaperViewActivity.this).setBitmap(bitmap);

            final ProgressDialog progressDialog = new ProgressDialog(WallpaperViewActivity.this);
            progressDialog.setMessage(getResources().getString(R.string.msg_apply_wallpaper));
            progressDialog.show();
            // The dismiss is queued 2000 ms later on this thread's looper, whatever time setBitmap
            // itself took.
            new Handler().postDelayed(progressDialog::dismiss, 2000);

        } catch (IOException e) {
            // When setBitmap throws, no progress dialog is shown, only this failure toast.
            Toast.makeText(WallpaperViewActivity.this, R.string.msg_failed, Toast.LENGTH_SHORT).show();
            Log.v("ERROR", "Wallpaper not set");
        }

    }

    /**
     * The banner is kept in the adView field so that onDestroy can destroy it; it is created only
     * when onCreate's network check passes.
     */
    public final void loadBannerAd(){
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        binding.facebookBannerContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // binding has to be set first, because every later view lookup and layout change goes
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallpaper_view);

        // Both banner kinds are added only when isNetworkAvailable reports a connection at
        // creation time; the check is not repeated later.
        if ( isNetworkAvailable())
        {
            com.google.android.gms.ads.AdView adView_Banner = new com.google.android.gms.ads.AdView(this);
            binding.admobBannerContainer.addView(adView_Banner);
            MyApplication.loadBanner(adView_Banner);
        }


        if (isNetworkAvailable()) {
            this.loadBannerAd();
        }

        // The sizes below are fractions of the display in pixels. For a 1080×2400 display: top bar
        // 48 px, image area 1440 px, bottom bar 360 px, buttons 154 px square (1080/7 truncated)
        // and icons 90 px square.
        int device_width = this.getResources().getDisplayMetrics().widthPixels;
        int device_height = this.getResources().getDisplayMetrics().heightPixels;


        imageView = findViewById(R.id.img_thumb);

        // The multiplication happens before the division; writing 2/100 first would truncate to 0
        // in integer math and collapse the bar.
        binding.topBar.getLayoutParams().height = device_height*2/100;

        // Both bar listeners return true, which consumes every touch on the bar so that it does
        // not reach the views beneath.
        binding.topBar.setOnTouchListener((v, event) -> ignoreTouchTop(v, event));


        binding.imageArea.getLayoutParams().height = device_height*60/100;

        binding.bottomBar.getLayoutParams().height = device_height*15/100;
        binding.bottomBar.setOnTouchListener((v,event) -> ignoreTouchBottom(v, event));


        //whatsapp
        Log.e("msgggg",""+PackageUtils.isPackageInstalled(this, "com.whatsapp"));


        // Buttons are width/7 squares and icons width/12 squares, so each icon fits inside its
        // button with a margin on every side.
        binding.saveButton.getLayoutParams().height = device_width/7;
        binding.saveButton.getLayoutParams().width = device_width/7;

        binding.shareButton.getLayoutParams().height = device_width/7;
        binding.shareButton.getLayoutParams().width = device_width/7;

        binding.applyButton.getLayoutParams().height = device_width/7;
        binding.applyButton.getLayoutParams().width = device_width/7;


        binding.saveIcon.getLayoutParams().height = device_width/12;
        binding.saveIcon.getLayoutParams().width = device_width/12;

        binding.shareIcon.getLayoutParams().height = device_width/12;
        binding.shareIcon.getLayoutParams().width = device_width/12;

        binding.applyIcon.getLayoutParams().height = device_width/12;
        binding.applyIcon.getLayoutParams().width = device_width/12;

        binding.whatsAppButton.getLayoutParams().height = device_width/7;
        binding.whatsAppButton.getLayoutParams().width = device_width/7;
        binding.whatsAppButton.setOnClickListener(this::onWhatsAppClick);

        binding.whatsAppIcon.getLayoutParams().height = device_width/12;
        binding.whatsAppIcon.getLayoutParams().width = device_width/12;

        binding.previousButton.getLayoutParams().height = device_width/7;
        binding.previousButton.getLayoutParams().width = device_width/7;
        binding.previousButton.setOnClickListener(this::onPreviousClick);

        binding.previousIcon.getLayoutParams().height = device_width/12;
        binding.previousIcon.getLayoutParams().width = device_width/12;


        binding.nextButton.getLayoutParams().height = device_width/7;
        binding.nextButton.getLayoutParams().width = device_width/7;
        binding.nextButton.setOnClickListener(this::onNextClick);

        binding.nextIcon.getLayoutParams().height = device_width/12;
        binding.nextIcon.getLayoutParams().width = device_width/12;



        // The adapter constructor fills images, so images is usable only from this line on.
        // setCurrentItem then jumps to the page index passed in the intent.
        binding.viewPager.setAdapter(new WallpaperViewActivity.WallpaperPagerAdapter(this, FrameImages.images));
        binding.viewPager.setCurrentItem(getIntent().getExtras().getInt("selectedFramePosition"));


        // Button visibility is driven by onPageScrolled, which reports while the pager moves.
        // onPageSelected and onPageScrollStateChanged are left empty.
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {


                // position is the leftmost visible page. With 5 images, position 4 hides Next. The
                // Previous button is only updated when not on the last page.
                if(images.length-1 == (position))
                {
                    binding.nextButton.setVisibility(View.GONE);
                    Log.e("msg1",""+position);
                }
                else
                {
                    binding.nextButton.setVisibility(View.VISIBLE);
                    Log.e("msg",""+position);

                    if(position == 0)
                    {
                        binding.previousButton.setVisibility(View.GONE);
                    }else
                    {
                        binding.previousButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Save, share and apply listeners are attached last, after the adapter has filled images,
        // which their handlers index.
        binding.saveButton.setOnClickListener(this::onSaveClick);
        binding.shareButton.setOnClickListener( this::onShareClick );
        binding.applyButton.setOnClickListener( this::onApplyClick);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each ad is released only if it was created; the banner exists only when the network
        // check in onCreate passed.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Static handlers that return true so that touches on the top and bottom bars are swallowed.
     */
    public static boolean ignoreTouchTop(View v, MotionEvent event) {
        return true;
    }

    public static boolean ignoreTouchBottom(View v, MotionEvent event) {
        return true;
    }


    /**
     * The dialog cannot be cancelled. Ok opens this app's system settings page, where the
     * permission can be granted by hand. Exit only dismisses the dialog and leaves the activity
     * open.
     */
    public final void showPermissionDenied() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(false);
        alert.setTitle("App requires Storage permissions to work perfectly..!");
        alert.setPositiveButton("Ok", (dialog, which) -> openAppSettings(dialog, which));
        alert.setNegativeButton("Exit", (dialog, which) -> onExitDismiss(dialog, which));
        alert.show();
    }

    private void onPreviousClick(View view) {
        // ViewPager clamps the index to the page range, so Previous on page 0 or Next on the last
        // page leaves the page unchanged.
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
    }
    private void onNextClick(View view) {
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
    }
    /**
     * On Android 13+ only READ_MEDIA_IMAGES is checked; below that, read and write storage must
     * both be granted. If any permission is missing, the method requests it and returns;
     * onRequestPermissionsResult later calls saveImageToGallery because pendingSave is true.
     */
    private void onSaveClick(View view) {
        pendingSave = true;
        pendingShare = false;
        pendingWhatsApp = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, mediaRequestCode);
                return;
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, storageRequestCode);
                return;
            }
        }

        saveImageToGallery();
    }

    /**
     * Same permission gate as onSaveClick, but it ends in shareImage and leaves only pendingShare
     * set.
     */
    private void onShareClick(View view) {
        pendingSave = false;
        pendingShare = true;
        pendingWhatsApp = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, mediaRequestCode);
                return;
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, storageRequestCode);
                return;
            }
        }

        shareImage();
    }

    /**
     * Same permission gate again. On success it asks for confirmation through
     * showWhatsAppShareDialog instead of sharing at once.
     */
    private void onWhatsAppClick(View view) {


        pendingSave = false;
        pendingShare = false;
        pendingWhatsApp = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, mediaRequestCode);
                return;
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, storageRequestCode);
                return;
            }
        }
        showWhatsAppShareDialog();

    }

    /**
     * File-based save used below Android 10. It writes into a folder named after app_name at the
     * root of external storage, and the file name comes from the page index; for example, page 3
     * becomes "Image-3.jpg".
     */
    public final void saveImageToFile() {
        String extr = Environment.getExternalStorageDirectory().getAbsolutePath();
        String fileName = getResources().getString(R.string.app_name);
        String myDir = extr +"/"+ fileName;
        File folder = new File(myDir);
        if (!folder.exists()) {
            // mkdir creates a single level, which is enough because the parent is the storage
            // root. If it fails, createNewFile below throws and the catch shows the failure toast.
            if (folder.mkdir()) {
                Log.d("msg", "directory created");
            }
        }
        try {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), images[binding.viewPager.getCurrentItem()]);
            String fname = "Image-" + binding.viewPager.getCurrentItem() + ".jpg";
            File file = new File(myDir, fname);
            // Deleting and recreating the file makes a repeat save of the same page replace the
            // earlier file instead of adding a second one.
            if (file.exists())
                file.delete();
            file.createNewFile();
            // try-with-resources closes the stream before recycle frees the bitmap's pixels; bm
            // must not be used after recycle.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
            bm.recycle();
            Toast.makeText(this, "Image Saved Successfully", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.msg_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("Recycle")
    public final void saveImageToGallery() {
        // Below Android 10 MediaStore has no RELATIVE_PATH column, so the method falls back to
        // saveImageToFile.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            saveImageToFile();
            return;
        }


        ContentValues values = new ContentValues();
        // Puts the entry under Pictures/<app name>. The display name has no dash ("Image3.jpg" for
        // page 3), unlike the legacy path's "Image-3.jpg".
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name));
        values.put(MediaStore.Images.Media.TITLE, "Image"+binding.viewPager.getCurrentItem());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "Image"+binding.viewPager.getCurrentItem()+".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, the unit MediaStore uses
        // for each of these columns.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis()/1000);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());


        ContentResolver resolver = this.getContentResolver();
        Uri collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), images[binding.viewPager.getCurrentItem()]);

        String[] projection = new String[] { MediaStore.Images.Media._ID };

        // Match on the display name
        String selection = MediaStore.Images.Media.DISPLAY_NAME + " LIKE ?";
        // The name contains no % or _ wildcards, so SQLite LIKE here matches only that exact name,
        // ignoring ASCII case.
        String[] selectionArgs = new String[] { "Image"+binding.viewPager.getCurrentItem()+".jpg" };
        // When a matching entry already exists, the || short-circuit skips both insert and
        // writeBitmapToUri, and the save counts as a success without rewriting the image.
        Cursor query = resolver.query(
                collection,
                projection,
                selection,
                selectionArgs,
                null
        );
        // Only insert when no image with this name exists yet
        boolean saved = query.getCount() > 0 || writeBitmapToUri(bitmap, resolver.insert(collection, values));
        query.close();

        if (saved) {
            Toast.makeText(this, "Image Saved Successfully", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, R.string.msg_failed, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Writes the bitmap as JPEG at quality 100 and returns what compress returns. The result is
     * false if uri is null or if opening or writing throws. Before writing, it queries for entries
     * named like the current page; each one whose DISPLAY_NAME equals that name, ignoring case,
     * replaces uri, so with several matches the last row read wins.
     */
    @SuppressLint("Range")
    public final boolean writeBitmapToUri(Bitmap bitmap, Uri uri) {

        // A null uri writes nothing. The result tells whether the image was written.
        if (uri != null) {
            String[] projection = new String[] { MediaStore.Images.Media._ID,MediaStore.Images.Media.DISPLAY_NAME };

            // Match on the display name
            String selection = MediaStore.Images.Media.DISPLAY_NAME  + " like ?";
            String[] selectionArgs = new String[] { "Image"+binding.viewPager.getCurrentItem()+".jpg" };
            // This local images is a MediaStore collection Uri; it shadows the images field inside
            // this method.
            Uri images = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            Cursor imageCursor = this.getContentResolver().query(images, projection, selection,selectionArgs, null);

            // Write into an existing entry with the same name, if there is one
            if(imageCursor.getCount() > 0) {
              Log.d("SEARCH"  ,imageCursor.getCount() + " ");

                while (imageCursor.moveToNext()) {
                    String absoluteImagePath = imageCursor.getString(imageCursor.getColumnIndex(projection[1]));
                    if (("Image"+binding.viewPager.getCurrentItem()+".jpg").equalsIgnoreCase(absoluteImagePath)){
                        int id = imageCursor.getInt(imageCursor.getColumnIndex(projection[0]));

                        // Builds the row's content uri from the external images collection plus
                        // its _ID.
                        Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,id);
                        uri = contentUri;
                    }
                }
            }
            imageCursor.close();

            // Mode "rwt" truncates the target, so an existing entry's old bytes are replaced
            // completely rather than partly overwritten.
            try (OutputStream outputStream = getContentResolver().openOutputStream(uri,"rwt")) {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Each share inserts the current frame into MediaStore as a new image with no title or
     * description. insertImage returns null when the insert fails, and Uri.parse(null) throws
     * NullPointerException; that exception is caught, so the chooser still opens, with a null
     * stream extra.
     */
    public final void shareImage() {
        try {
          Uri uri = null;
          try {
             uri = Uri.parse(MediaStore.Images.Media.insertImage(this.getContentResolver(), BitmapFactory.decodeResource(this.getResources(), images[binding.viewPager.getCurrentItem()]), null, null));
          } catch (NullPointerException e) {
            e.printStackTrace();
          }

            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // The text extra carries the app's store listing link, built from getPackageName(),
            // alongside the image.
            share.putExtra(Intent.EXTRA_TEXT, "Please download and review it.==> https://play.google.com/store/apps/details?id=" + getPackageName() + " ☝☝Click on the above link to install the app and share it to all and give rating to it");

            // If no activity can handle the chooser, ActivityNotFoundException is caught and
            // nothing else happens.
            startActivity(Intent.createChooser(share, "Send your image"));
        } catch (ActivityNotFoundException e) {
        }
    }

    public final void shareImageToWhatsApp() {
        try {
            Uri uri = null;
            try {
                uri = Uri.parse(MediaStore.Images.Media.insertImage(this.getContentResolver(), BitmapFactory.decodeResource(this.getResources(), images[binding.viewPager.getCurrentItem()]), null, null));
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            // The installed check decides which package the intent targets; the share intent is
            // otherwise identical to shareImage's.
            boolean whatsAppInstalled = PackageUtils.isPackageInstalled(WallpaperViewActivity.this, "com.whatsapp");

            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);


            // Fall back to WhatsApp Business when regular WhatsApp is missing
            if (!whatsAppInstalled) {
                share.setPackage("com.whatsapp.w4b");
            } else {
                share.setPackage("com.whatsapp");
            }
            share.putExtra(Intent.EXTRA_TEXT, "Please download and review it.==> https://play.google.com/store/apps/details?id=" + getPackageName() + " ☝☝Click on the above link to install the app and share it to all and give rating to it");
            startActivity(Intent.createChooser(share, "Send your image"));
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Yes runs shareImageToWhatsApp and then dismisses the dialog; No only dismisses it.
     */
    public final void showWhatsAppShareDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to share this as WhatsApp ?" );
        builder.setPositiveButton("Yes", (dialog, id) -> onWhatsAppConfirmed(dialog, id));
        builder.setNegativeButton("No", (dialog, id) -> onNoDismiss(dialog, id));
        builder.create();
        builder.show();
    }

    /**
     * Loads the current frame into imageView and shows the apply menu from WallpaperMenuCallback
     * only after the load succeeds. The wallpaper setters therefore find the loaded bitmap; a
     * failed load shows no menu because onError is empty.
     */
    private void onApplyClick(View view) {
        Picasso
                .with(this)
                .load(images[binding.viewPager.getCurrentItem()])
                .placeholder(R.drawable.ic_transparent)
                .into(imageView,new WallpaperMenuCallback(this, view));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The media request is judged on grantResults[0] alone. Empty results, as from a cancelled
        // request, count as a denial and show showPermissionDenied.
        if (requestCode == mediaRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pendingSave) {
                    saveImageToGallery();
                }
                if (pendingShare) {
                    shareImage();
                }
                if (pendingWhatsApp) {
                    showWhatsAppShareDialog();
                }
            } else {
                showPermissionDenied();
            }
        }
        if (requestCode == storageRequestCode) {
            // The storage request asked for read and write together, so both grantResults entries
            // have to be granted before the flagged action replays.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                if (pendingSave) {
                    saveImageToGallery();
                }
                if (pendingShare) {
                    shareImage();
                }
                if (pendingWhatsApp) {
                    showWhatsAppShareDialog();
                }
            } else {
                showPermissionDenied();
            }
        } else {
            // Reached for every request code other than storageRequestCode, including
            // mediaRequestCode after its own branch, because the two ifs are not chained.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Builds pages on demand from the fragment_image layout. Its constructor also writes the array
     * into the outer activity's images field, which every action and getCount read.
     */
    public class WallpaperPagerAdapter extends PagerAdapter {

        public WallpaperViewActivity activity;


        public WallpaperPagerAdapter(WallpaperViewActivity activity, int[] images) {
            this.activity = activity;
            WallpaperViewActivity.this.images = images;
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page view is itself the key object returned by instantiateItem, so identity
            // comparison is enough.
            return (view == o);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            View v= ((LayoutInflater) WallpaperViewActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_image, null);

            ImageView wall = v.findViewById(R.id.wall_img);

            // Sets the resource directly on the page, while imageView is loaded through Picasso
            // only when apply is tapped.
            wall.setImageResource(images[position]);
            container.addView(v);

            return v;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The cast requires the root of fragment_image to be a RelativeLayout; any other root
            // type throws ClassCastException here.
            container.removeView((RelativeLayout) object);
        }
    }

    /**
     * Opens this app's details page in system Settings, where a denied permission can be granted
     * by hand.
     */
    private void openAppSettings(DialogInterface dialog, int id) {
        dialog.dismiss();
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", this.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    public static void onExitDismiss(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Shares first and then dismisses the dialog, so the chooser is started while the dialog is
     * still open.
     */
    private void onWhatsAppConfirmed(DialogInterface dialog, int id) {
        shareImageToWhatsApp();
        dialog.dismiss();
    }
    public static void onNoDismiss(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void showSetWallpaperDialog(int position) {
        View view = LayoutInflater.from(WallpaperViewActivity.this).inflate(R.layout.dialog_set_wallpaper, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(WallpaperViewActivity.this);
        alert.setView(view);

        MaterialRippleLayout layout_set_home = view.findViewById(R.id.menu_set_home_screen);
        MaterialRippleLayout layout_set_lock = view.findViewById(R.id.menu_set_lock_screen);
        MaterialRippleLayout layout_set_both = view.findViewById(R.id.menu_set_both);
        LinearLayout lay_input = view.findViewById(R.id.custom_dialog_layout_design_user_input);
        LinearLayout lay_option = view.findViewById(R.id.lyt_option);
        LinearLayout lay_progress = view.findViewById(R.id.lyt_progress);

        final AlertDialog dialog = alert.create();
        dialog.show();

        layout_set_home.setOnClickListener(
                v -> this.setHomeWallpaper(dialog, lay_option, lay_progress, v));
        layout_set_lock.setOnClickListener(
                v -> this.setLockWallpaper(dialog, lay_option, lay_progress, v));
        layout_set_both.setOnClickListener(v -> this.setBothWallpapers(dialog, lay_option, lay_progress, v));

    }

    private void setHomeWallpaper(AlertDialog dialog, LinearLayout lay_option, LinearLayout lay_progress, View view) {
        // Turning off cancel keeps back or outside taps from closing the dialog during the 2000 ms
        // wait before the success callback.
        dialog.setCancelable(false);
        lay_option.setVisibility(View.GONE);
        lay_progress.setVisibility(View.VISIBLE);
        try {
            Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            // A null crop hint uses the whole bitmap; true allows the wallpaper to be backed up;
            // FLAG_SYSTEM applies it to the home screen only.
            WallpaperManager.getInstance(WallpaperViewActivity.this).setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
            new Handler().postDelayed(() -> onHomeWallpaperApplied(dialog, lay_progress), 2000);
        } catch (IOException e) {
            e.printStackTrace();
            dialog.dismiss();
            lay_progress.setVisibility(View.GONE);
            Toast.makeText(this, R.string.msg_failed, Toast.LENGTH_SHORT).show();
            Log.v("ERROR", "Wallpaper not set");
        }
    }

    /**
     * Runs 2000 ms after setBitmap returned; it closes the dialog, hides the progress layout
     * inside it and shows the success toast.
     */
    private void onHomeWallpaperApplied(AlertDialog dialog, LinearLayout lay_progress) {
        dialog.dismiss();
        lay_progress.setVisibility(View.GONE);
        Toast.makeText(this, R.string.msg_success, Toast.LENGTH_SHORT).show();
    }

    private void setLockWallpaper(AlertDialog dialog, LinearLayout lay_option, LinearLayout lay_progress, View view) {
        dialog.setCancelable(false);
        lay_option.setVisibility(View.GONE);
        lay_progress.setVisibility(View.VISIBLE);
        try {
            Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            // FLAG_LOCK applies the bitmap to the lock screen only, leaving the home wallpaper
            // unchanged.
            WallpaperManager.getInstance(WallpaperViewActivity.this).setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
            new Handler().postDelayed(() -> onLockWallpaperApplied(dialog, lay_progress), 2000);
        } catch (IOException e) {
            e.printStackTrace();
            dialog.dismiss();
            lay_progress.setVisibility(View.GONE);
            Toast.makeText(this, R.string.msg_failed, Toast.LENGTH_SHORT).show();
            Log.v("ERROR", "Wallpaper not set");
        }
    }

    private void onLockWallpaperApplied(AlertDialog dialog, LinearLayout lay_progress) {
        dialog.dismiss();
        lay_progress.setVisibility(View.GONE);
        Toast.makeText(WallpaperViewActivity.this, R.string.msg_success, Toast.LENGTH_SHORT).show();
    }

    private void setBothWallpapers(AlertDialog dialog, LinearLayout lay_option, LinearLayout lay_progress, View view) {
        dialog.setCancelable(false);
        lay_option.setVisibility(View.GONE);
        lay_progress.setVisibility(View.VISIBLE);
        try {
            Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            // The single-argument overload sets both home and lock screens, unlike the flagged
            // calls in the other two setters.
            WallpaperManager.getInstance(WallpaperViewActivity.this).setBitmap(bitmap);
            new Handler().postDelayed(() -> onBothWallpapersApplied(dialog, lay_progress), 2000);
        } catch (IOException e) {
            e.printStackTrace();
            dialog.dismiss();
            lay_progress.setVisibility(View.GONE);
            Toast.makeText(WallpaperViewActivity.this, R.string.msg_failed, Toast.LENGTH_SHORT).show();
            Log.v("ERROR", "Wallpaper not set");
        }
    }

    private void onBothWallpapersApplied(AlertDialog dialog, LinearLayout lay_progress) {
        dialog.dismiss();
        lay_progress.setVisibility(View.GONE);
        Toast.makeText(WallpaperViewActivity.this, R.string.msg_success, Toast.LENGTH_SHORT).show();
    }

    public void dialogSetWallpaper() {
        // Confirmation dialog shown below API 24; it uses the framework AlertDialog instead of the
        // AndroidX one. Only a Yes button exists, so declining means tapping outside or pressing
        // back, which setCancelable(true) allows.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(WallpaperViewActivity.this);
        builder.setMessage(R.string.msg_title_set_wallpaper)
                .setCancelable(true)
                .setPositiveButton(getResources().getString(R.string.option_yes), (dialog, id) -> this.applyWallpaper(dialog, id));
        builder.create().show();
    }
}
