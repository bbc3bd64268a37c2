/*
 * Binds a LinearLayout header root to its back image button and its skip button, throwing with the
 * first missing id.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

public final class TurnKeyHeaderItemsBinding implements ViewBinding {
    public final ImageButton backBtn;
    public final LinearLayout rootView;
    public final Button skipButton;

    public TurnKeyHeaderItemsBinding(LinearLayout linearLayout, ImageButton imageButton, Button button) {
        this.rootView = linearLayout;
        this.backBtn = imageButton;
        this.skipButton = button;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static TurnKeyHeaderItemsBinding bind(View view) {
        // i is updated before each lookup. A missing backBtn reports backBtn; a present backBtn
        // with no skipButton reports skipButton.
        int i = R.id.backBtn;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.backBtn);
        if (imageButton != null) {
            i = R.id.skipButton;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.skipButton);
            if (button != null) {
                // The root is cast only after both buttons are found; a non-LinearLayout root
                // throws ClassCastException here.
                return new TurnKeyHeaderItemsBinding((LinearLayout) view, imageButton, button);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
