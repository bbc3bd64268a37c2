/*
 * Adapts one Kotlin single-argument function to both the RxJava Consumer and Function interfaces.
 * accept calls the function and discards its result, while apply returns it.
 */
package app.rssi

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class Function1Adapter(private var switchField: Int, private var function: Function1<Any?, Any?>) : Consumer<Any?>, Function<Any?, Any?> {
    override fun accept(t: Any?) {
        // Every branch, else included, makes the same call, so switchField does not change
        // behavior. Any value, even one outside 0 to 6, ends up invoking function.
        when (switchField) {
            0 -> {
                function.invoke(t)
                return
            }
            1 -> {
                function.invoke(t)
                return
            }
            2 -> {
                function.invoke(t)
                return
            }
            3 -> {
                function.invoke(t)
                return
            }
            4 -> {
                function.invoke(t)
                return
            }
            5 -> {
                function.invoke(t)
                return
            }
            6 -> {
                function.invoke(t)
                return
            }
            else -> {
                function.invoke(t)
                return
            }
        }
    }

    /**
     * apply takes a non-null t, and all its branches likewise return function.invoke(t).
     */
    override fun apply(t: Any): Any? = when (switchField) {
        0 -> {
            function.invoke(t)
        }
        1 -> {
            function.invoke(t)
        }
        2 -> {
            function.invoke(t)
        }
        3 -> {
            function.invoke(t)
        }
        4 -> {
            function.invoke(t)
        }
        else -> {
            function.invoke(t)
        }
    }

}
