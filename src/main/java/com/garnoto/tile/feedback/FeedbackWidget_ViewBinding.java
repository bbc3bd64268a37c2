/*
 * Binds FeedbackWidget's feedbackFab to the fab_feedback view in the given root; findRequiredView
 * fails if that view is absent. unbind clears the field and the target reference. It may run only
 * once, and a second call throws IllegalStateException.
 */
package com.garnoto.tile.feedback;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class FeedbackWidget_ViewBinding implements Unbinder {

    public FeedbackWidget target;

    public FeedbackWidget_ViewBinding(FeedbackWidget target, View view) {
        this.target = target;
        target.feedbackFab = Utils.findRequiredView(view, R.id.fab_feedback, "field 'feedbackFab'");
    }

    @Override
    public final void unbind() {
        FeedbackWidget target = this.target;
        if (target != null) {
            this.target = null;
            target.feedbackFab = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
