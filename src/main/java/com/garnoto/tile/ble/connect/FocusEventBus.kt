/*
 * Keeps the currently focused tile ids in a BehaviorSubject and publishes every change through
 * bgExecutor instead of on the calling thread. focusTiles replaces the whole focused list and
 * always returns true, while unfocus removes the given ids from the current value. Readers can
 * query membership directly or observe the list.
 */
package com.garnoto.tile.ble.connect

import com.garnoto.tile.ble.FocusDelegate
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.Executor

class FocusEventBus(private val bgExecutor: Executor) : FocusDelegate {

    private val behaviorSubject = BehaviorSubject.create<List<String>>()

    @Synchronized
    override fun unfocus(vararg tileIds: String) {
        // The current value is read under the lock, but the new list is emitted later on the
        // executor.
        val filteredIds = behaviorSubject.value ?: emptyList()
        bgExecutor.execute { behaviorSubject.onNext(filteredIds - tileIds) }
    }

    @Synchronized
    override fun focusTiles(intervalToDisconnectMillis: Int, vararg tileIds: String): Boolean {
        bgExecutor.execute {
            behaviorSubject.onNext(tileIds.toList())
        }
        return true
    }

    /**
     * Before any list has been emitted, no tile counts as focused.
     */
    override fun isFocusedTile(tileId: String): Boolean = when (val values = behaviorSubject.value) {
        null -> false
        else -> values.contains(tileId)
    }

    /**
     * Before the first emission, new subscribers receive an empty list first.
     */
    override fun observeFocusTileIds(): Observable<List<String>> =
        behaviorSubject.startWith(behaviorSubject.value ?: emptyList())
}
