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

/**
 * True when this link falls under [entry]: same scheme and host, and this link's path starts with
 * the entry's path (an entry without a path takes every path of its host). So the more specific
 * entries must come first in DeepLinkDispatcher's list.
 */
fun Uri.matches(entry: Uri): Boolean {
    if (!scheme.equals(entry.scheme, ignoreCase = true)) return false
    if (!authority.equals(entry.authority, ignoreCase = true)) return false
    val entryPath = entry.path.orEmpty().trimEnd('/')
    return entryPath.isEmpty() || path.orEmpty().startsWith(entryPath)
}
