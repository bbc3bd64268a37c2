/*
 * Supplies the two fixed outcomes for matched links, DEFAULT_HANDLER reporting unhandled and
 * NO_OP_HANDLER reporting handled. createDeepLinkEntry builds entries by parsing a link string
 * into a Uri paired with its handler.
 */
package com.garnoto.tile.pushnotification

import android.content.Context
import android.net.Uri
import android.os.Bundle

val DEFAULT_HANDLER: (Context, Uri, Bundle?) -> Boolean = { _, _, _ -> false }

/** Reports the link as handled without taking any action. */
val NO_OP_HANDLER: (Context, Uri, Bundle?) -> Boolean = { _, _, _ -> true }

fun createDeepLinkEntry(
    uri: String,
    handler: (Context, Uri, Bundle?) -> Boolean
): DeepLinkUriHandlerEntry {
    return DeepLinkUriHandlerEntry(Uri.parse(uri), handler)
}
