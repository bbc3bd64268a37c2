/*
 * A stateless factory shared through InstanceHolder. Each get() constructs a new
 * SynchronousHandler bound to Looper.getMainLooper(), the main thread's looper.
 */
package com.garnoto.tile.di.modules;

import android.os.Looper;

import com.garnoto.tile.utils.SynchronousHandler;

import javax.inject.Provider;

public final class HandlerModule_ProvideSynchronousUiHandlerFactory implements Provider {

    public static final class InstanceHolder {
        public static final HandlerModule_ProvideSynchronousUiHandlerFactory INSTANCE = new HandlerModule_ProvideSynchronousUiHandlerFactory();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new SynchronousHandler(Looper.getMainLooper());
    }
}
