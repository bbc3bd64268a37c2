package consumers

import com.garnoto.tile.lir.LirReimburseMePresenter2
import com.garnoto.tile.lir.LirRequestResult
import io.reactivex.functions.Consumer

/**
 * Hands each coverage request result to the presenter. Kind 0 is the coverage-only stream and
 * kind 1 the merged eligibility and coverage stream; both are handled the same way.
 */
class LirCoverageConsumer(
    private val presenter: LirReimburseMePresenter2,
    private val kind: Int
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> presenter.onRequestResult(t as LirRequestResult)
            else -> presenter.onRequestResult(t as LirRequestResult)
        }
    }
}
