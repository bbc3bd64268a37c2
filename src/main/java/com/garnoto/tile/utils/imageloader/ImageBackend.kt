/*
 * Contract for image backends: each source type yields a CoilImageRequester, and a media resource
 * may yield none.
 */
package com.garnoto.tile.utils.imageloader

import com.pelsaza.android.data.table.MediaResource
import java.io.File

interface ImageBackend {
    fun requestResource(resId: Int): CoilImageRequester
    fun requestFile(file: File): CoilImageRequester
    fun requestUrl(url: String?): CoilImageRequester
    fun requestMedia(mediaResource: MediaResource?): CoilImageRequester?
}
