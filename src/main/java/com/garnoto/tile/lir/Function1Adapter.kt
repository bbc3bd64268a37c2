/*
 * Wraps a Kotlin function so it can serve as an Rx Consumer, which discards the result, or as an
 * Rx Function, which returns it.
 */
package com.garnoto.tile.lir

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class Function1Adapter<T, R>(private val function: (T) -> R) : Consumer<T>, Function<T, R> {

    override fun accept(t: T) {
        this.function(t)
    }

    override fun apply(t: T & Any): R {
        return this.function(t)
    }
}
