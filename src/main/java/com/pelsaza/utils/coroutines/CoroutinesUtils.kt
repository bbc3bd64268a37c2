package com.pelsaza.utils.coroutines

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Awaits the deferred result, but returns no earlier than the given minimum delay has elapsed.
suspend fun <T> awaitWithMinimumDelay(deferred: Deferred<T>, timeMillis: Long): T {
    // Waits out the delay first; await then returns at once if the result is ready.
    CoroutineScope(coroutineContext)
        .launch {
            delay(timeMillis)
        }.join()

    return deferred.await()
}
