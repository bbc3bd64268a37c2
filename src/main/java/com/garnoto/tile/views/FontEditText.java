package com.garnoto.tile.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.garnoto.tile.utils.ViewUtils;

/**
 * An edit text that applies the font named in its XML attributes, as FontRadioButton does.
 */
public class FontEditText extends AppCompatEditText {

    public FontEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        String customFont = ViewUtils.getCustomFont(context, attributeSet);
        ViewUtils.applyCustomFont(this, context, customFont);
    }
}
