/*
 * A Provider that passes each get() call straight to the injected MotionTransitionClientImpl
 * provider and adds nothing of its own.
 */
package com.garnoto.tile.location

import com.garnoto.tile.location.motion.MotionTransitionClientImpl
import javax.inject.Provider

class LocationModule_ProvideActivityTransitionClientFactory(
    private val activityTransitionClientProvider: Provider<MotionTransitionClientImpl>
) : Provider<MotionTransitionClientImpl> {
    override fun get(): MotionTransitionClientImpl =
        activityTransitionClientProvider.get()

}
