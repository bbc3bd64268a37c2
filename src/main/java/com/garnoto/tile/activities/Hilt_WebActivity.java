/*
 * Registers an injecting listener during construction and uses a flag so inject() hands this
 * activity to the WebActivity injector only on its first call.
 */
package com.garnoto.tile.activities;

public abstract class Hilt_WebActivity extends ActionBarBaseActivity {
    public boolean injected = false;

    public Hilt_WebActivity() {
        super();
        addOnContextAvailableListener(new Hilt_WebActivity$1(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((WebActivity_GeneratedInjector) generatedComponent()).injectWebActivity((WebActivity) this);
        }
    }
}
