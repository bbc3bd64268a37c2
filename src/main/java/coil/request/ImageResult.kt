package coil.request

import android.graphics.drawable.Drawable
import coil.decode.DataSource
import coil.memory.MemoryCache

/**
 * Outcome of running an ImageRequest; every subtype must expose the drawable it produced and the
 * request that produced it.
 */
sealed class ImageResult {

  abstract val drawable: Drawable

  abstract val request: ImageRequest

  /**
   * Metadata about the result.
   *
   * @param memoryCacheKey The cache key used to store the associated bitmap in [MemoryCache].
   * @param isSampled True if the associated bitmap was downsampled in memory.
   * @param dataSource The data source of the associated bitmap.
   * @param isPlaceholderMemoryCacheKeyPresent True if the placeholder drawable used by the request
   *  is cached in memory.
   */
  data class Metadata(
    val memoryCacheKey: MemoryCache.Key?,
    val isSampled: Boolean,
    val dataSource: DataSource,
    val isPlaceholderMemoryCacheKeyPresent: Boolean
  )
}
