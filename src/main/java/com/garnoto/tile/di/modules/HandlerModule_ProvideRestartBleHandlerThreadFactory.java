/*
 * Creates a HandlerThread named "tile-ble-restart" and starts it before returning, so a caller can
 * take its Looper immediately. Each call starts another thread.
 */
package com.garnoto.tile.di.modules;

import android.os.HandlerThread;

import javax.inject.Provider;

public final class HandlerModule_ProvideRestartBleHandlerThreadFactory implements Provider {
    public static HandlerThread provideRestartBleHandlerThread() {
        HandlerThread handlerThread = new HandlerThread("tile-ble-restart");
        handlerThread.start();
        return handlerThread;
    }

    @Override // javax.inject.Provider
    public HandlerThread get() {
        return provideRestartBleHandlerThread();
    }
}
