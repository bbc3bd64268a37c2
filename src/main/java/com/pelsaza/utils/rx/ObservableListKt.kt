package com.pelsaza.utils.rx

import io.reactivex.Observable

/**
 * Maps every item of each emitted list.
 */
fun <T, R> Observable<out List<T>>.mapList(mapper: (T) -> R): Observable<List<R>> =
    map { list -> list.map(mapper) }

/**
 * Keeps the items of each emitted list that match [predicate].
 */
fun <T> Observable<out List<T>>.filterItems(predicate: (T) -> Boolean): Observable<List<T>> =
    map { list -> list.filter(predicate) }

/**
 * One upstream subscription shared by all subscribers while any is subscribed; late subscribers
 * get the latest item first (replay(1).refCount()).
 */
fun <T : Any> Observable<T>.shareWithRefCount(): Observable<T> = replay(1).refCount()
