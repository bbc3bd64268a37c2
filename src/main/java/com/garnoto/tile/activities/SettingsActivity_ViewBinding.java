/*
 * Connects the settings activity's toast container to its layout view when constructed, and clears
 * that field on unbind; unbind may run only once, as a second call throws.
 */
package com.garnoto.tile.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    public SettingsActivity target;

    public SettingsActivity_ViewBinding(SettingsActivity settingsActivity, View view) {
        this.target = settingsActivity;

        // Butter Knife raises an error here if the layout lacks R.id.frame_toast or that view is
        // not a FrameLayout.
        settingsActivity.frameToast = Utils.castView(Utils.findRequiredView(view, R.id.frame_toast, "field 'frameToast'"),
                R.id.frame_toast, "field 'frameToast'", FrameLayout.class);
    }

    @Override
    public final void unbind() {
        SettingsActivity binding = this.target;
        if (binding == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        binding.frameToast = null;
    }
}
