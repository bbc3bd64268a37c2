/*
 * Builds the LirError.NotFound stream returned for uncached node ids; T takes the caller's
 * response type.
 */
@file:JvmName("LirCoverageApiAdapterKt")

package com.garnoto.tile.lir.net

import com.garnoto.tile.lir.LirError
import io.reactivex.Observable

fun <T> notFoundError(nodeId: String): Observable<T> {
  val error = LirError.NotFound("Unable to find nodeId = $nodeId")
  return Observable.error(error)
}
