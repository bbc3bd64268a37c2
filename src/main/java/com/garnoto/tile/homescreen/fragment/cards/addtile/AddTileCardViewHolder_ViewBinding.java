/*
 * Wires the add-tile card's click view to the holder's onCardClick and removes that listener on
 * unbind.
 */
package com.garnoto.tile.homescreen.fragment.cards.addtile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class AddTileCardViewHolder_ViewBinding implements Unbinder {
    public AddTileCardViewHolder target;
    public View view2131230943;

    public AddTileCardViewHolder_ViewBinding(final AddTileCardViewHolder addTileCardViewHolder, View source) {
        this.target = addTileCardViewHolder;
        // Throws if the layout has no cardHome view; clicks go through DebouncingOnClickListener,
        // so they are debounced here as well as by the holder's own Debouncer.
        View clickView = Utils.findRequiredView(source, R.id.cardHome, "method 'onCardClick'");
        this.view2131230943 = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                addTileCardViewHolder.onCardClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Clears the listener before dropping the view reference; a second unbind throws because
        // target is already null.
        if (this.target != null) {
            this.target = null;
            this.view2131230943.setOnClickListener(null);
            this.view2131230943 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
