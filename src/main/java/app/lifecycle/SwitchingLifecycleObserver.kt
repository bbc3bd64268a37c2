/*
 * Lifecycle observer whose kind fixes how host and dependency are cast: 0 as a menu host helper
 * and menu provider, any other value as a lifecycle controller and a coroutine Job, so a
 * mismatched pair throws ClassCastException on the first event. In the first mode only ON_DESTROY
 * leads to a call on the host. In the second mode a destroyed owner leads to calls on the job and
 * the controller; otherwise the owner's current state is compared with controller.b to set or
 * clear the flag on controller.c.
 */
package app.lifecycle

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleController
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

class SwitchingLifecycleObserver(
    private val kind: Int,
    private val host: Any,
    private val dependency: Any
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                var menuHost = host as MenuHostHelper
                var menuProvider = dependency as MenuProvider
                if (event == Lifecycle.Event.ON_DESTROY) {
                    menuHost.c(menuProvider)
                } else {
                    // Other events only read javaClass, which has no effect.
                    menuHost.javaClass
                }
                return
            }
            else -> {
                var controller = host as LifecycleController
                var cancellable = dependency as Job
                // The owner's current state is checked here, not the event passed in.
                if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    cancellable.a(null)
                    controller.a()
                } else {
                    // Pause the queue below the minimum state, resume it otherwise
                    val compareTo =
                        source.lifecycle.currentState.compareTo(controller.b)
                    val dispatchQueue = controller.c
                    // Example: an owner at CREATED with controller.b at STARTED compares below
                    // zero, so the flag is set.
                    if (compareTo < 0) {
                        dispatchQueue.a = true
                    } else if (dispatchQueue.a) {
                        if (dispatchQueue.b) {
                            throw IllegalStateException("Cannot resume a finished dispatcher")
                        }
                        dispatchQueue.a = false
                        dispatchQueue.a()
                    }
                }
                return
            }
        }
    }
}
