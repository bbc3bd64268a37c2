/*
 * Builds a Picasso instance that downloads through the given OkHttpClient, with
 * PicassoExifDownloader wrapped around it to rotate images by their EXIF orientation. The flag
 * picasso_show_source_indicators from DebugOptionsFeatureManager turns Picasso's source indicators
 * on or off.
 */
package com.garnoto.tile.di.modules

import android.content.Context
import com.jakewharton.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.pelsaza.utils.android.DiskCachedPicassoCreator
import com.pelsaza.utils.android.image.ImageByteArrayCache
import com.pelsaza.utils.android.image.PicassoExifDownloader
import javax.inject.Provider
import okhttp3.OkHttpClient

class ImageModule_ProvideDiskCachedPicassoFactory : Provider<Picasso> {

  // Callers go through the static provider method.
  override fun get(): Picasso = throw UnsupportedOperationException()

  companion object {
    @JvmStatic
    fun provideDiskCachedPicasso(
      context: Context,
      okHttpClient: OkHttpClient,
      debug: DebugOptionsFeatureManager
    ): Picasso {
      val creator = DiskCachedPicassoCreator(
        context,
        okHttpClient,
        debug.isFlagEnabled("picasso_show_source_indicators")
      )
      // Picasso is bound to the application context. Each call makes its own ImageByteArrayCache,
      // so rotated bytes are not shared between Picasso instances built here.
      return Picasso.Builder(creator.context.applicationContext)
        .downloader(
          PicassoExifDownloader(creator.context, OkHttp3Downloader(creator.okhttpClient), ImageByteArrayCache())
        )
        .indicatorsEnabled(creator.showSourceIndicators)
        .build()
    }
  }
}
