/*
 * Drives AppStateTracker from a LifecycleRegistry moved by hand, with an executor that runs
 * listener calls at once, so each state change is visible before the next assertion.
 */
package com.pelsaza.core.appstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.pelsaza.core.appstate.AppStateTrackerDelegate.AppStateEnum
import java.util.EnumSet
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// The app's open/closed state, which the process lifecycle drives and the BLE, location and
// lifecycle handlers listen to.
class AppStateTrackerTest {

    /**
     * The getter reads registry only when called, which lets owner and registry refer to each
     * other despite their declaration order.
     */
    private val owner: LifecycleOwner = object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = registry
    }
    /**
     * createUnsafe skips the main-thread check, so a plain JUnit thread can move the lifecycle.
     */
    private val registry: LifecycleRegistry = LifecycleRegistry.createUnsafe(owner)
    private val tracker = AppStateTracker(Executor { it.run() }, registry)

    @Test
    fun processStartAndStopReachOnlyTheListenersOfThatState() {
        val heard = mutableListOf<AppStateEnum>()
        val listener = object : AppStateTracker.AppStateListener {
            override fun onAppStateChanged(appState: AppStateEnum) {
                heard += appState
            }
        }
        tracker.addListener(listener, EnumSet.of(AppStateEnum.APP_OPEN))

        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertTrue(tracker.isAppOpen())
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        assertFalse(tracker.isAppOpen())

        // The stop reaches the tracker but not this listener, which only asked for APP_OPEN.
        assertEquals(listOf(AppStateEnum.APP_OPEN), heard)
    }

    @Test
    fun observersStartFromTheLatestState() {
        // Before any event the first item is APP_CREATE; after notifyState a new subscriber starts
        // from DEVICE_RESTART, so the latest state is replayed.
        assertEquals(AppStateEnum.APP_CREATE, tracker.observeState().blockingFirst())
        tracker.notifyState(AppStateEnum.DEVICE_RESTART)
        assertEquals(AppStateEnum.DEVICE_RESTART, tracker.observeState().blockingFirst())
    }
}
