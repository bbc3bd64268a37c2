/*
 * Draws a solid color over its whole area with a transparent circular hole in the middle.
 * onSizeChanged allocates an offscreen bitmap of the view's size and a CLEAR-mode paint. Each
 * onDraw fills that bitmap with the color, clears a circle at the centre with radius width /
 * holeRadiusRatio, and copies the bitmap over the view. The hole getters return the values
 * computed by the latest onDraw.
 */
package com.garnoto.tile.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.garnoto.tile.utils.ViewUtils;

public class PunchThroughView extends View {

    private int holeRadiusRatio;

    private int color;

    private Paint holePaint;
    
    private int holeCenterX;

    private int holeCenterY;

    private int holeRadius;

    private Bitmap bitmap;

    private Canvas canvas;

    public PunchThroughView(Context context) {
        super(context);
        this.color = ViewUtils.getColor(context, 2131099830);
        this.holeRadiusRatio = 4;
    }

    public PunchThroughView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.color = ViewUtils.getColor(context, 2131099830);
        this.holeRadiusRatio = 4;
    }

    public PunchThroughView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.color = ViewUtils.getColor(context, 2131099830);
        this.holeRadiusRatio = 4;
    }

    /**
     * The argument is passed through ViewUtils.getColor like the constructors' default, so callers
     * supply the same kind of value. A new color, like a new ratio, takes effect only at the next
     * onDraw, since nothing here invalidates the view.
     */
    public void setOutsideHoleColor(int color) {
        this.color = ViewUtils.getColor(getContext(), color);
    }

    public void setHoleRadiusWidthRatio(int holeRadiusRatio) {
        this.holeRadiusRatio = holeRadiusRatio;
    }

    /**
     * This reads 0 until the first onDraw has run.
     */
    public int getHoleCenterX() {
        return holeCenterX;
    }

    public int getHoleCenterY() {
        return holeCenterY;
    }

    public int getHoleRadius() {
        return holeRadius;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if(w != oldw || h != oldh){
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);

            holePaint = new Paint();
            holePaint.setColor(Color.WHITE);
            holePaint.setAntiAlias(true);
            // CLEAR mode makes the circle erase pixels to transparent instead of painting white,
            // so the paint color has no effect.
            holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }        
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Erasing first matters when the color is translucent, because drawColor blends over
        // whatever the bitmap already holds.
        bitmap.eraseColor(Color.TRANSPARENT);

        holeCenterX = getWidth()/2;
        holeCenterY = getHeight()/2;
        // For example, a width of 400 and a ratio of 4 give a radius of 100 centred at (200,
        // height / 2). A ratio of 0 throws ArithmeticException here.
        holeRadius = getWidth()/holeRadiusRatio;

        this.canvas.drawColor(color);        
        this.canvas.drawCircle(holeCenterX, holeCenterY, holeRadius, holePaint);
                        
        super.onDraw(canvas);
                
        // The overlay is drawn after super.onDraw so that it covers whatever the base view draws.
        canvas.drawBitmap(bitmap, 0, 0, null);
    }
}
