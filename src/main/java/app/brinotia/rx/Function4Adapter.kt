/*
 * Wraps a Kotlin four-argument lambda so it can be passed where RxJava expects a Function4 that
 * produces a ScanningScreenViewState.
 */
package app.brinotia.rx

import com.pelsaza.brinotia.ui.scanning.ScanningScreenViewState
import io.reactivex.functions.Function4

// Adapts a Kotlin four-argument function to RxJava's Function4.
internal class Function4Adapter(val function: kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, ScanningScreenViewState>) : Function4<Any?, Any?, Any?, Any?, ScanningScreenViewState> {

    /**
     * Forwards the four values in the same order and returns the wrapped function's result
     * unchanged.
     */
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): ScanningScreenViewState {
        return function.invoke(t1, t2, t3, t4)
    }

}
