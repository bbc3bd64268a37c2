/*
 * Wraps a Kotlin function as an RxJava Function and casts the function's result to the class tied
 * to the mode.
 */
package app.peltedor.actions

import com.garnoto.tile.tilestate.DetailStateManager
import com.garnoto.tile.utils.imageloader.ImageRequester
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import kotlin.Pair

class RxMapAdapter(
    private val mode: Int,
    private val transform: (Any?) -> Any?
) : Function<Any, Any?> {
    // Each mode hands the mapped value back as the type its stream expects.
    override fun apply(t: Any): Any? {
        // The casts check only the erased class, so an ObservableSource or Pair with any type
        // arguments passes. A result of another class throws ClassCastException, and null passes
        // because every cast is nullable. Modes above 10 take the ObservableSource cast.
        when (mode) {
            0 -> return transform(t) as Boolean?
            1 -> return transform(t) as Pair<*, *>?
            2 -> return transform(t) as ImageRequester?
            3 -> return transform(t) as ObservableSource<*>?
            4 -> return transform(t) as DetailStateManager?
            5 -> return transform(t) as ObservableSource<*>?
            6 -> return transform(t) as ObservableSource<*>?
            7 -> return transform(t) as DetailStateManager?
            8 -> return transform(t) as ObservableSource<*>?
            9 -> return transform(t) as ObservableSource<*>?
            10 -> return transform(t) as DetailStateManager?
            else -> return transform(t) as ObservableSource<*>?
        }
    }
}
