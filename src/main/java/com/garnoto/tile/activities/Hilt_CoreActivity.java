/*
 * Registers an injecting listener in the constructor and guards inject() with a flag, so repeated
 * context callbacks trigger the CoreActivity injector only once.
 */
package com.garnoto.tile.activities;

public abstract class Hilt_CoreActivity extends ActionBarBaseActivity {
    public boolean injected = false;

    public Hilt_CoreActivity() {
        super();
        addOnContextAvailableListener(new Hilt_CoreActivity$1(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set before the call, so if the injector throws, later callbacks skip
            // injection and do not retry it.
            injected = true;
            ((CoreActivity_GeneratedInjector) generatedComponent()).injectCoreActivity((CoreActivity) this);
        }
    }
}
