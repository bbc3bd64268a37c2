/*
 * Handles the two buttons of the turn-key product-mismatch dialog. Mode 0 records a "confirm"
 * response. Then, if a product code was detected and the Tile is ringing, it dismisses the dialog,
 * shows the detected product and queues a NuxActivationProductTask on the work executor. Any other
 * mode records "not_my_device", stops activating and disconnects, then notifies the view.
 */
package app.nux.callbacks

import android.view.View
import app.nux.activation.NuxActivationProductTask
import com.garnoto.tile.nux.activation.turnkey.TurnKeyProductMismatchFragment
import timber.log.Timber

class ProductMismatchClickListener(
    val fragment: TurnKeyProductMismatchFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Continue to activation
                fragment.presenter.let { p ->
                    p.trackResponse("confirm")
                    // With no detected product code, nothing happens after tracking, and the
                    // dialog stays open.
                    val code = p.productCodeDetected ?: return@let
                    p.nuxActivationPresenter.let { nux ->
                        Timber.i("continue to activation")
                        // Activation continues only while the Tile is ringing; otherwise the dialog
                        // stays open, so the user can still answer "not my device".
                        if (nux.tilesDelegate.isTileRinging()) {
                            p.view?.dismissDialog()
                            Timber.i("type mismatch but continue $code")
                            nux.scanningView?.showDetectedProduct(code)
                            // Dismissal and the product display are issued before the task is
                            // queued, so the view already shows the detected product when the
                            // executor picks the task up.
                            nux.workExecutor.execute(NuxActivationProductTask(nux, code, 2))
                        } else {
                            Timber.e("Activating Tile Disconnected and dialog was not dismissed")
                        }
                    }
                }
            }
            else -> {
                // Not my device
                fragment.presenter.let { p ->
                    p.trackResponse("not_my_device")
                    // Activation is stopped and the Tile disconnected before the view callback
                    // runs, so the view reacts to an already-ended activation.
                    p.nuxActivationPresenter.stopActivatingAndDisconnect()
                    p.view?.onNotMyDevice()
                }
            }
        }
    }
}
