/*
 * Updates the scanning screen title, or reports a product as unsupported. Mode 0 builds a display
 * name from the catalog's brand and product group, then reposts itself in mode 1 with that name.
 * Modes 1 and 2 format the given text into the connecting or looking-for title. Any other mode
 * shows a failure dialog and keeps a reference to it on the fragment.
 */
package app.nux.callbacks

import app.camera2.PreviewSurfaceProvider
import com.garnoto.tile.R
import com.garnoto.tile.dialogs.MonoActionDialog
import com.garnoto.tile.nux.activation.turnkey.TurnKeyScanningForDeviceFragment

class ScanningTitleRunnable(
    val turnKeyScanningForDeviceFragment: TurnKeyScanningForDeviceFragment,
    val productCode: String,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val productCatalog = turnKeyScanningForDeviceFragment.presenter.productCatalog
                val brand = productCatalog.getBrandForProduct(productCode)
                val productGroup = productCatalog.getProductGroupByProductCode(productCode)
                // Brand and group are nullable and are passed to concatThree as they are, with a
                // single space between them.
                val title = PreviewSurfaceProvider.concatThree(
                    brand?.displayName,
                    " ",
                    productGroup?.displayName
                )
                // The second instance's productCode field carries the built name, not a product
                // code, which is why mode 1 only formats it and never looks it up.
                turnKeyScanningForDeviceFragment.post(
                    ScanningTitleRunnable(turnKeyScanningForDeviceFragment, title, 1)
                )
            }

            1 -> {
                turnKeyScanningForDeviceFragment.binding.title.text =
                    turnKeyScanningForDeviceFragment.getString(
                        R.string.turn_key_connecting_to_title,
                        productCode
                    )
            }

            2 -> {
                turnKeyScanningForDeviceFragment.binding.title.text =
                    turnKeyScanningForDeviceFragment.getString(
                        R.string.turn_key_looking_for_scan_title,
                        productCode
                    )
            }

            else -> {
                // requireContext throws if the fragment is not attached, so this branch must run
                // while it is.
                val ctx = turnKeyScanningForDeviceFragment.requireContext()
                val msg = turnKeyScanningForDeviceFragment.getString(
                    R.string.device_not_supported,
                    productCode
                )
                val dialog = MonoActionDialog.create(
                    ctx,
                    R.string.failed_to_activate,
                    null,
                    msg,
                    null
                )
                // Stored on the fragment before showing, replacing whatever dialog the fragment
                // referenced before.
                turnKeyScanningForDeviceFragment.dialog = dialog
                dialog.show()
            }
        }
    }
}
