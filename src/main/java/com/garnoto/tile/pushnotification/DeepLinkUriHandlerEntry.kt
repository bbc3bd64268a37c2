/*
 * Pairs a deep-link Uri with the callback that handles it.
 */
package com.garnoto.tile.pushnotification

import android.content.Context
import android.net.Uri
import android.os.Bundle

data class DeepLinkUriHandlerEntry(
    val uri: Uri,
    val handler: (context: Context, deepLink: Uri, data: Bundle?) -> Boolean
)
