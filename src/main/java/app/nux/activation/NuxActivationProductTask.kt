/*
 * Runnable that runs one product activation step on the presenter, chosen by step. Step 0 warns
 * when the product's assembled group codes already hold a TWH half. Step 1 asks the user to
 * confirm activation and step 2 launches the activation screen. Any other value shows a mismatch
 * against the presenter's selected group codes.
 */
package app.nux.activation

import com.garnoto.tile.R
import com.garnoto.tile.nux.activation.NuxActivationPresenter
import timber.log.Timber

class NuxActivationProductTask(
    private val presenter: NuxActivationPresenter,
    private val productCode: String,
    private val step: Int
) : Runnable {
  override fun run() {
    when (step) {
      0 -> {
        // Shows a dialog when the left or right TWH part is being activated again.
        if (presenter.trueWirelessAssemblyHelper
                .getAssembledProductGroupCodes(productCode)?.contains("TWH_LEFT") == true) {
          presenter.scanningView?.showDialogMessage(R.string.twh_activate_left_again_dialog)
        } else if (presenter.trueWirelessAssemblyHelper.getAssembledProductGroupCodes(productCode)?.contains("TWH_RIGHT") == true) {
          presenter.scanningView?.showDialogMessage(R.string.twh_activate_right_again_dialog)
        }
      }
      1 -> {
        // Asks the user to confirm the activation.
        presenter.scanningView?.showConfirmActivation(
            scannedProductPartNumber = productCode,
            snapshotProductPartNumber = presenter.productCode!!
        )
      }
      2 -> {
        presenter.launchActivationScreen(productCode)
      }
      else -> {
        Timber.d("showing mismatch to the user")
        presenter.scanningView?.showProductMismatch(
            currentProductPartNumber = productCode,
            switchingProductPartNumber = presenter.selectedProductGroupCodes
        )
      }
    }
  }
}
