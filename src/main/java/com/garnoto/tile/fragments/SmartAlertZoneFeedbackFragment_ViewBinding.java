/*
 * Binds the feedback fragment's views for ButterKnife. The constructor looks up each required view
 * in the inflated layout and assigns it to the fragment's field. It also routes clicks on the
 * feedback link to clickedSendFeedback through a debouncing listener. unbind clears those fields
 * and the click listener, and throws if it is called a second time. The free-text field is not
 * bound here, because the fragment creates it in code.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.smartviews.TileMapScreenshotImageView;

public class SmartAlertZoneFeedbackFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and the next unbind call checks that.
     */
    private SmartAlertZoneFeedbackFragment target;

    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View sendFeedbackView;

    public SmartAlertZoneFeedbackFragment_ViewBinding(final SmartAlertZoneFeedbackFragment target, View source) {
        this.target = target;

        // A missing id or wrong type throws, with a message naming the field.
        target.screenshotImageView = Utils.findRequiredViewAsType(source, R.id.screenshot_image_view, "field 'screenshotImageView'", TileMapScreenshotImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.send_feedback_hyperlink_text_view, "field 'sendFeedbackHyperlinkText' and method 'clickedSendFeedback'");
        target.sendFeedbackHyperlinkText = Utils.castView(view, R.id.send_feedback_hyperlink_text_view, "field 'sendFeedbackHyperlinkText'", TextView.class);
        sendFeedbackView = view;
        // ButterKnife's debouncing listener drops extra clicks that come in quick succession, so a
        // double tap calls clickedSendFeedback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickedSendFeedback();
            }
        });

        target.smartAlertFeedbackRadioGroup = Utils.findRequiredViewAsType(source, R.id.smart_alert_feedback_radio_group, "field 'smartAlertFeedbackRadioGroup'", RadioGroup.class);
        target.screenOverlay = Utils.findRequiredViewAsType(source, R.id.screen_overlay, "field 'screenOverlay'", FrameLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SmartAlertZoneFeedbackFragment target = this.target;
        // Rejects a second unbind, because the fields and listener have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.screenshotImageView = null;
        target.sendFeedbackHyperlinkText = null;
        target.smartAlertFeedbackRadioGroup = null;
        target.screenOverlay = null;
        target.progressBar = null;

        // Removing the listener stops a later click from reaching a fragment whose views are gone.
        sendFeedbackView.setOnClickListener(null);
        sendFeedbackView = null;
    }
}
