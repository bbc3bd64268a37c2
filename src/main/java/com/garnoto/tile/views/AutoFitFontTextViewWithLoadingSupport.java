package com.garnoto.tile.views;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;

import app.text.LineBackgroundDrawer;

/**
 * An AutoFitFontTextView that can show a loading placeholder instead of its text: showLoading
 * draws a bar across the line (LineBackgroundDrawer) in backgroundColor, inset by verticalInset
 * from the top and bottom. The bar follows the text gravity: from the start (mode 0), centred
 * (mode 1) or from the end (mode 2); sizeFactor and fadeType set its width. Setting text again
 * replaces the placeholder.
 */
public class AutoFitFontTextViewWithLoadingSupport extends AutoFitFontTextView {

    /**
     * Not used by the drawing; kept for LineBackgroundDrawer, which reads it.
     */
    public static int maxError = 0;

    /**
     * 0: the bar is 1/sqrt(line + 1) of the width; 1: 1/e^line; any other value: no bar.
     */
    public int fadeType = 0;

    public float sizeFactor = 1.0f;

    public float verticalInset;

    public int backgroundColor = Color.LTGRAY;

    public AutoFitFontTextViewWithLoadingSupport(Context context) {
        super(context);
        init();
    }

    public AutoFitFontTextViewWithLoadingSupport(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public AutoFitFontTextViewWithLoadingSupport(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init();
    }

    private void init() {
        verticalInset = 2 * getResources().getDisplayMetrics().density;
    }

    public void showLoading() {
        SpannableString placeholder = new SpannableString(" ");
        placeholder.setSpan(new LineBackgroundDrawer(this, barMode()), 0, placeholder.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        setText(placeholder);
    }

    private int barMode() {
        int horizontalGravity = Gravity.getAbsoluteGravity(getGravity(), getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontalGravity == Gravity.CENTER_HORIZONTAL) {
            return 1;
        }
        if (horizontalGravity == Gravity.RIGHT) {
            return 2;
        }
        return 0;
    }
}
