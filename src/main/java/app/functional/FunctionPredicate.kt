package app.functional

import io.reactivex.functions.Predicate

// Adapts a Kotlin function to an Rx Predicate.
class FunctionPredicate<T>(
    val function: (T) -> Boolean
) : Predicate<T> {

    /**
     * The result is whatever the wrapped function returns, with no extra checks.
     */
    override fun test(t: T & Any): Boolean {
        return function(t)
    }
}
