/*
 * Attaches RedeemPremiumModal's three click handlers to its layout. The constructor finds the
 * close, check-email and cannot-find-email views by id, failing if any one is absent. It routes
 * their debounced clicks to the matching modal methods. Each view is kept so unbind can remove the
 * listeners and release the references, and unbind throws if called a second time.
 */
package com.garnoto.tile.premium;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class RedeemPremiumModal_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private RedeemPremiumModal target;

    private View closeView;
    private View checkEmailView;
    private View cannotFindEmailView;

    public RedeemPremiumModal_ViewBinding(final RedeemPremiumModal target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.redeem_close_button, "method 'onCloseClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.redeem_check_email, "method 'onCheckEmailClick'");
        checkEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckEmailClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.redeem_cannot_find_email, "method 'onCannotFindEmailClick'");
        cannotFindEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCannotFindEmailClick();
            }
        });
    }

    @Override
    public void unbind() {
        RedeemPremiumModal target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listeners stops the views from keeping the modal reachable through the
        // listener objects, which capture target.
        closeView.setOnClickListener(null);
        closeView = null;
        checkEmailView.setOnClickListener(null);
        checkEmailView = null;
        cannotFindEmailView.setOnClickListener(null);
        cannotFindEmailView = null;
    }
}
