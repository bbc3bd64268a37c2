/*
 * Runs one of two steps for a Room multi-instance invalidation client, chosen by mode. Mode 0 does
 * nothing when client.f is null and turns a RemoteException into a warning log. Any other mode
 * looks up a wrapper for client.e through the tracker and lowers a per-table count for each of its
 * table ids. It takes the two locks one after the other, and only calls into the database when
 * some count drops to zero.
 */
package app.room.tracking

import android.os.RemoteException
import android.util.Log
import androidx.room.MultiInstanceInvalidationClient

class RoomInvalidationTask(
    private val client: MultiInstanceInvalidationClient,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> try {
                val service = client.f
                if (service != null) {
                    // Register the callback with the service, then start observing the tracker
                    client.d = service.q(client.g, client.a)

                    client.b.a(client.e)
                }
            } catch (e: RemoteException) {
                Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
            }
            else -> {
                val tracker = client.b
                val observer = client.e
                // The lookup runs while holding tracker.j's lock. A null result ends the task with
                // no counts changed.
                val wrapper = synchronized(tracker.j) { tracker.j.e(observer) }
                if (wrapper != null) {
                    val observedTableTracker = tracker.i
                    val tableIds = wrapper.b
                    if (synchronized(observedTableTracker) {
                        var hasUpdatedTable = false
                        for (tableId in tableIds) {
                            // Postfix decrement yields the count before it drops, so 1 means this
                            // table just reached zero. For example, counts 2 and 1 for the
                            // wrapper's two tables become 1 and 0, which sets the flag.
                            val previousValue = observedTableTracker.a[tableId]--
                            if (previousValue == 1L) {
                                hasUpdatedTable = true
                                observedTableTracker.d = true
                            }
                        }
                        hasUpdatedTable
                    }) {
                        val database = tracker.a
                        // This follow-up runs after the counts lock is released, and only when
                        // database.l() returns true.
                        if (database.l()) {
                            tracker.d(database.g().t0())
                        }
                    }
                }
            }
        }
    }
}
