/*
 * Draws a filled circle with a ring around it behind the view's text. The setters turn a color
 * string and a dp width into the fields that draw reads each time it paints; colors left unset
 * stay 0, which is fully transparent.
 */
package com.dalvato.photoframesetupapp.classes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CircularTextView extends AppCompatTextView {
    public int solidColor;
    public int strokeColor;
    public float strokeWidth;

    public CircularTextView(Context context) {
        super(context);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        Paint solidPaint = new Paint();
        solidPaint.setColor(solidColor);
        solidPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        int h = this.getHeight();
        int w = this.getWidth();

        // The larger side becomes the diameter, so the circle is never clipped on the longer axis:
        // h=40, w=60 gives diameter 60, radius 30, and the view is then asked to become 60x60.
        int diameter = ((h > w) ? h : w);
        int radius = diameter/2;
        this.setHeight(diameter);
        this.setWidth(diameter);

        // The stroke circle is painted first at full radius, then the solid circle is painted over
        // it with a radius smaller by strokeWidth, so only a ring strokeWidth pixels wide shows
        // the stroke color.
        canvas.drawCircle(radius, radius, radius, strokePaint);
        canvas.drawCircle(radius, radius, radius - strokeWidth, solidPaint);

        // The text is drawn last so it sits on top of both circles.
        super.draw(canvas);
    }

    public void setSolidColor(String color){
        this.solidColor = Color.parseColor(color);
    }

    public void setStrokeColor(String color){
        this.strokeColor = Color.parseColor(color);
    }

    public void setStrokeWidth(int dp){
        float d = getContext().getResources().getDisplayMetrics().density;
        // Converts dp to pixels with the screen density: 2 dp at density 3.0 gives a 6 px ring.
        this.strokeWidth =  (dp * d);
    }
}
