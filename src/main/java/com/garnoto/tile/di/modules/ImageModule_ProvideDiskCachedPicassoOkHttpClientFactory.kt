/*
 * Creates an OkHttpClient whose HTTP cache lives in a tile-image-cache folder under the app's
 * cache directory.
 */
package com.garnoto.tile.di.modules

import android.content.Context
import com.pelsaza.utils.android.DiskCachedPicassoOkHttpClientCreator
import java.io.File
import javax.inject.Provider
import okhttp3.Cache
import okhttp3.OkHttpClient

class ImageModule_ProvideDiskCachedPicassoOkHttpClientFactory : Provider<OkHttpClient> {

  // Callers go through the static provider method.
  override fun get(): OkHttpClient = throw UnsupportedOperationException()

  companion object {
    @JvmStatic
    fun provideDiskCachedPicassoOkHttpClient(context: Context): OkHttpClient {
      val cacheDir = DiskCachedPicassoOkHttpClientCreator(context).context.applicationContext.cacheDir
      val file = File(cacheDir, "tile-image-cache")
      // The folder is created only when it does not exist yet.
      if (!file.exists()) {
        file.mkdirs()
      }
      // The cache limit is given in bytes: 524288000 is 500 × 1024 × 1024, i.e. 500 MiB.
      val cache = Cache(file, 524288000L)
      return OkHttpClient.Builder()
        .cache(cache)
        .build()
    }
  }
}
