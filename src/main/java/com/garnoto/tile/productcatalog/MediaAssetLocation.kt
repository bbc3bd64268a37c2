package com.garnoto.tile.productcatalog

import com.pelsaza.android.data.table.MediaAsset
import com.pelsaza.android.log.CrashlyticsLogger

/**
 * Splits an asset url into base URL and file name; a null url is logged and leaves both as empty
 * strings.
 */
class MediaAssetLocation(mediaAsset: MediaAsset) {

    val fileName: String
    val baseUrl: String

    init {
        var baseUrl = ""
        var fileName=""
        val depUrl = mediaAsset.url
        if (depUrl == null) {
            CrashlyticsLogger.log(TAG + "MediaAsset null url: " + mediaAsset.toString())
        } else {
            // Split at the last '/': the base URL keeps the trailing slash, the file name follows it
            val separatorIndex = depUrl.lastIndexOf('/')
            // With no '/', lastIndexOf gives -1, so the whole url becomes the file name and the
            // base URL is empty.
            fileName = depUrl.substring(separatorIndex + 1, depUrl.length)
            baseUrl = depUrl.substring(0, separatorIndex + 1)
        }
        this.fileName = fileName
        this.baseUrl = baseUrl
    }
}
