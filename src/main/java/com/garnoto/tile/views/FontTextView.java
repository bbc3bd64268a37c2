package com.garnoto.tile.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garnoto.tile.utils.ViewUtils;

/**
 * A text view that applies the font named in its XML attributes, as FontRadioButton does.
 */
public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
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
