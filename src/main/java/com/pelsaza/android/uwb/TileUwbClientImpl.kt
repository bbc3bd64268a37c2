/*
 * Always emits all-false default capabilities immediately, without querying any hardware.
 */
package com.pelsaza.android.uwb

import io.reactivex.Single

class TileUwbClientImpl : TileUwbClient {

  override fun getCapabilities(): Single<UwbCapabilities> = Single.just(UwbCapabilities())
}
