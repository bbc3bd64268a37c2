/*
 * Runs the capability query on the io2 scheduler, delivers the result to the callback on the main
 * thread, and returns the Disposable so the caller can cancel.
 */
@file:JvmName("TileUwbClientKt")

package com.pelsaza.android.uwb

import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

// Falls back to default capabilities when retrieving them fails
fun TileUwbClient.retrieveCapabilities(
  schedulers: TileSchedulers,
  callback: (UwbCapabilities) -> Unit
): Disposable = getCapabilities()
    .subscribeOn(schedulers.io2())
    .observeOn(schedulers.mainThread())
    .subscribeBy({
      callback(UwbCapabilities())
    }, { capabilities ->
      callback(capabilities)
    })
