package com.garnoto.tile.utils.imageloader

import android.graphics.Bitmap
import android.widget.ImageView

/**
 * Load an image into the target with options.
 */
interface ImageRequester {
    /**
     * Replace the image in the [imageView] with a placeholder.
     *
     * @param[resId] the resource id of the drawable to use as a placeholder.
     * @return the [ImageRequester].
     */
    fun placeholder(resId: Int): CoilImageRequester

    /**
     * Constrains the size of the image in pixels to [width] x [height].
     *
     * @param[width] the resource id of a dimension to be used.
     * @param[height] the resource id of a dimension to be used.
     * @return the [ImageRequester].
     */
    fun setSize(width: Int, height: Int): CoilImageRequester

    /**
     * Load the given URL or resource into [imageView] with error handling.
     *
     * @param[imageView] the target.
     */
    fun into(imageView: ImageView, listener: ImageLoadListener?)

    /**
     * A listener triggered during the load process.
     */
    interface ImageLoadListener {
        // Called at most once per load. A cancelled load calls neither method.
        fun onSuccess()
        fun onError()
    }

    /**
     * A target that receives the result of a load.
     */
    interface Target {
        /**
         * Comes before onResult or onError. A cancelled load may get onStart with no later call.
         */
        fun onStart()
        /**
         * bitmap is null when the loaded drawable cannot be turned into a bitmap, even though the
         * load succeeded.
         */
        fun onResult(bitmap: Bitmap?, dataSource: DataSource)
        fun onError()
    }

    /**
     * A value to represent where the result was loaded from.
     */
    enum class DataSource {
        /**
         * The request was satisfied by the memory cache.
         */
        MEMORY_CACHE,

        /**
         * The request was loaded from memory.
         */
        MEMORY,

        /**
         * The request was loaded from disk.
         */
        DISK,

        /**
         * The request was loaded from the network.
         */
        NETWORK
    }
}
