/*
 * Adapts a Kotlin function to a Java Predicate, returning the function's answer for each value.
 */
package app.util.functional

import java.util.function.Predicate

class FunctionPredicate<T : Any?>(val function: (T?) -> Boolean) : Predicate<T> {
    override fun test(t: T): Boolean =
        function(t)
}
