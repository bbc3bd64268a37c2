/*
 * Flushes a DcsLogManagerImpl's logs. For kinds other than 0, a run while the manager isn't
 * started only marks it started, and later runs also call uploadLogs(true).
 */
package dalleVan

import com.garnoto.tile.analytics.dcs.DcsLogManagerImpl

class DcsLogFlushRunnable(f: DcsLogManagerImpl, val kind: Int) : Runnable {
    val manager: DcsLogManagerImpl

    init {
        manager = f
    }

    override fun run() {
        when (kind) {
            0 -> manager.flushLogs()
            else -> {
                manager.flushLogs()
                if (manager.isStarted) {
                    manager.uploadLogs(true)
                } else {
                    manager.isStarted = true
                }
            }
        }
    }
}
