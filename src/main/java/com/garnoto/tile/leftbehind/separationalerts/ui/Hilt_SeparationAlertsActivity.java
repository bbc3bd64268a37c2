package com.garnoto.tile.leftbehind.separationalerts.ui;

import com.garnoto.tile.activities.SignedInBaseActivity;

/**
 * Injection waits until a context is available. The listener registered in the constructor calls
 * inject at that point.
 */
public abstract class Hilt_SeparationAlertsActivity extends SignedInBaseActivity {
    public boolean injected = false;

    public Hilt_SeparationAlertsActivity() {
        addOnContextAvailableListener(new Hilt_SeparationAlertsActivity$1(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SeparationAlertsActivity_GeneratedInjector) generatedComponent()).injectSeparationAlertsActivity((SeparationAlertsActivity) this);
        }
    }
}
