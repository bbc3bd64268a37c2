/*
 * Adapts a Kotlin function to an Rx Predicate. A non-Boolean result makes the cast throw.
 */
package app.brinotia.rx2

import io.reactivex.functions.Predicate
import kotlin.jvm.functions.Function1

class Function1Predicate(private val function: Function1<Any, Any>) : Predicate<Any> {
    override fun test(value: Any): Boolean = function.invoke(value) as Boolean
}
