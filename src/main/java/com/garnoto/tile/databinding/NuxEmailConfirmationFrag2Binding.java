/*
 * Wraps a ScrollView root and two FontEditText children, email_field and email_input, which bind
 * finds. There is no inflate helper, so the caller must inflate nux_email_confirmation_frag2
 * itself and pass in its root. All three fields are public and final.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.FontEditText;

/**
 * Holds the views of nux_email_confirmation_frag2 (NuxEmailConfirmationFragment2), rooted at a
 * ScrollView.
 */
public final class NuxEmailConfirmationFrag2Binding implements ViewBinding {
    public final FontEditText emailField;
    public final FontEditText emailInput;
    public final ScrollView rootView;

    public NuxEmailConfirmationFrag2Binding(ScrollView scrollView, FontEditText fontEditText, FontEditText fontEditText2) {
        this.rootView = scrollView;
        this.emailField = fontEditText;
        this.emailInput = fontEditText2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * i starts at email_field's ID and moves to email_input only after the first view is found, so
     * the exception names whichever view was missing first. The ScrollView cast runs only when
     * both views exist.
     */
    public static NuxEmailConfirmationFrag2Binding bind(View view) {
        int i = R.id.email_field;
        FontEditText fontEditText = (FontEditText) ViewBindings.findChildViewById(view, R.id.email_field);
        if (fontEditText != null) {
            i = R.id.email_input;
            FontEditText fontEditText2 = (FontEditText) ViewBindings.findChildViewById(view, R.id.email_input);
            if (fontEditText2 != null) {
                return new NuxEmailConfirmationFrag2Binding((ScrollView) view, fontEditText, fontEditText2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
