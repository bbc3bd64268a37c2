/*
 * Each call returns a new Handler bound to the main looper, so work posted through it runs on the
 * UI thread.
 */
package com.garnoto.tile.di.modules;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Provider;

public final class HandlerModule_ProvideUiHandlerFactory implements Provider {
    @Override // javax.inject.Provider
    public Handler get() {
        return provideUiHandler();
    }

    public static Handler provideUiHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
