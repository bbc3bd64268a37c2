/*
 * Looks up each view by id in the inflated layout and stores it in the matching field of the
 * fragment. It also routes submit taps to onSubmitClicked. unbind later nulls those fields and
 * detaches the click listener.
 */
package com.garnoto.tile.transfertile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

/**
 * Binds the transfer screen's views into the fragment's fields and wires the submit button.
 */
public class NativeTransferTileStartFragment_ViewBinding implements Unbinder {
    private NativeTransferTileStartFragment target;
    private View submitButtonClickView;

    public NativeTransferTileStartFragment_ViewBinding(final NativeTransferTileStartFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType fails, naming the field in its message, when the id is missing
        // from the layout or the view has another type.
        target.transferTileTextView = Utils.findRequiredViewAsType(source, R.id.transferTileTextView, "field 'transferTileTextView'", TextView.class);
        target.emailAddressField = Utils.findRequiredViewAsType(source, R.id.emailAddressField, "field 'emailAddressField'", TextView.class);
        target.emailAddressConfirmationField = Utils.findRequiredViewAsType(source, R.id.emailAddressConfirmationField, "field 'emailAddressConfirmationField'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'onSubmitClicked'");
        target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", Button.class);
        // Kept so unbind can remove the click listener from the same view.
        submitButtonClickView = view;
        // The debouncing listener lets one click through and ignores further clicks until it
        // re-enables itself on the main thread, so a quick double tap calls onSubmitClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClicked();
            }
        });
        target.tileImageView = Utils.findRequiredViewAsType(source, R.id.tileImageView, "field 'tileImageView'", ImageView.class);
        target.transferWarning = Utils.findRequiredViewAsType(source, R.id.transferWarning, "field 'transferWarning'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NativeTransferTileStartFragment target = this.target;
        // Bindings can be cleared only once, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.transferTileTextView = null;
        target.emailAddressField = null;
        target.emailAddressConfirmationField = null;
        target.submitButton = null;
        target.tileImageView = null;
        target.transferWarning = null;

        // The anonymous listener captures target, so removing it stops the view from keeping the
        // fragment reachable.
        submitButtonClickView.setOnClickListener(null);
        submitButtonClickView = null;
    }
}
