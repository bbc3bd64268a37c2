/*
 * Binds the activity's toast frame when constructed and clears it on unbind. The activity
 * reference is nulled on the first unbind, so a second unbind throws IllegalStateException instead
 * of silently doing nothing.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class LeftHomeWithoutXActivity_ViewBinding implements Unbinder {
    private LeftHomeWithoutXActivity activity;

    public LeftHomeWithoutXActivity_ViewBinding(LeftHomeWithoutXActivity leftHomeWithoutXActivity, View view) {
        this.activity = leftHomeWithoutXActivity;
        leftHomeWithoutXActivity.frameToast = Utils.castView(view, R.id.frame_toast, "field 'frameToast'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        LeftHomeWithoutXActivity leftHomeWithoutXActivity = this.activity;
        if (leftHomeWithoutXActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        leftHomeWithoutXActivity.frameToast = null;
    }
}
