package com.garnoto.tile.toa;

import android.view.View;

/**
 * Click handler for the completion toast's dismiss button.
 */
class IndividualUpdatingSongListenerManager$3 implements View.OnClickListener {
    public IndividualUpdatingSongListenerManager$3() {}

    // Dismissing the completion toast needs no further action
    @Override
    public final void onClick(View view) {}
}
