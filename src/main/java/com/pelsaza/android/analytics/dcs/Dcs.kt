/*
 * Builds analytics events that all share one logger, and reports DCS errors through Timber.
 */
package com.pelsaza.android.analytics.dcs

import com.pelsaza.utils.TileBundle
import timber.log.Timber

object Dcs {
    /**
     * Must be assigned before any createEvent call, or reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dcsLogger: DcsLogger

    /**
     * Each call returns a new unsent event with a fresh TileBundle; the event is logged only when
     * send() is called.
     */
    fun createEvent(
        eventName: String,
        type: String = "UserAction",
        priority: String = "B",
        bundle: TileBundle = TileBundle(),
    ) = DcsEvent(
            logger = dcsLogger,
            eventName = eventName,
            type = type,
            priority = priority,
            bundle = bundle
    )

    /**
     * Logs an error that a DCS-reporting flow ran into.
     */
    fun loge(error: Throwable) = Timber.e(error)
}
