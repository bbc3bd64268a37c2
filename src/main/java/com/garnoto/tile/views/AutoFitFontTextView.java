package com.garnoto.tile.views;

import android.content.Context;
import android.util.AttributeSet;

import com.garnoto.tile.utils.ViewUtils;

import me.grantland.widget.AutofitTextView;

/**
 * An auto-fitting text view that applies the font named in its XML attributes, as FontRadioButton
 * does.
 */
public class AutoFitFontTextView extends AutofitTextView {

    public AutoFitFontTextView(Context context) {
        super(context);
    }

    public AutoFitFontTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        String customFont = ViewUtils.getCustomFont(context, attributeSet);
        ViewUtils.applyCustomFont(this, context, customFont);
    }

    public AutoFitFontTextView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        String customFont = ViewUtils.getCustomFont(context, attributeSet);
        ViewUtils.applyCustomFont(this, context, customFont);
    }

    /**
     * Sets the font file (an asset) by name, as the XML attribute does.
     */
    public void setCustomFont(String fontName) {
        ViewUtils.applyCustomFont(this, getContext(), fontName);
    }
}
