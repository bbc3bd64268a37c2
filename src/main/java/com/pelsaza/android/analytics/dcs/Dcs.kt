package com.pelsaza.android.analytics.dcs

import com.pelsaza.utils.TileBundle

object Dcs {
    /**
     * Must be assigned before createEvent runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dcsLogger: DcsLogger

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
}
