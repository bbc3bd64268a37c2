package com.garnoto.tile.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * A ring around a tile's icon, broken into segments. The ring is split into equal slots; each slot
 * holds a segment arc followed by a non-segment arc. Segments and non-segments each alternate
 * between two colors (one color when both are the same); the non-segment arcs may be dotted. With
 * segments disabled the whole ring is drawn as non-segment. An optional filled circle sits inside
 * the ring (the concentric fill).
 */
public class BrokenCircleView extends View {

    private static final int SLOT_COUNT = 8;
    private static final float SEGMENT_SHARE = 0.6f;

    public final Paint segmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint nonSegmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();

    private int segmentColor1 = Color.GRAY;
    private int segmentColor2 = Color.GRAY;
    private int nonSegmentColor1 = Color.LTGRAY;
    private int nonSegmentColor2 = Color.LTGRAY;
    private boolean nonSegmentDotted;
    private boolean areSegmentsEnabled = true;
    private boolean concentricFillOn;
    private int concentricFillColor = Color.TRANSPARENT;
    private ObjectAnimator rotation;

    public BrokenCircleView(Context context) {
        this(context, null);
    }

    public BrokenCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrokenCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float strokeWidth = 3 * getResources().getDisplayMetrics().density;
        segmentPaint.setStyle(Paint.Style.STROKE);
        segmentPaint.setStrokeWidth(strokeWidth);
        nonSegmentPaint.setStyle(Paint.Style.STROKE);
        nonSegmentPaint.setStrokeWidth(strokeWidth);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public void setSegmentColor(@ColorInt int color) {
        setSegmentColors(color, color);
    }

    public void setSegmentColors(@ColorInt int color1, @ColorInt int color2) {
        segmentColor1 = color1;
        segmentColor2 = color2;
        invalidate();
    }

    @ColorInt
    public int getSegmentColor() {
        return segmentColor1;
    }

    /**
     * The color of every other segment; the first color stays.
     */
    public void setSecondarySegmentColor(@ColorInt int color) {
        setSegmentColors(segmentColor1, color);
    }

    @ColorInt
    public int getSecondarySegmentColor() {
        return segmentColor2;
    }

    @ColorInt
    public int getNonSegmentColor() {
        return nonSegmentColor1;
    }

    public void setNonSegmentColor(@ColorInt int color) {
        setNonSegmentColors(color, color);
    }

    public void setNonSegmentColors(@ColorInt int color1, @ColorInt int color2) {
        nonSegmentColor1 = color1;
        nonSegmentColor2 = color2;
        invalidate();
    }

    public void setNonSegmentDotted(boolean dotted) {
        nonSegmentDotted = dotted;
        invalidate();
    }

    public boolean getNonSegmentDotted() {
        return nonSegmentDotted;
    }

    public boolean getAreSegmentsEnabled() {
        return areSegmentsEnabled;
    }

    /**
     * Whether the segment arcs are drawn; the same switch as setAreSegmentsEnabled.
     */
    public void setDrawSegments(boolean draw) {
        setAreSegmentsEnabled(draw);
    }

    public boolean getDrawSegments() {
        return areSegmentsEnabled;
    }

    /**
     * Turns the ring slowly while on (one turn every 8 s, as the thumbnail's broken ring does);
     * off stops it where it is.
     */
    public void setAnimateSegments(boolean animate) {
        if (animate) {
            if (rotation == null) {
                rotation = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
                rotation.setDuration(8000);
                rotation.setRepeatCount(ValueAnimator.INFINITE);
                rotation.setRepeatMode(ValueAnimator.RESTART);
                rotation.setInterpolator(new LinearInterpolator());
            }
            if (!rotation.isStarted()) {
                rotation.start();
            }
        } else if (rotation != null) {
            rotation.cancel();
        }
    }

    public boolean getAnimateSegments() {
        return rotation != null && rotation.isStarted();
    }

    public void setAreSegmentsEnabled(boolean enabled) {
        areSegmentsEnabled = enabled;
        invalidate();
    }

    public void setConcentricFillOn(boolean on) {
        concentricFillOn = on;
        invalidate();
    }

    public void setConcentricFillColor(@ColorInt int color) {
        concentricFillColor = color;
        invalidate();
    }

    /**
     * Redraws the ring with the current colors and styles.
     */
    public void refreshSegments() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = segmentPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + inset;
        float top = (getHeight() - size) / 2f + inset;
        ringBounds.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        drawRing(canvas);
    }

    /**
     * Draws the ring onto any canvas, centred on (centerX, centerY), with the largest radius that
     * keeps it inside the square around that centre. The view need not be laid out or attached.
     */
    public void drawCircle(Canvas canvas, int centerX, int centerY) {
        float inset = segmentPaint.getStrokeWidth() / 2f;
        float radius = Math.min(centerX, centerY) - inset;
        ringBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        drawRing(canvas);
    }

    private void drawRing(Canvas canvas) {
        float inset = segmentPaint.getStrokeWidth() / 2f;
        if (concentricFillOn) {
            fillPaint.setColor(concentricFillColor);
            canvas.drawCircle(ringBounds.centerX(), ringBounds.centerY(), ringBounds.width() / 2f - inset, fillPaint);
        }

        if (nonSegmentDotted) {
            float dot = nonSegmentPaint.getStrokeWidth();
            nonSegmentPaint.setPathEffect(new DashPathEffect(new float[]{dot, dot}, 0));
        } else {
            nonSegmentPaint.setPathEffect(null);
        }

        float slot = 360f / SLOT_COUNT;
        if (!areSegmentsEnabled) {
            for (int i = 0; i < SLOT_COUNT; i++) {
                nonSegmentPaint.setColor(i % 2 == 0 ? nonSegmentColor1 : nonSegmentColor2);
                canvas.drawArc(ringBounds, -90f + i * slot, slot, false, nonSegmentPaint);
            }
            return;
        }
        float segmentSweep = slot * SEGMENT_SHARE;
        for (int i = 0; i < SLOT_COUNT; i++) {
            float start = -90f + i * slot;
            segmentPaint.setColor(i % 2 == 0 ? segmentColor1 : segmentColor2);
            canvas.drawArc(ringBounds, start, segmentSweep, false, segmentPaint);
            nonSegmentPaint.setColor(i % 2 == 0 ? nonSegmentColor1 : nonSegmentColor2);
            canvas.drawArc(ringBounds, start + segmentSweep, slot - segmentSweep, false, nonSegmentPaint);
        }
    }
}
