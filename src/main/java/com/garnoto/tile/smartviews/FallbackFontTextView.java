/*
 * Chooses which of several candidate strings to display. Each one is laid out at the view's
 * current text size within its content width, and the first that needs a single line is shown; if
 * none fits, the last candidate is shown. The choice uses the view's current size, so it only
 * takes effect once the view has been laid out.
 */
package com.garnoto.tile.smartviews;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import me.grantland.widget.AutofitTextView;

/**
 * A {@code TextView} that shows the first of its fallback strings that fits
 * on a single line, or the last one if none does.
 */
public class FallbackFontTextView extends AutofitTextView {

    public String[] stringFallbacks;

    public final float lineSpacing = 1.0F;

    public FallbackFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(false);
    }

    public void setStringFallbacks(String... strings) {
        stringFallbacks = strings;

        // Get view dimensions.
        int viewHeight = getHeight() - getPaddingBottom() - getPaddingTop();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();

        // Before layout the width or height is zero, so the strings are stored but the displayed
        // text stays unchanged.
        if ((viewHeight <= 0) || (viewWidth <= 0) || (stringFallbacks == null || stringFallbacks.length == 0)) {
            // Invalid dimens or no strings exist.
            return;
        }

        // Starting above 1 forces at least one pass; the loop ends at the first single-line layout
        // or after the last string.
        int lineCount = Integer.MAX_VALUE;
        int stringIdx = 0;
        while ((lineCount > 1) && (stringIdx < stringFallbacks.length)) {
            String fallback = stringFallbacks[stringIdx];

            TextPaint originalTextPaint = getPaint();
            float originalTextSize = getTextSize();
            // A copy is measured so the view's own paint is left untouched.
            TextPaint textPaint = new TextPaint(originalTextPaint);
            textPaint.setTextSize(originalTextSize);
            StaticLayout staticLayout = new StaticLayout(fallback, textPaint, viewWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacing, 0, true);

            lineCount = staticLayout.getLineCount();
            stringIdx++;
        }

        // The index was advanced past the chosen string, hence minus one: for {"Front door keys",
        // "Keys"} where only the second fits, the loop ends at index 2 and shows "Keys".
        setText(stringFallbacks[stringIdx - 1]);
    }

}
