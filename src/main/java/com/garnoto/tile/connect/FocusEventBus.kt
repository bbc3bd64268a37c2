package com.garnoto.tile.connect

import android.os.Handler
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.Collections

/**
 * Fully qualified JVM name of the class, including its package prefix.
 */
val focusEventBusClassName = FocusEventBus::class.java.name

/**
 * Holds the ids of the Tiles in focus and publishes every change of that set. Changes are made on
 * [handler]'s thread, so focus and release calls from any thread apply in the order they were
 * made; [observeFocusedTileIds] delivers on the computation scheduler.
 */
class FocusEventBus(
    private val tileSchedulers: TileSchedulers,
    private val handler: Handler
) : FocusDelegate {

    private val focusedTileIds = Collections.synchronizedSet(LinkedHashSet<String>())

    private val focusedTileIdsSubject = BehaviorSubject.createDefault<Set<String>>(emptySet())

    override fun focus(tileId: String?) {
        tileId ?: return
        focusOnTiles(tileId)
    }

    override fun focusOnTiles(vararg tileIds: String?) {
        val ids = tileIds.filterNotNull()
        if (ids.isEmpty()) return
        handler.post {
            if (focusedTileIds.addAll(ids)) {
                publish()
            }
        }
    }

    override fun isFocused(tileId: String): Boolean = focusedTileIds.contains(tileId)

    override fun unfocus(vararg tileIds: String) {
        handler.post {
            if (focusedTileIds.removeAll(tileIds.toSet())) {
                publish()
            }
        }
    }

    /**
     * Same as [unfocus]: the Tiles leave the focus set once the calls queued before this one ran.
     */
    override fun releaseFocus(vararg tileIds: String) {
        unfocus(*tileIds)
    }

    /**
     * The current focus set first, then every change of it.
     */
    override fun observeFocusedTileIds(): Observable<Set<String>> =
        focusedTileIdsSubject.observeOn(tileSchedulers.computation2())

    private fun publish() {
        val snapshot = synchronized(focusedTileIds) { focusedTileIds.toSet() }
        Timber.d("focused tiles: $snapshot")
        focusedTileIdsSubject.onNext(snapshot)
    }
}
