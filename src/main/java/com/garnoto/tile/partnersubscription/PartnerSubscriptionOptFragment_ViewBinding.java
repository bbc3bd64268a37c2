/*
 * Connects a PartnerSubscriptionOptFragment to its inflated layout. The constructor looks up two
 * required text views and stores them in the fragment's fields. It then wires two confirmation
 * views so that their clicks call the fragment's optIn and optOut. The clicked views are kept here
 * so unbind can detach their listeners and drop every reference. Unbind works once per instance
 * and throws on a second call.
 */
package com.garnoto.tile.partnersubscription;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class PartnerSubscriptionOptFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the binding as cleared.
     */
    private PartnerSubscriptionOptFragment target;

    private View optInView;
    private View optOutView;

    public PartnerSubscriptionOptFragment_ViewBinding(final PartnerSubscriptionOptFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a
        // layout missing either id fails here at bind time rather than at first use.
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.partner_subscription_opt_in_description, "field 'descriptionText'", TextView.class);
        target.partnerLegalText = Utils.findRequiredViewAsType(source, R.id.partner_subscription_partner_legal, "field 'partnerLegalText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.partner_subscription_opt_in_confirmation, "method 'optIn'");
        optInView = view;
        // The debouncing listener filters rapid repeated taps, so one burst of clicks does not
        // call optIn more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.optIn();
            }
        });
        view = Utils.findRequiredView(source, R.id.partner_subscription_opt_out_confirmation, "method 'optOut'");
        optOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.optOut();
            }
        });
    }

    @Override
    public void unbind() {
        PartnerSubscriptionOptFragment target = this.target;
        // Copying to a local and nulling the field before the rest of the cleanup makes any second
        // unbind throw instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.descriptionText = null;
        target.partnerLegalText = null;

        optInView.setOnClickListener(null);
        optInView = null;
        optOutView.setOnClickListener(null);
        optOutView = null;
    }
}
