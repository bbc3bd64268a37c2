/*
 * Installs a Coil image loader with a memory cache, a disk cache and EXIF-aware decoding when the
 * backend is constructed, then hands out CoilImageRequester builders for drawable resources,
 * files, URL strings and media resources. Each request method only prepares an
 * ImageRequest.Builder, and nothing loads until the returned requester is enqueued. Media
 * resources are turned into a URL by the injected helper and then routed through requestUrl.
 */
package com.garnoto.tile.utils.imageloader

import android.content.Context
import coil.Coil
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.ExifOrientationPolicy
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.ImageRequest
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import com.pelsaza.android.data.table.MediaResource
import com.pelsaza.utils.android.DiskCachedCoil
import com.pelsaza.utils.android.MemoryCachedCoil
import java.io.File
import javax.inject.Inject

class CoilBackend @Inject constructor(
    private val context: Context,
    private val mediaAssetUrlHelper: MediaAssetUrlHelper
) : ImageBackend {

    init {
        // Each construction registers this factory with Coil's singleton, and Coil builds the
        // loader from it the first time the singleton is asked for, for example through
        // context.imageLoader in CoilImageRequester.
        Coil.setImageLoader(object : ImageLoaderFactory {
            override fun newImageLoader(): ImageLoader {
                return ImageLoader.Builder(context).apply {
                    // sets up a 50 MB memory cache
                    val memoryCachedCoil = MemoryCachedCoil(context)
                    memoryCache(
                        MemoryCache.Builder(memoryCachedCoil.context)
                            .maxSizeBytes(50 * 1024 * 1024)
                            .build()
                    )
                    // sets up a 500 MB disk cache in the app's cache directory
                    val diskCachedCoil = DiskCachedCoil(context)
                    val cacheDirectory = File(diskCachedCoil.context.applicationContext.cacheDir, "tile-image-cache")
                    if (!cacheDirectory.exists()) {
                        cacheDirectory.mkdirs()
                    }
                    diskCache(
                        DiskCache.Builder()
                            .directory(cacheDirectory)
                            .maxSizeBytes(500L * 1024 * 1024)
                            .build()
                    )
                    // RESPECT_ALL applies EXIF rotation to every decoded format, not only JPEG.
                    bitmapFactoryExifOrientationPolicy(ExifOrientationPolicy.RESPECT_ALL)
                }.build()
            }
        })
    }

    override fun requestResource(resId: Int) = CoilImageRequester(
        context = context,
        requestBuilder = ImageRequest.Builder(context).data(resId)
    )

    override fun requestFile(file: File) = CoilImageRequester(
        context = context,
        requestBuilder = ImageRequest.Builder(context).data(file)
    )

    /**
     * A null URL is still passed as the request data, and Coil reports such a request as an error.
     */
    override fun requestUrl(url: String?) = CoilImageRequester(
        context = context,
        requestBuilder = ImageRequest.Builder(context).data(url)
    )

    /**
     * Returns null when the helper yields no URL, so the caller gets no requester and nothing is
     * loaded.
     */
    override fun requestMedia(mediaResource: MediaResource?) = mediaAssetUrlHelper
        .getImageUrl(mediaResource)?.let { requestUrl(it) }
}
