package com.garnoto.tile.leftbehind.leftywithoutx;

import com.garnoto.tile.activities.BaseActivity;

/**
 * Injection waits until a context is available. The listener registered in the constructor calls
 * inject at that point.
 */
public abstract class Hilt_TrustedPlaceToTilesActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_TrustedPlaceToTilesActivity() {
        addOnContextAvailableListener(new Hilt_TrustedPlaceToTilesActivity$1(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((TrustedPlaceToTilesActivity_GeneratedInjector) generatedComponent()).injectTrustedPlaceToTilesActivity((TrustedPlaceToTilesActivity) this);
        }
    }
}
