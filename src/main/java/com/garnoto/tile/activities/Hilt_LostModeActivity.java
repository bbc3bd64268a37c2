/*
 * Adds an injecting listener during construction and uses a flag so inject() passes this activity
 * to the LostModeActivity injector only on its first run.
 */
package com.garnoto.tile.activities;

abstract class Hilt_LostModeActivity extends ActionBarBaseActivity {
    public boolean injected = false;

    public Hilt_LostModeActivity() {
        super();
        addOnContextAvailableListener(new Hilt_LostModeActivity$1(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The cast to LostModeActivity throws ClassCastException if a different subclass
            // extends this base.
            injected = true;
            ((LostModeActivity_GeneratedInjector) generatedComponent()).inject((LostModeActivity) this);
        }
    }
}
