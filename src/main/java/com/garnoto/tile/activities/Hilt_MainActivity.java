/*
 * Adds an injecting listener during construction and guards inject() with its own flag, injected2,
 * so MainActivity's injector runs only on the first call.
 */
package com.garnoto.tile.activities;

public abstract class Hilt_MainActivity extends SignedInBaseActivity {
    /**
     * This flag is separate from any injected field a superclass may declare, so the two guards do
     * not interfere.
     */
    public boolean injected2 = false;

    public Hilt_MainActivity() {
        super();
        addOnContextAvailableListener(new Hilt_MainActivity$1(this));
    }

    @Override
    public final void inject() {
        if (!injected2) {
            injected2 = true;
            ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }
}
