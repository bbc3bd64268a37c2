/*
 * Injects a BluetoothScanReceiver's dependencies the first time it receives a broadcast, then
 * hands the broadcast to the parent receiver. Injection goes through the application's generated
 * component, so the Application must be a GeneratedComponentManager.
 */
package com.pelsaza.android.ble.scan.scanner;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.pelsaza.core.di.DaggerReceiver;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BluetoothScanReceiver extends DaggerReceiver {
    public volatile boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final void onReceive(Context context, Intent intent) {
        // This is double-checked locking. The volatile flag skips the lock once injection is done,
        // and the second check inside the lock stops two concurrent broadcasts from both
        // injecting.
        if (!this.injected) {
            synchronized (this.componentLock) {
                if (!this.injected) {
                    Application applicationComponentManager = Contexts.getApplication(context.getApplicationContext());
                    boolean isComponentManager = applicationComponentManager instanceof GeneratedComponentManager;
                    Object[] formatArgs = {applicationComponentManager.getClass()};
                    if (isComponentManager) {
                        ((BluetoothScanReceiver_GeneratedInjector) ((GeneratedComponentManager) applicationComponentManager).generatedComponent()).injectReceiver((BluetoothScanReceiver) this);
                        this.injected = true;
                    } else {
                        // With any other Application type this throws and the flag stays false.
                        throw new IllegalArgumentException(String.format("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: %s", formatArgs));
                    }
                }
            }
        }
        // Runs after injection, so the parent receiver sees populated fields.
        super.onReceive(context, intent);
    }
}
