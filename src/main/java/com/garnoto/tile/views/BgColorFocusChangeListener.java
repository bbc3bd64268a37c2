package com.garnoto.tile.views;

import android.view.View;

/**
 * Gives a view one background color while it has focus and another while it has not.
 */
public class BgColorFocusChangeListener implements View.OnFocusChangeListener {

    private final int focusedColor;
    private final int unfocusedColor;

    public BgColorFocusChangeListener(int focusedColor, int unfocusedColor) {
        this.focusedColor = focusedColor;
        this.unfocusedColor = unfocusedColor;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        v.setBackgroundColor(hasFocus ? focusedColor : unfocusedColor);
    }
}
