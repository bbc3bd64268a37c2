/*
 * Base for ActivationOverlay, a FrameLayout that injects itself while it is constructed, through a
 * lazily created ViewComponentManager.
 */
package com.garnoto.tile.nux.activation.turnkey;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ActivationOverlay extends FrameLayout implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_ActivationOverlay(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Injection runs inside the superclass constructor, so injected members are set before the
        // ActivationOverlay constructor body runs.
        if (!this.injected) {
            this.injected = true;
            ((ActivationOverlay_GeneratedInjector) generatedComponent()).injectActivationOverlay((ActivationOverlay) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // There is no lock here, unlike the activity's manager. The first call, made from the
        // constructor, creates the manager.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
