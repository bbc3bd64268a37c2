/*
 * Splits a media asset URL at its last slash into a file name and a directory URL, the directory
 * keeping the slash.
 */
package com.pelsaza.productcatalog

import com.pelsaza.android.data.table.MediaAsset
import com.pelsaza.android.log.CrashlyticsLogger

class MediaAssetLocation(mediaAsset: MediaAsset) {

    val fileName: String
    val directoryUrl: String

    init {
        val url = mediaAsset.url
        if (url != null) {
            // For a/b/c.mp3 the index is 4, giving c.mp3 and a/b/; with no slash lastIndexOf gives
            // -1, so the index is 0 and directoryUrl is empty.
            val separatorIndex = url.lastIndexOf('/') + 1

            fileName = url.substring(separatorIndex, url.length)
            directoryUrl = url.substring(0, separatorIndex)
        } else {
            CrashlyticsLogger.log("ProductCatalog: MediaAsset null url: $mediaAsset")
            fileName = ""
            directoryUrl = ""
        }
    }
}
