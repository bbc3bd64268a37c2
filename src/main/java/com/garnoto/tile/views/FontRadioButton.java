/*
 * Radio button that reads a custom font name from its XML attributes through ViewUtils and applies
 * that font when constructed.
 */
package com.garnoto.tile.views;

import android.content.Context;
import androidx.appcompat.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.garnoto.tile.utils.ViewUtils;

public class FontRadioButton extends AppCompatRadioButton {

    public FontRadioButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        String customFont = ViewUtils.getCustomFont(context, attributeSet);
        ViewUtils.applyCustomFont(this, context, customFont);
    }
}
