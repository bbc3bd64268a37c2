/*
 * Adapts a Kotlin function to a Java Consumer, passing each accepted value through unchanged.
 */
package app.util.functional

import java.util.function.Consumer

class FunctionConsumer<T : Any?>(val function: (T?) -> Unit) : Consumer<T> {
    override fun accept(t: T) =
        function(t)
}
