/*
 * Adapts a Kotlin one-argument function to RxJava's Function and Consumer interfaces. accept calls
 * the function and drops its result for every type. apply calls it and casts the result by type: 0
 * to Pair, 1 to List, 2 to Iterable, 3 to SingleSource, any other to Boolean.
 */
package app.rx.wrappers

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

public class FunctionAdapter2(type: Int, function: Function1<Any?, Any?>) : Function<Any?, Any?>, Consumer<Any?> {

    val function: Function1<Any?, Any?>
    val type: Int

    init {
        this.type = type
        this.function = function
    }

    override fun accept(t: Any?) {
        when (type) {
            0 -> function.invoke(t)
            1 -> function.invoke(t)
            2 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }

    /**
     * A result that doesn't match the type's expected class throws ClassCastException here, inside
     * the stream.
     */
    override fun apply(t: Any): Any? {
        when (type) {
            0 -> return function.invoke(t) as Pair<*, *>
            1 -> return function.invoke(t) as List<*>
            2 -> return function.invoke(t) as Iterable<*>
            3 -> return function.invoke(t) as SingleSource<*>
            else -> return function.invoke(t) as Boolean
        }
    }
}
