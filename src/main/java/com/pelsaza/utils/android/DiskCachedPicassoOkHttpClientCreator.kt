/*
 * Wraps a context whose application cache directory the OkHttp provider uses.
 */
package com.pelsaza.utils.android

import android.content.Context

class DiskCachedPicassoOkHttpClientCreator(
    val context: Context
)
