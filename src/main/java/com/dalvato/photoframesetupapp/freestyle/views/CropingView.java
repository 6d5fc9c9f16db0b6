/*
 * A freehand lasso crop view: the user traces a path over a bitmap, and while a finger is down a
 * circle shows the area under it at double size, drawn with the traced line included. onTouchEvent
 * adds touch points that fall inside the bitmap to path and places the circle on the side of the
 * screen away from the finger. onDraw rescales sourceBitmap to the canvas and stores it back, so
 * path coordinates are bitmap pixels. cropBitmap closes the path, masks the bitmap to it, trims
 * the result to the path's bounds, writes it as a PNG and stores the file path in
 * PickerState.croppedImagePath. Drawing and touch need initPaints to have run first, and only the
 * Bitmap constructor calls it.
 */
package com.dalvato.photoframesetupapp.freestyle.views;

import common.PickerState;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.appsbytes.weddinganniversary.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CropingView extends View {

    public String url;
    public int viewWidth, viewHeight;
    public Context context;
    /**
     * Rebuilt by onDraw on each frame while drawing; it fills the magnifier circle.
     */
    public Shader bitmapShader;

    // drawing path
    public Path path;
    // image to draw
    public Bitmap sourceBitmap;
    // paint lines
    public Paint dashPaint;
    // magnifier center
    public PointF circleCenter;
    public Matrix matrix;
    public float touchY;
    public float touchX;
    public Paint borderPaint;
    public Paint fillPaint;
    public int screenWidth;
    public int screenHeight;
    public float density;
    /**
     * When true, getClip blurs the edge of the mask and adds 30 px of padding to the trimmed size.
     */
    public boolean feather = false;


    /**
     * True while the finger is down inside the bitmap; onDraw draws the magnifier only then.
     */
    public boolean drawing = false;


    public CropingView(Context context, Bitmap bitmap) {
        super(context);
        this.context = context;
        if (this.sourceBitmap != null) {
            this.sourceBitmap.recycle();
            this.sourceBitmap = null;
        }
        this.sourceBitmap = bitmap;

        initPaints();
    }

    /**
     * This constructor does not call initPaints, so path, the paints, matrix and circleCenter stay
     * null until initPaints is called.
     */
    public CropingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    /**
     * Makes a copy of the source with the dashed path drawn onto it, so the magnifier shows the
     * line being traced; onDraw calls it on every frame while drawing, making a new full-size
     * bitmap each time.
     */
    public Bitmap ChangeShader() {
        Bitmap resultBitmap = Bitmap.createBitmap(
                sourceBitmap.getWidth(),
                sourceBitmap.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(sourceBitmap, 0, 0, null);
        canvas.drawPath(this.path, dashPaint);
        return resultBitmap;
    }

    /**
     * Adds the file to MediaStore through the DATA column; saveBitmap calls this only below
     * Android Q.
     */
    public final void addToGallery(String path) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(
                MediaStore.Images.Media.DATA,
                path
        );
        contentValues.put(
                MediaStore.Images.Media.MIME_TYPE,
                "image/png"
        );
        this.context.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
        );
    }

    public final void initPaints() {
        this.path = new Path();
        this.dashPaint = new Paint();
        this.dashPaint.setAntiAlias(true);
        // Dashes of 10 px on and 10 px off.
        this.dashPaint.setPathEffect(new DashPathEffect(
                new float[]{10.0f, 10.0f, 10.0f, 10.0f},
                0.0f
        ));
        this.dashPaint.setStyle(Paint.Style.STROKE);
        this.dashPaint.setColor(Color.WHITE);
        this.dashPaint.setStrokeWidth(4.0f);
        this.borderPaint = new Paint();
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setColor(Color.WHITE);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(2.0f);
        this.matrix = new Matrix();
        this.circleCenter = new PointF();
        this.fillPaint = new Paint();
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
        // The magnifier's radius and position come from the screen size, not the view size.
        this.screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        this.density = this.getResources().getDisplayMetrics().density;
    }

    public final String saveBitmap(Bitmap bitmap) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // The name is a yyyyMMdd date followed by the epoch milliseconds, so two saves on the same
        // day still get different names.
        String imageFileName = timeStamp + System.currentTimeMillis() + ".png";

        File myDir = new File(getSaveDirectory());
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        // If any step below throws, the exception is logged and this empty string is returned, so
        // callers get "" on failure.
        String result = "";
        try {

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            File file = new File(
                    myDir.getAbsolutePath() + File.separator + imageFileName
            );
            file.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(file)) {
                fo.write(bytes.toByteArray());
                fo.flush();
            }
            result = myDir.getAbsolutePath() + File.separator + imageFileName;
            // Only below Q is the file registered in the media store.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    addToGallery(result);
                } catch (Exception e) {
                    Log.i("Photos to Collage", e.getMessage());
                }
                return result;
            }
            return result;
        } catch (Exception e2) {
            Log.i("Photos to Collage", e2.getMessage());
            return result;
        }
    }

    public Bitmap cropBitmap() {
        // Closing joins the last traced point back to the first so the outline can be filled.
        this.path.close();
        return getClip(sourceBitmap);
    }

    public final String getSaveDirectory() {
        StringBuilder sb = new StringBuilder();
        // On Q and later the folder is app-specific (external files if the storage is mounted,
        // internal files if not); before Q it is the public Pictures folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                sb.append(this.context.getExternalFilesDir(null).getAbsolutePath());
            } else {
                sb.append(this.context.getFilesDir());
            }
            sb.append(File.separator);
            sb.append(this.context.getString(R.string.app_name));
            sb.append(File.separator);
            sb.append(this.context.getString(R.string.shape_save));
            return sb.toString();
        }
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            try {
                sb.append(Environment.getExternalStorageDirectory());
                sb.append(File.separator);
                sb.append("Pictures");
                sb.append(File.separator);
                sb.append(this.context.getString(R.string.app_name));
                sb.append(File.separator);
                sb.append(this.context.getString(R.string.shape_save));
                return sb.toString();
            } catch (Exception e) {
                // On failure, the path is rebuilt from the storage root and then gets the app and
                // shape folders below, without "Pictures".
                sb = new StringBuilder();
                sb.append(Environment.getExternalStorageDirectory());
            }
        } else {
            sb.append(this.context.getFilesDir());
        }
        sb.append(File.separator);
        sb.append(this.context.getString(R.string.app_name));
        sb.append(File.separator);
        sb.append(this.context.getString(R.string.shape_save));
        return sb.toString();
    }

    public Bitmap getBitmap() {
        return this.sourceBitmap;
    }

    public Path getPath() {
        return this.path;
    }

    public String getUrl() {
        return this.url;
    }

    public Bitmap getClip(Bitmap bmp) {
        int padding = 0;
        // The output is 60 px larger than the source in each direction, which leaves room for the
        // blurred edge.
        Bitmap output = Bitmap.createBitmap(
                bmp.getWidth() + 60,
                bmp.getHeight() + 60,
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(-12434878);
        Path path = new Path();
        // With feathering on, the mask gets a 30 px blur, a 30 px padding for the trim, and an
        // extra subpath that starts at (10,10).
        if (isFeather()) {
            padding = 30;
            path.moveTo(10.0f, 10.0f);
            paint.setMaskFilter(new BlurMaskFilter(
                    30.0f,
                    BlurMaskFilter.Blur.NORMAL
            ));
        }

        // The traced path is copied into a local path, so the close below leaves this.path
        // unchanged. The bounds come from this.path, so the extra subpath does not widen them.
        path.addPath(this.path);

        /**
         * gets the coordinates of path
         */
        RectF bounds = new RectF();
        path.close();
        this.path.computeBounds(bounds, true);

        canvas.drawPath(path, paint);
        // SRC_IN keeps bitmap pixels only where the path was filled, so everything outside the
        // outline stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bmp, 0.0f, 0.0f, paint);
        // Trims to the path's bounds; for example, bounds from (50,80) to (250,280) give a 200x200
        // region at (50,80), plus the padding. If the width is 0 or the height is 5 or less, the
        // whole output is kept.
        int width = (int) Math.abs(bounds.left - bounds.right);
        int height = (int) Math.abs(bounds.top - bounds.bottom);
        if (width > 0 && height > 5) {
            output = Bitmap.createBitmap(
                    output,
                    (int) bounds.left,
                    (int) bounds.top,
                    width + padding,
                    height + padding
            );
        }
        // Saving happens as a side effect of each crop.
        saveClip(output);
        return output;
    }

    public boolean isFeather() {
        return this.feather;
    }

    @SuppressLint({"SimpleDateFormat", "WrongThread"})
    public void saveClip(Bitmap resultBitmap) {
        PickerState.croppedImagePath = saveBitmap(resultBitmap);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.sourceBitmap != null) {
            // The scaled bitmap replaces the field, so after the first frame the bitmap is the
            // size of the canvas and touch coordinates match its pixels.
            sourceBitmap = Bitmap.createScaledBitmap(
                    sourceBitmap,
                    canvas.getWidth(),
                    canvas.getHeight(),
                    true
            );

            /**
             * draws image on canvas
             */
            canvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, null);

            /**
             * draws path
             */
            canvas.drawPath(this.path, this.dashPaint);

            /**
             * draws a magnified view of the touched area
             */
            if (this.drawing) {
                Bitmap circleBitmap = ChangeShader();

                this.bitmapShader = new BitmapShader(
                        circleBitmap,
                        Shader.TileMode.CLAMP,
                        Shader.TileMode.CLAMP
                );

                this.matrix.reset();
                // Scales by 2 around the touch point, then shifts that point onto the circle
                // centre; with a touch at (100,200) and a centre at (300,150), the point stays at
                // (100,200) after scaling and is then moved by (200,-50) to (300,150).
                this.matrix.postScale(2.0f, 2.0f, this.touchX, this.touchY);
                this.matrix.postTranslate(
                        this.circleCenter.x - this.touchX,
                        this.circleCenter.y - this.touchY
                );
                this.fillPaint.setShader(this.bitmapShader);
                this.fillPaint.getShader().setLocalMatrix(this.matrix);

                // The circles are drawn as border, then zoomed fill, then a small border; on a
                // screen 1080 px wide the magnifier radius is 216 and the small circle marking the
                // finger is 13.
                canvas.drawCircle(
                        this.circleCenter.x,
                        this.circleCenter.y,
                        screenWidth / 5,
                        this.borderPaint
                );
                canvas.drawCircle(
                        this.circleCenter.x,
                        this.circleCenter.y,
                        screenWidth / 5,
                        this.fillPaint
                );
                canvas.drawCircle(
                        this.circleCenter.x,
                        this.circleCenter.y,
                        screenWidth / 80,
                        this.borderPaint
                );
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.viewWidth = w;
        this.viewHeight = h;
        // A non-null sourceBitmap is needed when the view is first sized, because the shader is
        // built from it here.
        this.bitmapShader = new BitmapShader(
                sourceBitmap,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
        );
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * detects touch events
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        /**
         * getting touch coordinates
         */
        this.touchX = event.getX();
        this.touchY = event.getY();
        // The magnifier sits across from the finger; on a screen 1080 px wide, a touch at x 300
        // puts its centre at 540+216=756, and a touch at x 700 puts it at 216.
        if (event.getX() <= this.screenWidth / 2) {
            this.circleCenter.x = (this.screenWidth / 2) + (this.screenWidth / 5);
        } else if (event.getX() > this.screenWidth / 2) {
            this.circleCenter.x = this.screenWidth / 5;
        }
        // The vertical split is half of three-fifths of the screen height; with a height of 1920
        // that is 576, so a touch at or above it puts the centre at y 576+216=792, and a touch
        // below it puts the centre at 216.
        if (event.getY() <= ((this.screenHeight * 3) / 5) / 2) {
            this.circleCenter.y = ((this.screenHeight * 3) / 5) / 2 + (this.screenWidth / 5);
        } else if (event.getY() > ((this.screenHeight * 3) / 5) / 2) {
            this.circleCenter.y = this.screenWidth / 5;
        }
        // The raw action is compared without masking, so secondary-pointer actions match no case
        // and only move the touch point and the magnifier.
        switch (event.getAction()) {

            /**
             * sets the initial position
             */
            case MotionEvent.ACTION_DOWN:
                // A touch down outside the bitmap is ignored; a touch down inside it either starts
                // the path or, if a path exists, joins the new stroke to its end with a line, so
                // the outline stays one continuous figure.
                if (this.touchX >= this.sourceBitmap.getWidth()
                        || this.touchY >= this.sourceBitmap.getHeight()
                        || this.touchX <= 0.0f
                        || this.touchY <= 0.0f) {
                    break;
                }
                this.drawing = true;
                if (this.path.isEmpty()) {
                    this.path.moveTo(
                            this.touchX,
                            this.touchY
                    );
                    break;
                } else {
                    this.path.lineTo(
                            this.touchX,
                            this.touchY
                    );
                    break;
                }
            /**
             * creates continous line
             */
            case MotionEvent.ACTION_MOVE:
                if (this.touchX >= this.sourceBitmap.getWidth()
                        || this.touchY >= this.sourceBitmap.getHeight()
                        || this.touchX <= 0.0f
                        || this.touchY <= 0.0f) {
                    // Going outside the bitmap hides the magnifier but adds no point; the stroke
                    // continues once the finger comes back inside.
                    this.drawing = false;
                    invalidate();
                    break;
                }
                this.drawing = true;
                if (this.path.isEmpty()) {
                    this.path.moveTo(
                            this.touchX,
                            this.touchY
                    );
                }
                this.path.lineTo(
                        this.touchX,
                        this.touchY
                );
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                this.drawing = false;
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Clears only the traced outline; the bitmap and the feather setting stay as they are.
     */
    public void resetBitmap() {
        this.path.reset();
        invalidate();
    }

    public void setBitmap(Bitmap bitmap) {
    }

    public void setFeather(boolean feather) {
        this.feather = feather;
    }

    /**
     * Replaces the path object, so later touches and drawing use the path passed in.
     */
    public void setPath(Path path) {
        this.path = path;
    }
}
