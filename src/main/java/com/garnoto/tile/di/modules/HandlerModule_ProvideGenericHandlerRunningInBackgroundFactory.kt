/*
 * Wraps an injected HandlerThread's looper in a Handler, so posted work runs on that thread. The
 * thread must be started first, because an unstarted thread has no looper.
 */
package com.garnoto.tile.di.modules

import android.os.Handler
import android.os.HandlerThread

public object HandlerModule_ProvideGenericHandlerRunningInBackgroundFactory {

    @JvmStatic
    fun provideGenericHandlerRunningInBackground(
        handlerThread: HandlerThread
    ): Handler {
        return Handler(handlerThread.looper)
    }
}
