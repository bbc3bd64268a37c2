/*
 * Forwards debounced clicks on the txt_subscription view to onSubscriptionClick() on the fragment
 * captured when EditNodeFragment_ViewBinding builds it.
 */
package com.garnoto.tile.peltedor.v1.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditNodeFragment_ViewBinding$11 extends DebouncingOnClickListener {
    public final EditNodeFragment val$target;

    public EditNodeFragment_ViewBinding$11(EditNodeFragment editNodeFragment) {
        this.val$target = editNodeFragment;
    }

    @Override
    public final void doClick(View view) {
        this.val$target.onSubscriptionClick();
    }
}
