/*
 * Wires the web activity's toast container and action bar view from the layout when constructed;
 * unbind nulls both fields and drops the target, so a second unbind throws.
 */
package com.garnoto.tile.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

public class WebActivity_ViewBinding implements Unbinder {
    public WebActivity target;

    public WebActivity_ViewBinding(WebActivity webActivity, View view) {
        this.target = webActivity;

        webActivity.frameToast = Utils.castView(Utils.findRequiredView(view, R.id.frame_toast, "field 'frameToast'"),
                R.id.frame_toast, "field 'frameToast'", FrameLayout.class);
        // The quoted field name only labels the error raised when R.id.smartActionBar is missing
        // or is not a DynamicActionBarView.
        webActivity.actionBarView = Utils.castView(Utils.findRequiredView(view, R.id.smartActionBar, "field 'actionBarView'"),
                R.id.smartActionBar, "field 'actionBarView'", DynamicActionBarView.class);
    }

    @Override
    public final void unbind() {
        WebActivity binding = this.target;
        if (binding == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // With the target cleared, any later unbind call fails the null check above.
        this.target = null;

        binding.frameToast = null;
        binding.actionBarView = null;
    }
}
