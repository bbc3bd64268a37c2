package app.brinotia.rx2

import com.pelsaza.brinotia.models.BrinoTiaState
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class Function1Adapter(
    private val kind: Int,
    function: Function1<Nothing, Any?>
) : Function<Any, Any>, Consumer<Any> {

    // Callers pass typed lambdas; each kind's argument is the value the stream hands over.
    @Suppress("UNCHECKED_CAST")
    private val function: Function1<Any, Any?> = function as Function1<Any, Any?>

    @Throws(Exception::class)
    override fun apply(t: Any): Any = when (kind) {
        // Kind 0 must return a TileDetection, and every other kind an ObservableSource, or the
        // cast throws.
        0 -> function.invoke(t) as BrinoTiaState.TileDetection
        else -> function.invoke(t) as ObservableSource<*>
    }

    @Throws(Exception::class)
    override fun accept(t: Any) {
        // Kinds 17 and 18 are the repository's result callbacks. Every kind invokes the function and
        // drops its result.
        when (kind) {
            17 -> function.invoke(t)
            18 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }
}
