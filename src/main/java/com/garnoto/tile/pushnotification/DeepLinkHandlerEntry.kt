/*
 * Pairs a deep-link URI with a handler callback; the one-argument constructor uses Uri.EMPTY as
 * the URI.
 */
package com.garnoto.tile.pushnotification

import android.content.Context
import android.net.Uri
import android.os.Bundle

data class DeepLinkHandlerEntry(
    val uri: Uri,
    val handler: (Context, Uri, Bundle) -> Boolean
) {
    constructor(handler: (Context, Uri, Bundle) -> Boolean) : this(Uri.EMPTY, handler)
}
