/*
 * Draws a per-line background rectangle whose width shrinks with the line number. The view's
 * fadeType picks the decay curve, the span's mode picks the anchoring, and the view supplies the
 * colour, size factor and vertical inset.
 */
package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.LineBackgroundSpan;

import com.garnoto.tile.views.AutoFitFontTextViewWithLoadingSupport;

public final class LineBackgroundDrawer implements LineBackgroundSpan {
    public final AutoFitFontTextViewWithLoadingSupport textView;
    public final int mode;

    public LineBackgroundDrawer(AutoFitFontTextViewWithLoadingSupport textView, int mode) {
        this.textView = textView;
        this.mode = mode;
    }

    @Override // android.text.style.LineBackgroundSpan
    public final void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
        int maxError = AutoFitFontTextViewWithLoadingSupport.maxError;
        AutoFitFontTextViewWithLoadingSupport textView = this.textView;
        Paint paint = new Paint();
        int fadeType = textView.fadeType;
        float amount = 0.0f;
        if (fadeType != 0) {
            if (fadeType == 1) {
                amount = (float) (1.0d / Math.exp(lnum));
            }
        } else {
            amount = 1.0f / ((float) Math.sqrt(lnum + 1));
        }
        int mode = this.mode;
        float sizeFactor = textView.sizeFactor;
        if (mode != 0) {
            if (mode == 1) {
                // Centers a bar of the scaled width on the line's width, measured from x 0: width
                // 200, factor 1, amount 0.5 give width 100, offset 50, so left 50 and right 150.
                float width = right - left;
                float newWidth = sizeFactor * amount * width;
                float offset = (width - newWidth) / 2.0f;
                float newRight = newWidth + offset;
                left = (int) offset;
                right = (int) newRight;
            } else if (mode == 2) {
                // Keeps the right edge and pulls the left edge in, giving a right-aligned bar.
                left = right - ((int) (sizeFactor * amount * (right - left)));
            }
        } else {
            // Scales the right coordinate itself from x 0 and leaves left as it was; any mode
            // other than 0, 1 or 2 draws across the full line.
            right = (int) (sizeFactor * amount * right);
        }
        // The inset is taken off both top and bottom, so the bar is thinner than the line by twice
        // the inset.
        RectF rect = new RectF(left, top + textView.verticalInset, right, bottom - textView.verticalInset);
        paint.setColor(textView.backgroundColor);
        c.drawRect(rect, paint);
    }
}
