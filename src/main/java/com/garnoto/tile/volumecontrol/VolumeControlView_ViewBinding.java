/*
 * Binds a VolumeControlView to its layout. The constructor finds the mute_button view, stores it
 * in the view's muteButton field and routes its clicks to toggleVolume; unbind undoes both steps,
 * once.
 */
package com.garnoto.tile.volumecontrol;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public final class VolumeControlView_ViewBinding implements Unbinder {
    public VolumeControlView target;

    public View muteButtonView;

    public VolumeControlView_ViewBinding(final VolumeControlView target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no mute_button view.
        view = Utils.findRequiredView(source, R.id.mute_button, "field 'muteButton' and method 'toggleVolume'");
        target.muteButton = Utils.castView(view, R.id.mute_button, "field 'muteButton'", ImageView.class);
        // Kept so unbind can remove the click listener after target.muteButton has been cleared.
        muteButtonView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap runs toggleVolume only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toggleVolume();
            }
        });
    }

    @Override
    public void unbind() {
        VolumeControlView target = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.muteButton = null;

        muteButtonView.setOnClickListener(null);
        muteButtonView = null;
    }
}
