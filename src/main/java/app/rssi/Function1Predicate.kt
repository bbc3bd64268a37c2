/*
 * Adapts a Kotlin function to RxJava Consumer and Predicate; test casts the result to Boolean and
 * throws ClassCastException for anything else.
 */
package app.rssi

import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

class Function1Predicate(private var function: Function1<Any?, Any?>) : Consumer<Any?>, Predicate<Any?> {
    override fun accept(t: Any?) {
        function.invoke(t)
    }

    override fun test(t: Any): Boolean = function.invoke(t) as Boolean
}
