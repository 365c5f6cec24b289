/*
 * Draws a colored disc with a transparent hole in its middle, sized by two progress values that a
 * caller sets between 0 and 1. Circles go into an offscreen square bitmap, created in
 * onSizeChanged, where the CLEAR paint can erase pixels. That bitmap is copied to the view canvas
 * only while active is true. Setting progress also moves the fill color along the start-to-end
 * gradient.
 */
package com.jackandphantom.androidlikebutton;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

public class AndroidCircleView extends View {

    public Paint progressPaint;
    public Paint clearPaint;
    /**
     * Scales the outer disc radius: 0 draws nothing and 1 reaches half the view width.
     */
    public float progress;
    public float innerCircleRadiusProgress = 0.00f;
    public Canvas canvas;
    public Bitmap bitmap;
    public int radius;
    public boolean active = true;
    public int measuredWidth;
    public int STARTING_COLOR = 0xffff5722;
    public int END_COLOR = 0xffffc107;
    public ArgbEvaluator argbEvaluator;

    public AndroidCircleView(Context context,AttributeSet attrs) {
        super(context,attrs);
        argbEvaluator = new ArgbEvaluator();
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL);
        progress = 0.00f;
        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // ArgbEvaluator blends each channel linearly, so progress 0 gives STARTING_COLOR, 1 gives
        // END_COLOR, and 0.5 gives the midpoint of every channel.
        progressPaint.setColor((Integer) argbEvaluator.evaluate(progress, STARTING_COLOR, END_COLOR));
        invalidate();
    }

    public float getInnerCircleRadiusProgress() {
        return innerCircleRadiusProgress;
    }

    public void setInnerCircleRadiusProgress(float innerCircleRadiusProgress) {
        this.innerCircleRadiusProgress = innerCircleRadiusProgress;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example with width 200: radius is 100, so progress 0.6 and inner progress 0.4 paint a
        // disc of radius 60 and then clear radius 40, leaving a ring 20 pixels wide. This needs
        // onSizeChanged to have created canvas and bitmap first.
        this.canvas.drawCircle(getWidth() / 2, getHeight() / 2, this.radius * this.progress, progressPaint);
        this.canvas.drawCircle(getWidth() / 2, getHeight() / 2, this.radius * this.innerCircleRadiusProgress, clearPaint);
        if (active) {
            canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, null);
        }
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.measuredWidth = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(this.measuredWidth, View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.radius = w / 2;
        // Makes the bitmap square from the width alone, matching radius w/2 so the disc fits
        // across it.
        this.bitmap = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(this.bitmap);
    }

    public void setIsActive(boolean active) {
        this.active = active;
    }

    public void setStartColor(int i) {
        // Zero counts as no value, so a fully transparent color cannot be set this way; the same
        // holds for the end color.
        if (i != 0) {
            this.STARTING_COLOR = i;
        }
    }

    public void setEND_COLOR(int i) {
        if (i != 0) {
            this.END_COLOR = i;
        }
    }
}
