/*
 * Activity base that registers a context-available listener in its constructor and injects itself
 * through the PurchaseActivity component once; the injected flag ignores later calls.
 */
package com.garnoto.tile.premium;

import com.garnoto.tile.activities.SignedInBaseActivity;

public abstract class Hilt_PurchaseActivity extends SignedInBaseActivity {
    public boolean injected = false;

    public Hilt_PurchaseActivity() {
        addOnContextAvailableListener(new Hilt_PurchaseActivity$1(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PurchaseActivity_GeneratedInjector) generatedComponent()).injectPurchaseActivity((PurchaseActivity) this);
        }
    }
}
