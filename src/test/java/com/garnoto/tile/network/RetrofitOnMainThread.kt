package com.garnoto.tile.network

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Retrofit's platform on a phone (its Android platform, picked on the Dalvik VM) hands a call's
 * callback to the main thread; on the JVM it picks its plain platform, which runs the callback on
 * OkHttp's thread. A test class that names this shadow in `@Config(shadows)`, with `retrofit2`
 * among its `instrumentedPackages`, gets the phone's: callbacks posted to the main looper.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
class RetrofitOnMainThread {

    @Implementation
    protected fun defaultCallbackExecutor(): Executor {
        val handler = Handler(Looper.getMainLooper())
        return Executor { handler.post(it) }
    }
}
