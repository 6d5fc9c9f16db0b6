package com.dalvato.photoframesetupapp.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of bitmaps, each drawn through its own Matrix. A touch picks the topmost bitmap under the
 * finger: one finger moves it, two fingers scale and rotate it about their midpoint.
 */
public class StickerView extends View {

    /** One bitmap of the stack and where it is drawn. */
    public static class Sticker {
        public Bitmap bitmap;
        public final Matrix matrix = new Matrix();
        boolean placed;

        Sticker(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /** True when the view point (x, y) lies on the bitmap. */
        boolean contains(float x, float y) {
            Matrix inverse = new Matrix();
            if (!matrix.invert(inverse)) {
                return false;
            }
            float[] point = {x, y};
            inverse.mapPoints(point);
            return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
        }
    }

    /** The stack, bottom first. */
    public final List<Sticker> stickers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Sticker current;
    private float lastX, lastY, lastDistance, lastAngle;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a bitmap on top, centred; it becomes the current one. The first bitmap (the photo) is
     * fitted to the view, a later one keeps its own size unless it is larger than the view.
     */
    public void addSticker(Bitmap bitmap) {
        current = new Sticker(bitmap);
        stickers.add(current);
        place(current);
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    /** Mirrors the sticker horizontally about its centre. */
    public void flipSticker(Sticker sticker) {
        sticker.matrix.preScale(-1, 1, sticker.bitmap.getWidth() / 2f, sticker.bitmap.getHeight() / 2f);
        invalidate();
    }

    /** Draws the sticker with another bitmap of the same place. */
    public void replaceSticker(Sticker sticker, Bitmap bitmap) {
        sticker.bitmap = bitmap;
        invalidate();
    }

    private void place(Sticker sticker) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float width = sticker.bitmap.getWidth();
        float height = sticker.bitmap.getHeight();
        float scale = Math.min(getWidth() / width, getHeight() / height);
        if (sticker != stickers.get(0)) {
            scale = Math.min(scale, 1);
        }
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - width * scale) / 2, (getHeight() - height * scale) / 2);
        sticker.placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (Sticker sticker : stickers) {
            if (!sticker.placed) {
                place(sticker);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.drawBitmap(sticker.bitmap, sticker.matrix, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = null;
                for (int i = stickers.size() - 1; i >= 0 && current == null; i--) {
                    if (stickers.get(i).contains(event.getX(), event.getY())) {
                        current = stickers.get(i);
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                return current != null;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = distance(event);
                lastAngle = angle(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null) {
                    return false;
                }
                if (event.getPointerCount() >= 2) {
                    float distance = distance(event);
                    float angle = angle(event);
                    float midX = (event.getX(0) + event.getX(1)) / 2;
                    float midY = (event.getY(0) + event.getY(1)) / 2;
                    if (lastDistance > 0) {
                        current.matrix.postScale(distance / lastDistance, distance / lastDistance, midX, midY);
                    }
                    current.matrix.postRotate(angle - lastAngle, midX, midY);
                    lastDistance = distance;
                    lastAngle = angle;
                } else {
                    current.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays goes on moving the sticker from where it is now.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                return true;
            default:
                return current != null;
        }
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
