/*
 * Wraps a Kotlin Function1 as both an Rx Function and an Rx Consumer. Its apply returns the
 * function's result, while accept calls the function and discards the result.
 */
package app.rx

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1

class Function1Adapter<T, R>(
    val type: Int,
    function: Function1<T, R>
) : Function<T, R>, Consumer<T> {
    val function: Function1<T, R> = function
    override fun accept(t: T) {
        function.invoke(t)
    }

    override fun apply(t: T & Any): R {
        return function.invoke(t)
    }
}
