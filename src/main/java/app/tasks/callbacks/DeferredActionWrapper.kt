/*
 * Which role an instance plays depends on its constructor. An instance built from a
 * ConfigCacheClient is used by then, which stores the container as the client's cached task and
 * returns it as a completed task. An instance built from a DetailsOptionsPresenterBase is used by
 * subscribe, which asks the presenter's lost tile delegate to set the tile's lost state to flag.
 * Calling the other method fails at the owner cast.
 */
package app.tasks.callbacks

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.garnoto.tile.peltedor.DetailsOptionsPresenterBase
import com.garnoto.tile.peltedor.MarkAsLostCallback
import com.pelsaza.android.data.table.Tile
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

// Serves both as the continuation of a config cache write and as the source of a mark-as-lost observable.
public class DeferredActionWrapper private constructor(owner: Any, flag: Boolean, value: Any) : SuccessContinuation<Any?, Any?>, ObservableOnSubscribe<Any?> {
    val owner: Any = owner
    val flag: Boolean = flag
    val value: Any = value

    /**
     * flag is always true here, so then always refreshes the in-memory cache for instances built
     * this way.
     */
    public constructor(owner: ConfigCacheClient, value: ConfigContainer) : this(owner, true, value) {}

    /**
     * flag is the lost state to request for the tile.
     */
    public constructor(owner: DetailsOptionsPresenterBase, value: Tile, flag: Boolean) : this(owner, flag, value) {}

    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val presenter: DetailsOptionsPresenterBase = owner as DetailsOptionsPresenterBase

        val tile: Tile = value as Tile
        val id: String = tile.id
        val callback: MarkAsLostCallback = MarkAsLostCallback(emitter, presenter)
        // The emitter is handed to the callback; subscribe emits nothing itself.
        presenter.lostTileDelegate.updateTileIsLost(id, flag, callback)
    }

    @Throws(Exception::class)
    override fun then(result: Any?): Task<Any?> {
        val client: ConfigCacheClient = owner as ConfigCacheClient
        val updateInMemory: Boolean = flag
        val container: ConfigContainer = value as ConfigContainer
        if (updateInMemory) {
            // The cached task is replaced while holding the client's monitor.
            synchronized(client) { client.cachedContainerTask = Tasks.forResult(container) }
        }
        // The incoming result is ignored, and a new completed task with the same container is
        // returned.
        return Tasks.forResult(container) as Task<Any?>
    }
}
