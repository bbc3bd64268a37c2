/*
 * Lets one Kotlin callback serve as both an Rx Consumer and an Rx Function. accept passes the
 * value straight to the callback in every mode. apply also passes the value to the callback, then
 * casts the result: to List for modes 0 to 2 and for any mode other than 3 or 4, and to
 * ObservableSource for modes 3 and 4.
 */
package app.functional

import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Forwards to callback; for apply, the mode decides the expected result type.
class SwitchingCallback(
    val mode: Int,
    val callback: (Any?) -> Any?
) : Consumer<Any?>, Function<Any?, Any?> {

    override fun accept(t: Any?) {
        when (mode) {
            0 -> callback(t)
            1 -> callback(t)
            2 -> callback(t)
            3 -> callback(t)
            4 -> callback(t)
            5 -> callback(t)
            6 -> callback(t)
            7 -> callback(t)
            else -> callback(t)
        }
    }

    /**
     * If the result has the wrong type for the mode, the cast throws. For example, mode 3
     * returning a List throws, while mode 7 returning a List passes. A null result also throws,
     * because the casts are to non-null types.
     */
    override fun apply(t: Any): Any? {
        return when (mode) {
            0 -> callback(t) as List<*>
            1 -> callback(t) as List<*>
            2 -> callback(t) as List<*>
            3 -> callback(t) as ObservableSource<*>
            4 -> callback(t) as ObservableSource<*>
            else -> callback(t) as List<*>
        }
    }
}
