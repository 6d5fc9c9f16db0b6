/*
 * A view that draws one shared bitmap through a Matrix and lets touch gestures change that matrix:
 * one finger moves the image, and two fingers scale it around their midpoint and rotate it around
 * the view centre. onTouchEvent copies the live matrix into savedMatrix whenever a finger goes
 * down, and rebuilds from that copy on every move, so each move applies the whole change since the
 * gesture began rather than adding to the last frame. onDraw then paints the bitmap with the live
 * matrix. getBitmap renders the bitmap into a new bitmap sized by the current scale.
 */
package com.dalvato.photoframesetupapp.freestyle.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class CanvasBitmapZoom extends View {

    /**
     * Static, so every instance draws and replaces the same bitmap; onDraw paints nothing while it
     * is null.
     */
    public static Bitmap sourceBitmap;
    /**
     * Copy of the matrix taken when a finger goes down; each move starts again from it.
     */
    public final Matrix savedMatrix;
    public final Matrix matrix;
    public Matrix imageMatrix;
    public PointF startPoint;
    public PointF midPoint;
    public int modeNone;
    public int modeDrag;
    public int modeZoom;
    public float oldSpacing;
    public int mode;
    /**
     * Set only between a second finger going down and a finger going up; while it is non-null, a
     * two-finger move also rotates.
     */
    public float[] pointerCoords;
    public float currentRotation;
    public float oldRotation;
    public boolean hasMoved;
    public int viewWidth;
    public int viewHeight;
    public float[] matrixValues = new float[9];
    public Matrix scratchMatrix;
    public PointF scratchPoint;
    public float lastScale;

    public CanvasBitmapZoom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.savedMatrix = new Matrix();
        this.matrix = new Matrix();
        this.imageMatrix = new Matrix();
        this.startPoint = new PointF();
        this.midPoint = new PointF();
        this.modeNone = 0;
        this.modeDrag = 1;
        // The three mode values are 0 (none), 1 (drag) and 2 (zoom); mode holds one of them.
        this.modeZoom = modeDrag + 1;
        // The starting value is never divided by, because a second finger going down overwrites it
        // before any zoom move reads it.
        this.oldSpacing = 1.0f;
        this.mode = 0;
        this.oldRotation = 0.0f;
        this.hasMoved = false;
        this.scratchPoint = new PointF();
    }

    public final void calculateMidPoint(PointF mid, MotionEvent event) {
        float x = (event.getX(0) + event.getX(1)) / 2;
        float y = (event.getY(0) + event.getY(1)) / 2;
        mid.set(x, y);
    }

    public final float calculateRotation(MotionEvent event) {
        // Angle in degrees, from -180 to 180, of the line from pointer 1 to pointer 0; for
        // example, pointer 0 at (0,10) and pointer 1 at (0,0) gives atan2(10,0), which is 90.
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1),
                event.getX(0) - event.getX(1)));
    }

    public final float calculateSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // Straight-line distance between the first two pointers; offsets of 3 and 4 give 5.
        return (float) Math.sqrt((x * x) + (y * y));
    }

    public Bitmap getBitmap() {
        this.matrix.getValues(this.matrixValues);
        // Indices 0 and 3 hold the x scale times the cosine and the sine of the rotation, and 1 and
        // 4 the same for y, so their lengths are the scales at any angle; a 200x100 source at
        // scale 1.5 gives a 300x150 result.
        float scaleX = (float) Math.hypot(this.matrixValues[0], this.matrixValues[3]);
        float scaleY = (float) Math.hypot(this.matrixValues[1], this.matrixValues[4]);
        Bitmap bitmap = Bitmap.createBitmap((int) (sourceBitmap.getWidth() * scaleX), (int) (sourceBitmap.getHeight() * scaleY), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The source is drawn at that scale; the live matrix, and so the image on screen, keeps
        // its zoom, rotation and position.
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, null);
        return bitmap;
    }

    public Matrix getImageMatrix() {
        return this.imageMatrix;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sourceBitmap != null) {
            canvas.drawBitmap(sourceBitmap, this.matrix, null);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        this.scratchMatrix = new Matrix();
        this.matrix.isIdentity();
    }

    // one finger drags the image, two fingers scale and rotate it
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int actionMaskedValue = event.getAction() & MotionEvent.ACTION_MASK;
        if (actionMaskedValue != MotionEvent.ACTION_DOWN) {
            if (actionMaskedValue != MotionEvent.ACTION_UP) {
                if (actionMaskedValue != MotionEvent.ACTION_MOVE) {
                    if (actionMaskedValue == MotionEvent.ACTION_POINTER_DOWN) {
                        // A second finger starts a zoom, so this records the starting spacing, the
                        // matrix, the midpoint and the angle that later moves compare against.
                        this.oldSpacing = calculateSpacing(event);
                        this.savedMatrix.set(this.matrix);
                        calculateMidPoint(this.midPoint, event);
                        this.mode = this.modeZoom;
                        this.pointerCoords = new float[4];
                        this.pointerCoords[0] = event.getX(0);
                        this.pointerCoords[1] = event.getX(1);
                        this.pointerCoords[2] = event.getY(0);
                        this.pointerCoords[3] = event.getY(1);
                        this.oldRotation = calculateRotation(event);
                    } else if (actionMaskedValue == MotionEvent.ACTION_POINTER_UP) {
                        this.pointerCoords = null;
                        this.mode = this.modeNone;
                    }

                } else if (this.mode == this.modeDrag) {
                    // Starting from the saved copy makes the translation the total offset from
                    // startPoint, not the offset since the last event.
                    this.matrix.set(this.savedMatrix);
                    this.hasMoved = true;
                    this.matrix.postTranslate(event.getX() - this.startPoint.x
                            , event.getY() -
                                    this.startPoint.y);
                } else if (this.mode == this.modeZoom) {
                    float newSpacing = calculateSpacing(event);
                    this.matrix.set(this.savedMatrix);
                    // Below 10 px of spacing the scale step is skipped, so fingers that nearly
                    // touch cause no sudden jump; for example, a start spacing of 200 and a
                    // current spacing of 300 scale by 1.5 around the midpoint.
                    if (newSpacing > 10.0f) {
                        this.matrix.set(this.savedMatrix);
                        this.lastScale = newSpacing / this.oldSpacing;
                        this.matrix.postScale(this.lastScale, this.lastScale, this.midPoint.x, this.midPoint.y);
                    }
                    if (this.pointerCoords != null) {
                        this.currentRotation = calculateRotation(event);
                        // The rotation is the change in angle since the second finger went down,
                        // and it turns around the centre of the view, not around the midpoint.
                        this.matrix.postRotate(this.currentRotation - this.oldRotation, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
                    }
                }

            } else {
                this.pointerCoords = null;
                this.mode = this.modeNone;
            }
        } else {

            // First finger down: take a copy of the current matrix and the start point so that
            // drag moves measure from here.
            this.savedMatrix.set(this.matrix);
            this.startPoint.set(event.getX(), event.getY());
            this.mode = this.modeDrag;
        }
        // After this, imageMatrix and matrix are the same object, so getImageMatrix shows later
        // changes too.
        setImageMatrix(this.matrix);
        invalidate();
        return true;
    }

    public void setImageBitmap(Bitmap bm) {
        if (sourceBitmap != null) {
            // Because the field is static, recycling here also takes the bitmap away from any
            // other instance that is drawing it.
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        sourceBitmap = bm;
    }

    public void setImageMatrix(Matrix matrix) {
        this.imageMatrix = matrix;
    }
}
