/*
 * Reasons PendingResponse.Failure carries: invalid tile, failure, no internet.
 */
package com.garnoto.tile.peltedor

sealed class PendingResponseError {
    object InvalidTile : PendingResponseError()
    object Failure : PendingResponseError()
    object InternetDown : PendingResponseError()
}
