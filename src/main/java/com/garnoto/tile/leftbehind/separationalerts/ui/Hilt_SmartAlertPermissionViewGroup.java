/*
 * Base layout that injects the smart alert permission view group through Hilt during construction.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SmartAlertPermissionViewGroup extends LinearLayout implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_SmartAlertPermissionViewGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Injection runs inside the constructor after super returns, once per instance.
        if (!this.injected) {
            this.injected = true;
            ((SmartAlertPermissionViewGroup_GeneratedInjector) generatedComponent()).inject((SmartAlertPermissionViewGroup) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager is built on first use, here the constructor's inject call, and reused
        // afterwards.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
