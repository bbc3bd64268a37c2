/*
 * Builds ACTION_VIEW intents for a URI and attaches a push data map, converted with jsonDeflate,
 * as a single extra under a fixed key.
 */
package com.garnoto.tile.pushnotification

import android.content.Intent
import android.net.Uri
import com.pelsaza.utils.kotlin.jsonDeflate

fun createViewIntent(uri: Uri, data: Map<String, String>): Intent {
    return Intent(Intent.ACTION_VIEW, uri).apply {
        putDataExtra(data)
    }
}

fun Intent.putDataExtra(data: Map<String, String>): Intent {
    return putExtra("com.pelsaza.push.data.map", data.jsonDeflate())
}
