/*
 * Calls onActivateMissingClick() on the captured fragment whenever the linear_activate_missing row
 * receives a click the base class does not drop.
 */
package com.garnoto.tile.peltedor.v1.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditNodeFragment_ViewBinding$5 extends DebouncingOnClickListener {
    public final EditNodeFragment val$target;

    public EditNodeFragment_ViewBinding$5(EditNodeFragment editNodeFragment) {
        this.val$target = editNodeFragment;
    }

    @Override
    public final void doClick(View view) {
        this.val$target.onActivateMissingClick();
    }
}
