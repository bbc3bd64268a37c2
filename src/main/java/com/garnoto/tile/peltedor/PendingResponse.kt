package com.garnoto.tile.peltedor

/**
 * State of a request whose answer is still to come: in progress, then completed with a value or
 * failed with an error.
 */
sealed class PendingResponse<T> {
    class InProgress<T> : PendingResponse<T>()
    data class Completed<T>(val value: T) : PendingResponse<T>()
    data class Failure<T>(val value: PendingResponseError) : PendingResponse<T>()
}
