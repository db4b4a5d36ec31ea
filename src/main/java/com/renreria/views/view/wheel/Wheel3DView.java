/*
 * A wheel picker that draws each row's text tilted around the X axis with a Camera, so the rows
 * curve away like a drum. One Camera and one Matrix are reused for every row.
 */
package com.renreria.views.view.wheel;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import app.wheel.WheelBaseView;

public class Wheel3DView extends WheelBaseView {

    public final Camera camera = new Camera();
    public final Matrix matrix = new Matrix();

    public Wheel3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The preferred height is the diameter of a half circle whose arc holds all visible rows: 2 *
     * itemHeight * visibleItems / π, plus padding. For example, 40 px rows with 5 visible rows
     * give about 127 px.
     */
    @Override
    public int getPrefHeight() {
        int padding = (getPaddingTop() + getPaddingBottom());
        return (int) ((itemHeight * visibleItems * 2) / Math.PI) + padding;
    }

    @Override
    public final void drawText(Canvas canvas, CharSequence text, float x, float top, float height, float center, float angleX, TextPaint paint) {
        Camera camera = this.camera;

        // Between save and restore the camera's own state is unchanged, so each call starts from
        // the same camera.
        camera.save();
        camera.translate(0.0F,  0.0F, center);
        camera.rotateX(angleX);
        Matrix matrix = this.matrix;
        camera.getMatrix(matrix);
        camera.restore();
        top += height;
        // Pre- and post-translating moves the rotation pivot to (x, top + height) instead of the
        // canvas origin.
        matrix.preTranslate(-x, -top);
        matrix.postTranslate(x, top);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Half of the font's top plus bottom is the offset from the baseline to the text's
        // vertical middle. Subtracting it centers the text on the pivot line.
        int baseLine = (int) ((metrics.top + metrics.bottom) / 2);
        canvas.concat(matrix);
        canvas.drawText(text, 0, text.length(), x, top - baseLine, paint);
    }

}
