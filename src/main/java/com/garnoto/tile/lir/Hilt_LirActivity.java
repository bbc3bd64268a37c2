/*
 * Activity base whose constructor registers a listener, so the concrete LirActivity is injected
 * when its context becomes available.
 */
package com.garnoto.tile.lir;

import com.garnoto.tile.activities.SignedInBaseActivity;

public abstract class Hilt_LirActivity extends SignedInBaseActivity {
    public boolean injected = false;

    public Hilt_LirActivity() {
        addOnContextAvailableListener(new Hilt_LirActivity$1(this));
    }

    @Override
    public final void inject() {
        // This guard keeps injection to one run.
        if (!injected) {
            injected = true;
            ((LirActivity_GeneratedInjector) generatedComponent()).injectLirActivity((LirActivity) this);
        }
    }
}
