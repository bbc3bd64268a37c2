package com.pelsaza.core.replacements

import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * Reads the JSON that a web page posts to the app (`{"type": "battery_shipment_address_saved"}`,
 * TileWebMessageData) and answers its TileWebMessage. A message that is no such JSON, has no type
 * or names a type the app doesn't know answers Unknown.
 */
class TileWebMessageProcessor {

    fun parse(json: String): TileWebMessage {
        return try {
            // Gson leaves an unknown type name null (and answers null for an empty message).
            val type: TileWebMessage? = Gson().fromJson(json, TileWebMessageData::class.java)?.type
            type ?: TileWebMessage.Unknown
        } catch (e: JsonParseException) {
            TileWebMessage.Unknown
        }
    }
}
