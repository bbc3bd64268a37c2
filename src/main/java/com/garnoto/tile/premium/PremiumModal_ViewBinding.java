/*
 * Binds PremiumModal's header, title and description text views into its fields and wires the
 * close and unlock views to its click handlers; unbind reverses all of it.
 */
package com.garnoto.tile.premium;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class PremiumModal_ViewBinding implements Unbinder {
    public PremiumModal target;
    public View unlockButton;
    public View closeButton;

    public PremiumModal_ViewBinding(PremiumModal premiumModal, View view) {
        this.target = premiumModal;
        // castView checks that the found view is a TextView. A missing id or a wrong view type
        // fails here, with the quoted field name in the message.
        premiumModal.txtHeader = Utils.castView(Utils.findRequiredView(view, R.id.header, "field 'txtHeader'"), R.id.header, "field 'txtHeader'", TextView.class);
        premiumModal.txtTitle = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'txtTitle'"), R.id.title, "field 'txtTitle'", TextView.class);
        premiumModal.txtDescription = Utils.castView(Utils.findRequiredView(view, R.id.description, "field 'txtDescription'"), R.id.description, "field 'txtDescription'", TextView.class);
        // Click views are kept on the binding rather than on the modal, so unbind can detach their
        // listeners.
        View close = Utils.findRequiredView(view, R.id.close, "method 'onCloseClick'");
        this.closeButton = close;
        close.setOnClickListener(new PremiumModal_ViewBinding$1(premiumModal));
        View unlock = Utils.findRequiredView(view, R.id.btn_unlock_premium, "method 'onUnlockPremiumClick'");
        this.unlockButton = unlock;
        unlock.setOnClickListener(new PremiumModal_ViewBinding$2(premiumModal));
    }

    @Override
    public final void unbind() {
        PremiumModal premiumModal = this.target;
        // The modal's text fields are nulled along with the listeners; a second unbind finds
        // target null and throws.
        if (premiumModal != null) {
            this.target = null;
            premiumModal.txtHeader = null;
            premiumModal.txtTitle = null;
            premiumModal.txtDescription = null;
            this.closeButton.setOnClickListener(null);
            this.closeButton = null;
            this.unlockButton.setOnClickListener(null);
            this.unlockButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
