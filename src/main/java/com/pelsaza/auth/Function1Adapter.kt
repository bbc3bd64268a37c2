package com.pelsaza.auth

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to RxJava's Function and Consumer; the kind tells the call sites apart.
 */
internal class Function1Adapter(
        private val kind: Int,
        private val fn: (Any?) -> Any?
) : Function<Any?, SingleSource<*>>,
        Consumer<Any?> {

    /**
     * Every kind casts the same way; a null or non-SingleSource result from fn makes the cast
     * throw.
     */
    override fun apply(t: Any): SingleSource<*> {
        when (kind) {
            0 -> return fn(t) as SingleSource<*>
            1 -> return fn(t) as SingleSource<*>
            else -> return fn(t) as SingleSource<*>
        }
    }

    /**
     * Every kind discards fn's result.
     */
    override fun accept(t: Any?) {
        when (kind) {
            0 -> fn(t)
            1 -> fn(t)
            2 -> fn(t)
            else -> fn(t)
        }
    }

}
