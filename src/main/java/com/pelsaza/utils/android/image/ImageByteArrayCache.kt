/*
 * Keeps up to 50 byte arrays by key; the LruCache is created on first access.
 */
package com.pelsaza.utils.android.image

import android.util.LruCache

class ImageByteArrayCache {

  val cache: Lazy<LruCache<String, ByteArray>> = lazy { LruCache(50) }
}
