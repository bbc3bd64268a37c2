/*
 * Listener that EditNodeFragment_ViewBinding puts on the resetLirProtectStatus view; each accepted
 * click runs onClickResetLirProtectStatus() on the captured fragment.
 */
package com.garnoto.tile.peltedor.v1.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditNodeFragment_ViewBinding$10 extends DebouncingOnClickListener {
    public final EditNodeFragment val$target;

    public EditNodeFragment_ViewBinding$10(EditNodeFragment editNodeFragment) {
        this.val$target = editNodeFragment;
    }

    @Override
    public final void doClick(View view) {
        this.val$target.onClickResetLirProtectStatus();
    }
}
