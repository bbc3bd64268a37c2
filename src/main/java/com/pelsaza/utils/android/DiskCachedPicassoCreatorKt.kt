package com.pelsaza.utils.android

import okhttp3.Cache

/**
 * Finds and removes the given image from the given cache
 */
fun removeImageFromCache(cache: Cache?, imageUrl: String) {
    // A null cache does nothing. Only the first matching URL is evicted, through the iterator's
    // remove().
    cache?.urls()?.apply {
        while (hasNext()) {
            if (next() == imageUrl) {
                remove()
                return
            }
        }
    }
}
