package com.garnoto.tile.notification

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.TileApplication
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.auth.waitFor
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.Node

/**
 * The steps the reminder tests share. The sign-in's screens start the process lifecycle and stay
 * started (under Robolectric nothing stops them), so the lifecycle is moved here as
 * ProcessLifecycleOwner moves it on a device when the app's last activity stops (ON_STOP) and its
 * first one starts again (ON_START).
 */
internal object ReminderSteps {

    private const val PASSWORD = "Secret-Pass1"

    val component get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    val lifecycle get() = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

    /**
     * Signs a new user in (the API stand-in must run) and stores a Tile: the reminders are for users
     * with one. Then the app goes to the background, as when the sign-in's screens close.
     */
    fun signInWithATile() {
        logIn("reminders-${System.nanoTime()}@example.com", PASSWORD)
        component.objectBoxTileDbProvider.get()
            .saveTile(ObjectBoxTile(id = "keys-tile", name = "Keys", nodeType = Node.NodeType.TILE, visible = true, status = Node.Status.ACTIVATED))
        background()
    }

    /** Moves the app to the foreground and waits until the last of its handlers (the ring notifier's) ran. */
    fun foreground() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
        waitFor { component.ringNotifier.get().isActive.takeIf { it } }
    }

    /** Moves the app to the background and waits until the ring notifier took it. */
    fun background() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        waitFor { (!component.ringNotifier.get().isActive).takeIf { it } }
    }
}
