/*
 * Lets one Kotlin function act as an RxJava Predicate, whose result must be a Boolean, and as a
 * Consumer that ignores the result.
 */
package app.rx.wrappers

import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

public class FunctionPredicateConsumer(function: Function1<Any?, Any?>) : Predicate<Any?>, Consumer<Any?> {

    val function: Function1<Any?, Any?>

    init {
        this.function = function
    }

    override fun accept(t: Any?) {
        function.invoke(t)
    }

    override fun test(t: Any): Boolean {
        return function.invoke(t) as Boolean
    }
}
