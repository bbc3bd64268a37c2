package com.pelsaza.android.analytics.dcs

fun logEvent(
    eventName: String,
    type: String = "UserAction",
    priority: String = "B",
    appendExtraParams: DcsEvent.() -> Unit = {}
) {
    // Extra params are applied before send, so the logger sees them.
    Dcs.createEvent(eventName = eventName, type = type, priority = priority)
        .also { appendExtraParams.invoke(it) }
        .send()
}

fun logTileEvent(
    tileId: String?,
    eventName: String,
    appendExtraParams: DcsEvent.() -> Unit = {}
) {
    // Puts tile_id, even when null, before running the caller's block.
    logEvent(
        eventName = eventName,
        type = "UserAction",
        priority = "B",
        appendExtraParams = {
            @Suppress("UNCHECKED_CAST")
            (bundle as MutableMap<String, Any?>).put("tile_id", tileId)
            appendExtraParams.invoke(this)
        }
    )
}
