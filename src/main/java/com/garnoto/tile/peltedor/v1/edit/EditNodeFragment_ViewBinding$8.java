/*
 * Handles clicks on the baseProtection row by calling onBaseProtectionClick() on the fragment,
 * once the base class has filtered quick repeat taps.
 */
package com.garnoto.tile.peltedor.v1.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditNodeFragment_ViewBinding$8 extends DebouncingOnClickListener {
    public final EditNodeFragment val$target;

    public EditNodeFragment_ViewBinding$8(EditNodeFragment editNodeFragment) {
        this.val$target = editNodeFragment;
    }

    @Override
    public final void doClick(View view) {
        this.val$target.onBaseProtectionClick();
    }
}
