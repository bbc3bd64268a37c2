/*
 * Holds typed references to the views of a scroll-rooted layout: a send button, directions text,
 * an action bar, email and password inputs and a loading overlay. bind builds one from an existing
 * view tree. It looks up each required child by id in a fixed order and either returns a binding
 * with every field set or throws naming the first id it could not find. All fields are final and
 * set once by the constructor, so callers read them directly.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;
import com.garnoto.tile.views.DynamicActionBarView;
import com.garnoto.tile.views.TileInputLayoutEditText;

public final class NuxLoginChangeEmailFragBinding implements ViewBinding {
    public final ScrollView rootView;
    public final Button btnSend;
    public final AutoFitFontTextView directions;
    public final DynamicActionBarView dynamicActionBar;
    public final TileInputLayoutEditText emailEditText;
    /**
     * The loading overlay is held as its own binding object, not as the raw RelativeLayout.
     */
    public final LayoutLoadingBinding loadingLayout;
    public final TileInputLayoutEditText passwordEditText;

    public NuxLoginChangeEmailFragBinding(ScrollView scrollView, Button button, AutoFitFontTextView autoFitFontTextView, DynamicActionBarView dynamicActionBarView, TileInputLayoutEditText tileInputLayoutEditText, LayoutLoadingBinding layoutLoadingBinding, TileInputLayoutEditText tileInputLayoutEditText2) {
        this.rootView = scrollView;
        this.btnSend = button;
        this.directions = autoFitFontTextView;
        this.dynamicActionBar = dynamicActionBarView;
        this.emailEditText = tileInputLayoutEditText;
        this.loadingLayout = layoutLoadingBinding;
        this.passwordEditText = tileInputLayoutEditText2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * findChildViewById searches the root's children and their descendants, not the root itself.
     * Each lookup runs only when every earlier one found a view, so the first absent view sends
     * control straight to the throw at the end.
     */
    public static NuxLoginChangeEmailFragBinding bind(View view) {
        // i holds the id of the lookup in progress, so the exception reports exactly that id. For
        // example, a missing emailEditText yields its resource name, not btnSend's.
        int i = R.id.btnSend;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnSend);
        if (button != null) {
            i = R.id.directions;
            AutoFitFontTextView autoFitFontTextView = (AutoFitFontTextView) ViewBindings.findChildViewById(view, R.id.directions);
            if (autoFitFontTextView != null) {
                i = R.id.dynamic_action_bar;
                DynamicActionBarView dynamicActionBarView = (DynamicActionBarView) ViewBindings.findChildViewById(view, R.id.dynamic_action_bar);
                if (dynamicActionBarView != null) {
                    i = R.id.emailEditText;
                    TileInputLayoutEditText tileInputLayoutEditText = (TileInputLayoutEditText) ViewBindings.findChildViewById(view, R.id.emailEditText);
                    if (tileInputLayoutEditText != null) {
                        i = R.id.loadingLayout;
                        View findViewById = ViewBindings.findChildViewById(view, R.id.loadingLayout);
                        if (findViewById != null) {
                            RelativeLayout relativeLayout = (RelativeLayout) findViewById;
                            // The same RelativeLayout is passed as both arguments. This binding is
                            // created before passwordEditText is checked and is dropped if that
                            // lookup fails.
                            LayoutLoadingBinding bind = new LayoutLoadingBinding(relativeLayout, relativeLayout);
                            i = R.id.passwordEditText;
                            TileInputLayoutEditText tileInputLayoutEditText2 = (TileInputLayoutEditText) ViewBindings.findChildViewById(view, R.id.passwordEditText);
                            if (tileInputLayoutEditText2 != null) {
                                // The root cast runs before the titleTxt lookup. A root that is
                                // not a ScrollView therefore fails with ClassCastException even if
                                // titleTxt is also missing.
                                ScrollView scrollView = (ScrollView) view;
                                i = R.id.titleTxt;
                                // titleTxt must exist for bind to succeed, but no field keeps it.
                                if (((AutoFitFontTextView) ViewBindings.findChildViewById(view, R.id.titleTxt)) != null) {
                                    return new NuxLoginChangeEmailFragBinding(scrollView, button, autoFitFontTextView, dynamicActionBarView, tileInputLayoutEditText, bind, tileInputLayoutEditText2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. getResourceName turns the integer id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
