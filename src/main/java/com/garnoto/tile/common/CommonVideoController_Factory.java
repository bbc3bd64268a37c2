/*
 * Creates a new CommonVideoController on each call to get(), built from a context and a handler.
 */
package com.garnoto.tile.common;

import android.content.Context;
import android.os.Handler;

import javax.inject.Provider;

public final class CommonVideoController_Factory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<Handler> handlerProvider;

    public CommonVideoController_Factory(Provider<Context> contextProvider, Provider<Handler> handlerProvider) {
        this.contextProvider = contextProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public Object get() {
        // The context is passed first and the handler second, matching the controller
        // constructor's order.
        CommonVideoController commonVideoController = new CommonVideoController(this.contextProvider.get(), this.handlerProvider.get());
        return commonVideoController;
    }
}
