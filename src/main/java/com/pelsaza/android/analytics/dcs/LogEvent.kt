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

/**
 * Logs a "UserAction" event of priority "B"; [onSuccess] adds the event's parameters before it is
 * sent.
 */
fun logEventWithDefaults(
    eventName: String,
    onSuccess: DcsEvent.() -> Unit = {}
) = logEvent(eventName = eventName, appendExtraParams = onSuccess)

/**
 * Logs a tile event that carries only the tile id.
 */
fun logTileEventSimple(tileId: String?, eventId: String) = logTileEvent(tileId = tileId, eventName = eventId)
