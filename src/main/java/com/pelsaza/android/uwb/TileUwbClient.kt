/*
 * Declares the single asynchronous call that yields UWB capabilities.
 */
package com.pelsaza.android.uwb

import io.reactivex.Single

interface TileUwbClient {
  fun getCapabilities(): Single<UwbCapabilities>
}
