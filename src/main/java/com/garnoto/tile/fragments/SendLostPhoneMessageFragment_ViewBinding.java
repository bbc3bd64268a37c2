/*
 * Binds the phone number, message and done-details text views into SendLostPhoneMessageFragment.
 * That fragment's onCreateView keeps the returned unbinder and calls unbind from onDestroyView.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class SendLostPhoneMessageFragment_ViewBinding implements Unbinder {
    public SendLostPhoneMessageFragment target;

    public SendLostPhoneMessageFragment_ViewBinding(SendLostPhoneMessageFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing from the layout or
        // the view is not a TextView.
        target.txtPhoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.txt_phone_number, "field 'txtPhoneNumber'"), R.id.txt_phone_number, "field 'txtPhoneNumber'", TextView.class);
        target.txtMessage = Utils.castView(Utils.findRequiredView(source, R.id.txt_message, "field 'txtMessage'"), R.id.txt_message, "field 'txtMessage'", TextView.class);
        target.txtDoneDetails = Utils.castView(Utils.findRequiredView(source, R.id.txt_done_details, "field 'txtDoneDetails'"), R.id.txt_done_details, "field 'txtDoneDetails'", TextView.class);
    }

    @Override
    public final void unbind() {
        SendLostPhoneMessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind throw instead of silently
        // succeeding.
        this.target = null;

        target.txtPhoneNumber = null;
        target.txtMessage = null;
        target.txtDoneDetails = null;
    }
}
