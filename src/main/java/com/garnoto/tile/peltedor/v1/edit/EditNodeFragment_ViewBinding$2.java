/*
 * Installed on the defaultVolumeContainer view; after the base class filters quick repeat taps,
 * doClick calls onChangeDefaultVolume() on val$target.
 */
package com.garnoto.tile.peltedor.v1.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditNodeFragment_ViewBinding$2 extends DebouncingOnClickListener {
    public final EditNodeFragment val$target;

    public EditNodeFragment_ViewBinding$2(EditNodeFragment editNodeFragment) {
        this.val$target = editNodeFragment;
    }

    @Override
    public final void doClick(View view) {
        this.val$target.onChangeDefaultVolume();
    }
}
