/*
 * Dispatches clicks on the turn-key scanning screen by mode. Mode 0 sends a back press to the
 * interaction listener. Mode 1 chooses between the scan-failed and activation views for the
 * selected product groups. Any other mode opens the system airplane-mode settings.
 */
package app.nux.callbacks

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.garnoto.tile.nux.activation.turnkey.TurnKeyScanningForDeviceFragment

class ScanningClickListener(
    val fragment: TurnKeyScanningForDeviceFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> fragment.interactionListener?.onBackPressed()
            1 -> {
                fragment.presenter.let { p ->
                    val customer = p.intentFactory.createIntent()
                    // Either Bluetooth reporting enabled or a null intent from the factory leads
                    // to the scan-failed view. Otherwise the created intent is passed on with the
                    // selected group codes.
                    if (p.bluetoothHelper.isEnabled || customer == null) {
                        p.view?.showScanFailed(p.selectedProductGroupCodes)
                    } else {
                        p.view?.showActivation(p.selectedProductGroupCodes, customer)
                    }
                }
            }
            else -> {
                // The settings screen starts only while the fragment is added and its activity is
                // non-null. NEW_TASK lets it start in its own task.
                if (fragment.isAdded) {
                    fragment.activity?.startActivity(
                        Intent().apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            action = Settings.ACTION_AIRPLANE_MODE_SETTINGS
                        }
                    )
                }
            }
        }
    }
}
