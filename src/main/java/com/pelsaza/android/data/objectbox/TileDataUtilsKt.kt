@file:JvmName("TileDataUtilsKt")

package com.pelsaza.android.data.objectbox

import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.utils.rx.mapNotNull
import io.objectbox.Box
import io.objectbox.BoxStore
import io.reactivex.Observable

fun BoxStore.diagnose(message: String) {
    val diagnosticString = diagnose()
    val currentThreadName = Thread.currentThread().name
    CrashlyticsLogger.log(message)
    CrashlyticsLogger.log("Current Thread: $currentThreadName")
    CrashlyticsLogger.log(diagnosticString)
}

fun <T> Observable<List<T>>.distinctList(): Observable<List<T>> {
    // Lists with equal size whose items all appear in the other count as equal, whatever the
    // order. Duplicates can pass too: [a, a, b] matches [a, b, b].
    return distinctUntilChanged { list1, list2 ->
        list1.size == list2.size
                && list1.containsAll(list2)
    }
}

// Wraps every mapped value in an Optional, so a null result is emitted as None
fun <Upstream : Any, Downstream : Any> Observable<Upstream>.mapOptional(mapper: (Upstream) -> Downstream?): Observable<Optional<Downstream>> {
    return mapNotNull { Optional.of(mapper(it)) }
}

fun <T : Any> Box<T>.remove(filter: (T) -> Boolean) {
    // The filter is a Kotlin predicate, so each object in the box is loaded and tested.
    val items = query().filter(filter).build().find()
    // only call remove when the query matched something
    if (items.isNotEmpty()) remove(items)
}

/**
 * Runs a Kotlin predicate passed as a plain function, for callers that adapt it to QueryFilter.
 */
fun invokeFilter(filter: (Any?) -> Any?, entity: Any?): Boolean = filter(entity) as Boolean
