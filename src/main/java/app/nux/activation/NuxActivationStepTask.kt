/*
 * Runnable that runs one activation UI step on the presenter, chosen by step, and any view that is
 * null is skipped. Step 2 resets BLE connections, logs a server_error activation result and posts
 * a step 3 task to the presenter's handler, so the server error appears only when that handler
 * runs the task.
 */
package app.nux.activation

import com.garnoto.tile.nux.activation.NuxActivationPresenter

class NuxActivationStepTask(
    private val presenter: NuxActivationPresenter,
    private val step: Int
) : Runnable {
  override fun run() {
    when (step) {
      0 -> {
        presenter.scanningView?.showScanning()
      }
      1 -> {
        presenter.verifyView?.showProgress()
        presenter.stopActivatingAndDisconnect()
      }
      2 -> {
        presenter.tileBleClient.resetBleConnections()
        presenter.tileEventAnalyticsDelegate.logActivationResult(
            activatingTileData = presenter.activatingTileData,
            productCode = presenter.productGroup?.code,
            failureReason = "server_error"
        )
        presenter.handler.post(
            NuxActivationStepTask(presenter, 3)
        )
      }
      3 -> {
        presenter.scanningView?.showServerError()
      }
      4 -> {
        // Step 4 does nothing when productCode is null. Otherwise it shows the verification
        // failure together with that code.
        presenter.productCode?.run {
          presenter.verifyView?.showVerificationFailed()
          presenter.scanningView?.showProductCode(this)
        }
      }
      5 -> {
        presenter.scanningView?.showEmptyState()
      }
      else -> {
        presenter.verifyView?.hideProgress()
        presenter.verifyView?.showVerificationFailed()
        presenter.scanningView?.resetScanning()
      }
    }
  }
}
