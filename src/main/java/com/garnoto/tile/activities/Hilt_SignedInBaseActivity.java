/*
 * Adds an injecting listener during construction and flag-guards inject() so the
 * SignedInBaseActivity injector runs on the first call only.
 */
package com.garnoto.tile.activities;

abstract class Hilt_SignedInBaseActivity extends ActionBarBaseActivity {
    public boolean injected = false;

    public Hilt_SignedInBaseActivity() {
        super();
        addOnContextAvailableListener(new Hilt_SignedInBaseActivity$1(this));
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((SignedInBaseActivity_GeneratedInjector) generatedComponent()).injectSignedInBaseActivity((SignedInBaseActivity) this);
        }
    }
}
