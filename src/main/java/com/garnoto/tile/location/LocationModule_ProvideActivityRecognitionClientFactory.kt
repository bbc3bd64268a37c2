/*
 * A Provider that calls ActivityRecognition.getClient with the Context from the injected provider
 * on every get() call.
 */
package com.garnoto.tile.location

import android.content.Context
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityRecognitionClient
import javax.inject.Provider

class LocationModule_ProvideActivityRecognitionClientFactory(
    private val contextProvider: Provider<Context>
) : Provider<ActivityRecognitionClient> {
    override fun get(): ActivityRecognitionClient =
        ActivityRecognition.getClient(contextProvider.get())

}
