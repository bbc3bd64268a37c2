/*
 * Activity base that registers a context-available listener in its constructor and injects itself
 * through the EditNodeActivity component once; the injected flag ignores later calls.
 */
package com.garnoto.tile.peltedor.v1.edit;

import com.garnoto.tile.activities.SignedInBaseActivity;

public abstract class Hilt_EditNodeActivity extends SignedInBaseActivity {
    public boolean injected = false;

    public Hilt_EditNodeActivity() {
        addOnContextAvailableListener(new Hilt_EditNodeActivity$1(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((EditNodeActivity_GeneratedInjector) generatedComponent()).injectEditNodeActivity((EditNodeActivity) this);
        }
    }
}
