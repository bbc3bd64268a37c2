/*
 * Pairs a feature name, add_device by default, with a handler that takes a parameter map.
 */
package com.garnoto.tile.pushnotification

import android.content.Context

data class DeepLinkFeatureHandlerEntry(
    val feature: String = "add_device",
    val handler: (Context, Map<String, String>) -> Boolean
)
