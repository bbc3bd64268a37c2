/*
 * Horizontal progress bar view that paints an off-white background across its full width, then a
 * blue rectangle from the left edge whose width is the stored fraction of the view width.
 */
package com.garnoto.tile.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garnoto.tile.R;
import com.garnoto.tile.utils.ViewUtils;

public class PercentageBar extends View {
    private Paint backgroundPaint = new Paint();
    private Paint fillPaint;
    private double percent;

    public PercentageBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.backgroundPaint.setColor(ViewUtils.getColor(context, R.color.off_white));
        this.fillPaint = new Paint();
        this.fillPaint.setColor(ViewUtils.getColor(context, R.color.accessibiliy_blue));
    }

    public void setPercent(double percent) {
        // Takes a fraction, not a percent: 0.5 is accepted, 50 throws.
        if (percent < 0.0d || percent > 1.0d) {
            throw new IllegalArgumentException("Percentage must be between 0.0 and 1.0");
        }
        this.percent = percent;
        // Requests a redraw so onDraw picks up the new value.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0.0f, 0.0f, (float) getWidth(), (float) getBottom(), this.backgroundPaint);
        // The fill width is truncated to whole pixels, e.g. width 200 and percent 0.333 gives
        // 66.6, drawn as 66.
        canvas.drawRect(0.0f, 0.0f, (float) ((int) (((double) getWidth()) * this.percent)), (float) getBottom(), this.fillPaint);
    }
}
