package com.dalvato.photoframesetupapp.base;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appsbytes.weddinganniversary.R;
import com.dalvato.photoframesetupapp.activities.ShareActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Base of the app's screens: the network check and the editors' save. */
public class BaseActivity extends AppCompatActivity {

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Draws the view into a bitmap and saves it as a new .jpg where ViewFileActivity lists the
     * creations: from Q on in the app's external files under app_name, before Q in Pictures/app_name
     * on external storage with a MediaStore row. Returns the file's path.
     */
    public final String saveCreation(View view) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File dir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new File(getExternalFilesDir(null), getString(R.string.app_name))
                : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        getString(R.string.app_name));
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, "Image_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return file.getAbsolutePath();
    }

    /** Saves the view as a creation and opens ShareActivity on it. */
    public final void saveAndShare(View view) {
        try {
            String path = saveCreation(view);
            startActivity(new Intent(this, ShareActivity.class).putExtra("final_image_path", path));
        } catch (IOException e) {
            Toast.makeText(this, R.string.msg_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
