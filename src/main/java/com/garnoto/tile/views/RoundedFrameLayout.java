package com.garnoto.tile.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.garnoto.tile.R;

/**
 * Clips both its own drawing and its children's drawing to a rounded rectangle.
 */
public class RoundedFrameLayout extends FrameLayout {

    public Path clipPath;
    public float cornerRadius;

    public RoundedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.RoundedFrameLayout, 0, 0);
        try {
            // Without the corner-radius attribute, the dialog corner radius dimension is used. The
            // finally block recycles the TypedArray even if reading throws.
            cornerRadius = a.getDimension(R.styleable.RoundedFrameLayout_frameCornerRadius,
                getDefaultRadius());
        } finally {
            a.recycle();
        }
    }

    private float getDefaultRadius() {
        return getResources().getDimensionPixelSize(R.dimen.tile_dialog_corner_radius);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath = null;
    }

    public final void clipToRoundedPath(Canvas canvas) {
        // The path is built from the width and height at the first draw after each size change,
        // then reused on every later draw.
        if (clipPath == null) {
            final int w = getWidth();
            final int h = getHeight();
            clipPath = new Path();
            RectF rect = new RectF(0, 0, w, h);
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CCW);
        }

        canvas.clipPath(clipPath);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Clipping here and in draw() covers the children as well as the background.
        clipToRoundedPath(canvas);
        super.dispatchDraw(canvas);
    }

    @Override
    public final void draw(Canvas canvas) {
        clipToRoundedPath(canvas);
        super.draw(canvas);
    }
}
