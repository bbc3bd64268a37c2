/*
 * Creates a HandlerThread named "tile-background" and starts it before returning, so its Looper
 * can back a Handler at once. Every call starts a new thread.
 */
package com.garnoto.tile.di.modules;

import android.os.HandlerThread;

import javax.inject.Provider;

public final class HandlerModule_ProvideSingleHandlerThreadFactory implements Provider {
    public static HandlerThread provideSingleHandlerThread() {
        HandlerThread handlerThread = new HandlerThread("tile-background");
        handlerThread.start();
        return handlerThread;
    }

    @Override // javax.inject.Provider
    public HandlerThread get() {
        return provideSingleHandlerThread();
    }
}
