/*
 * Kotlin helpers for ObjectBox: fetching a typed box from a lazily provided store, and wrapping a
 * query in a deferred RxJava observable.
 */
@file:JvmName("ObjectBoxModuleKt")

package com.pelsaza.android.data.objectbox

import dagger.Lazy
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.Query
import io.objectbox.rx.RxQuery
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableDefer
import java.util.concurrent.Callable

private const val OBJECT_BOX_DIRECTORY = "objectbox"

inline fun <reified T> Lazy<BoxStore>.boxFor(): Box<T> = get().boxFor(T::class.java)

fun <T> rxDeferQuery(query: () -> Query<T>): Observable<List<T>> {
    // Deferring means query() is built anew for each subscriber, not when rxDeferQuery is called.
    return ObservableDefer<List<T>>(Callable {
        RxQuery.observable(query())
    })
}
