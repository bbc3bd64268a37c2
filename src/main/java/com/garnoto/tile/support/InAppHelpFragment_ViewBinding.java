/*
 * Binds the fragment's web view from the inflated layout by the web id and clears it again on
 * unbind, layered over the base web fragment binding, which the constructor runs first and unbind
 * runs last.
 */
package com.garnoto.tile.support;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.fragments.WebFragment_ViewBinding;

public class InAppHelpFragment_ViewBinding extends WebFragment_ViewBinding {
    public InAppHelpFragment target;

    public InAppHelpFragment_ViewBinding(InAppHelpFragment inAppHelpFragment, View view) {
        super(inAppHelpFragment, view);
        target = inAppHelpFragment;
        inAppHelpFragment.webView = Utils.castView(Utils.findRequiredView(view, R.id.web, "field 'webView'"), R.id.web, "field 'webView'", WebView.class);
    }

    @Override
    public final void unbind() {
        InAppHelpFragment inAppHelpFragment = target;
        if (inAppHelpFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the field, so a second unbind finds null above and throws.
        target = null;
        inAppHelpFragment.webView = null;
        super.unbind();
    }
}
