package com.pelsaza.android.analytics.dcs

/**
 * Logs a tile event with the caller's parameters, as [logTileEvent] does.
 */
fun logDcsEvent(
    tileId: String?,
    eventName: String,
    appendExtraParams: DcsEvent.() -> Unit = {}
) = logTileEvent(tileId = tileId, eventName = eventName, appendExtraParams = appendExtraParams)

/**
 * Logs a tile event that carries only the tile id, as [logTileEventSimple] does.
 */
fun logModule(tileId: String?, eventName: String) = logTileEventSimple(tileId, eventName)
