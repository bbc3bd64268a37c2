/*
 * Handles clicks on the single-compatible-device screen. Mode 0 continues with the presenter's
 * product group, and any other mode sends a back press to the interaction listener.
 */
package app.nux.callbacks

import android.view.View
import com.garnoto.tile.nux.activation.turnkey.ContinueTappedUpgradeDialogListener
import com.garnoto.tile.nux.activation.turnkey.TurnKeySingleCompatibleDeviceFragment

class SingleCompatibleClickListener(
    val fragment: TurnKeySingleCompatibleDeviceFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            // The group's minimum app version decides the path. If the helper accepts it, product
            // details open for the group code and flow. Otherwise an upgrade dialog appears whose
            // listener is tied to this presenter.
            0 -> fragment.presenter.let { p ->
                if (p.productGroupCompatibilityHelper.isCompatible(p.productGroup.minAppVersion)) {
                    p.view?.showProductDetails(
                        p.productGroup.code,
                        p.flow
                    )
                } else {
                    p.view?.showUpgradeDialog(ContinueTappedUpgradeDialogListener(p))
                }
            }
            else -> fragment.interactionListener?.onBackPressed()
        }
    }
}
