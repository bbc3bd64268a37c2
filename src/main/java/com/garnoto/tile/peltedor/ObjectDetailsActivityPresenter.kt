package com.garnoto.tile.peltedor

import android.os.SystemClock
import com.garnoto.tile.connect.FocusDelegate
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.mvx.BaseLifecyclePresenter
import java.util.concurrent.Executor

/**
 * Presenter of PelteDorActivity. The node stays focused while the screen is resumed. When the
 * screen comes back after another screen was opened from it (refreshRequested), the node is looked
 * up again on the executor and the details close if it no longer exists.
 */
class ObjectDetailsActivityPresenter(
    val nodeId: String,
    val nodeCache: NodeCache,
    val executor: Executor,
    val focusDelegate: FocusDelegate
) : BaseLifecyclePresenter<PelteDorDelegate>() {

    @Volatile
    var refreshRequested = false

    val navigationGuard = NavigationGuard()

    override fun onResume() {
        focusDelegate.focus(nodeId)
        if (refreshRequested) {
            refreshRequested = false
            executor.execute {
                if (nodeCache.findNodeById(nodeId) == null) {
                    view?.onDetailsClosed()
                }
            }
        }
    }

    override fun onPause() {
        focusDelegate.unfocus(nodeId)
    }

    /**
     * Lets one navigation through per interval, so a double tap does not navigate twice.
     */
    class NavigationGuard(private val intervalMillis: Long = 500L) {
        private var lastNavigation = 0L

        fun canNavigate(): Boolean {
            val now = SystemClock.elapsedRealtime()
            if (lastNavigation != 0L && now - lastNavigation < intervalMillis) {
                return false
            }
            lastNavigation = now
            return true
        }
    }
}
