/*
 * Holds the context, OkHttpClient and indicator flag that the Picasso provider reads.
 */
package com.pelsaza.utils.android

import android.content.Context
import okhttp3.OkHttpClient

class DiskCachedPicassoCreator(
    val context: Context,
    val okhttpClient: OkHttpClient,
    val showSourceIndicators: Boolean,
)
