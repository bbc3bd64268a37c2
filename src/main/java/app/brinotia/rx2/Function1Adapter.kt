package app.brinotia.rx2

import com.garnoto.tile.trustedplace.TrustedPlaceRepository
import com.pelsaza.brinotia.models.BrinoTiaState
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1

class Function1Adapter(
    private val kind: Int,
    private val function: Function1<Any, Any>
) : Function<Any, Any>, Consumer<Any> {

    @Throws(Exception::class)
    override fun apply(t: Any): Any = when (kind) {
        // Kind 0 must return a TileDetection, and every other kind an ObservableSource, or the
        // cast throws.
        0 -> function.invoke(t) as BrinoTiaState.TileDetection
        else -> function.invoke(t) as ObservableSource<*>
    }

    @Throws(Exception::class)
    override fun accept(t: Any) {
        // Kinds 17 and 18 go through repository helpers. Other kinds just invoke the function and
        // drop its result.
        when (kind) {
            17 -> TrustedPlaceRepository.forwardSyncResult(function, t)
            18 -> TrustedPlaceRepository.forwardUpdateResult(function, t)
            else -> function.invoke(t)
        }
    }
}
