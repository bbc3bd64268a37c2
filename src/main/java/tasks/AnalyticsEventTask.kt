package tasks

import com.garnoto.tile.analytics.PayloadAnalyticsBuilder
import com.garnoto.tile.managers.TileEventAnalyticsManager

/**
 * Built by TileEventAnalyticsManager.submitEvent and run on its executor. Kind 0 wraps the payload
 * in its envelope (buildSchemeEvent) and adds it to the DCS log of the event's priority; with no
 * log for that priority the event is dropped.
 */
class AnalyticsEventTask(
    private val manager: TileEventAnalyticsManager,
    private val payloadBuilder: PayloadAnalyticsBuilder?,
    private val eventName: String,
    private val version: String,
    private val type: String,
    private val priority: String,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The log is picked by the raw priority, "C" included, while the envelope itself
                // keeps only "A" and "B".
                val scheme = manager.buildSchemeEvent(payloadBuilder, eventName, version, type, priority)
                manager.dcsLogManagerProvider.getLogManager(priority)?.addLog(scheme.json.toString())
            }
        }
    }
}
