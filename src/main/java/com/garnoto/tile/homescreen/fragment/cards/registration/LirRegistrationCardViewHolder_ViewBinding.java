/*
 * Connects a LirRegistrationCardViewHolder to its layout. The constructor looks up three views by
 * id, casts two of them into the holder's fields and attaches one listener class to each view.
 * unbind undoes all of this by clearing the holder's fields, removing the listeners and dropping
 * its own references.
 */
package com.garnoto.tile.homescreen.fragment.cards.registration;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class LirRegistrationCardViewHolder_ViewBinding implements Unbinder {

    public LirRegistrationCardViewHolder target;
    public View dismissView;
    public View registerView;
    public View cardView;

    public LirRegistrationCardViewHolder_ViewBinding(LirRegistrationCardViewHolder target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent from the layout, using the description
        // string in its message.
        View dismissButton = Utils.findRequiredView(source, R.id.btn_dismiss, "field 'dismiss' and method 'onCardClose'");
        target.dismiss = Utils.castView(dismissButton, R.id.btn_dismiss, "field 'dismiss'", ImageView.class);
        dismissView = dismissButton;
        dismissButton.setOnClickListener(new LirRegistrationCardViewHolder_ViewBinding$1(target));

        View registerButton = Utils.findRequiredView(source, R.id.registerCtaBtn, "field 'register' and method 'navigateToRegistration'");
        target.register = Utils.castView(registerButton, R.id.registerCtaBtn, "field 'register'", TextView.class);
        registerView = registerButton;
        registerButton.setOnClickListener(new LirRegistrationCardViewHolder_ViewBinding$2(target));

        // The card view is only given a click listener; the holder has no field for it.
        View card = Utils.findRequiredView(source, R.id.card, "method 'onCardClick'");
        cardView = card;
        card.setOnClickListener(new LirRegistrationCardViewHolder_ViewBinding$3(target));
    }

    @Override
    public final void unbind() {
        LirRegistrationCardViewHolder target = this.target;
        if (target != null) {
            // The target is cleared first, so a second unbind reaches the exception below instead
            // of touching views that were already nulled.
            this.target = null;
            target.dismiss = null;
            target.register = null;
            dismissView.setOnClickListener(null);
            dismissView = null;
            registerView.setOnClickListener(null);
            registerView = null;
            cardView.setOnClickListener(null);
            cardView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
