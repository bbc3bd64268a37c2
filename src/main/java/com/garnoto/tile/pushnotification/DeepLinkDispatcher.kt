package com.garnoto.tile.pushnotification

import android.net.Uri

/**
 * Looks up the enum name in lower case, so a constant named TILE_ID reads the key "tile_id".
 */
fun Map<String, Any?>.getQueryValue(key: QueryKeys): Any? {
    return this[key.name.lowercase()]
}

fun Uri.getQueryParameter(key: QueryKeys): String? {
    return getQueryParameter(key.name.lowercase())
}
