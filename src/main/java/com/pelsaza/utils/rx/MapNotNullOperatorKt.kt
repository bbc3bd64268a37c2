package com.pelsaza.utils.rx

import io.reactivex.Observable

/**
 * Iterates over each emitted iterable and maps its non-null items, dropping null results
 */
fun <T, R : Any> Observable<T>.mapEachNotNull(mapper: (item: Any) -> R?): Observable<List<R>> {
    // Each emission must be an Iterable, or the cast fails inside map and reaches subscribers as
    // onError. Null items never reach mapper.
    return map { iterable ->
        (iterable as Iterable<Any?>).mapNotNull { item -> item?.let(mapper) }
    }
}

/**
 * Maps items with [mapper], dropping null results.
 */
fun <T : Any, R : Any> Observable<T>.mapNotNull(mapper: (T) -> R?): Observable<R> {
    return lift(MapNotNullOperator(mapper))
}
