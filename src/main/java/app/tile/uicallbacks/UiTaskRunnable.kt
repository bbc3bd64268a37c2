/*
 * Dispatches one UI action chosen by type, casting target to the class that action needs. The
 * argument is used as an index, a state, a string resource id or an attempt count, depending on
 * the branch. Types 0 to 9 each expect one target class, and any other value treats target as
 * TilesMapFragment. A target that does not match its type throws ClassCastException.
 */
package app.tile.uicallbacks

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.braze.ui.contentcards.adapters.ContentCardAdapter
import com.google.android.material.sidesheet.SideSheetBehavior
import com.garnoto.tile.ble.gatt.BaseBleGattCallback
import com.garnoto.tile.ble.gatt.TileBleGattCallback
import com.garnoto.tile.locationhistory.clustering.ClusterV1
import com.garnoto.tile.locationhistory.view.HistoryDirector
import com.garnoto.tile.nux.activation.turnkey.TurnKeyNuxActivity
import com.garnoto.tile.nux.activation.turnkey.TurnKeyTurnOnActivationFragment
import com.garnoto.tile.nux.postactivation.NuxPostActivationAddTileNameFragment
import com.garnoto.tile.nux.postactivation.NuxPostActivationClickListener
import com.garnoto.tile.nux.product.NuxBrandSelectFragment
import com.garnoto.tile.pushnotification.FirebaseTokenManager
import com.garnoto.tile.pushnotification.`FirebaseTokenManager$sendFcmRegistrationTokenToBackend$1`
import com.garnoto.tile.tilesmap.TilesMapFragment
import timber.log.Timber

class UiTaskRunnable(val argument: Int, val type: Int, val target: Any) : Runnable {

    override fun run() {
        val arg = argument
        when (type) {
            0 -> {
                val fontCallback = target as ResourcesCompat.FontCallback
                // The argument is handed over as the failure reason.
                fontCallback.onFontRetrievalFailed(arg)
            }
            1 -> {
                val adapter = target as ContentCardAdapter
                ContentCardAdapter.f(adapter, arg)
            }
            2 -> {
                val sideSheetBehavior = target as SideSheetBehavior<*>
                // When o.get() returns null, w is not called and nothing happens.
                val vw = sideSheetBehavior.o.get()
                if (vw != null) {
                    sideSheetBehavior.w(vw, arg, false)
                }
            }
            3 -> {
                val gattCallback: BaseBleGattCallback = target as TileBleGattCallback
                // Reports arg as the new connection state, together with clientInfo, to the
                // listener held in connectionState.
                gattCallback.connectionState.get().onStateChanged(arg, gattCallback.clientInfo)
            }
            4 -> {
                val historyDirector = target as HistoryDirector
                // Out-of-range indexes select null instead of throwing. Example: with 3 clusters,
                // arg 2 selects the last cluster, while arg 3 or -1 passes null.
                val cluster = if (arg >= 0 && arg < historyDirector.clusters.size) {
                    historyDirector.clusters[arg] as ClusterV1
                } else {
                    null
                }
                historyDirector.selectCluster(cluster)
            }
            5 -> {
                val turnKeyNuxActivity: Activity = target as TurnKeyNuxActivity
                // arg is a string resource id here; the activity is finished right after the toast
                // is shown.
                Toast.makeText(turnKeyNuxActivity, arg, Toast.LENGTH_SHORT).show()
                turnKeyNuxActivity.finish()
            }
            6 -> {
                val fragment = target as TurnKeyTurnOnActivationFragment
                // arg is resolved as a string resource before it is set on statusText.
                fragment.requireBinding().statusText.setText(fragment.getString(arg))
            }
            7 -> {
                val fragment: Fragment = target as NuxPostActivationAddTileNameFragment
                Toast.makeText(fragment.activity, arg, Toast.LENGTH_SHORT).show()
            }
            8 -> {
                val fragment = target as NuxBrandSelectFragment
                val text = fragment.getString(arg)
                // Shows the error container with the resolved message and wires the retry button
                // to NuxPostActivationClickListener with code 2.
                fragment.requireBinding().errorView.container.visibility = View.VISIBLE
                fragment.requireBinding().errorView.messageText.text = text
                fragment.requireBinding().errorView.retryButton.setOnClickListener(
                    NuxPostActivationClickListener(fragment, 2)
                )
            }
            9 -> {
                val manager = target as FirebaseTokenManager
                // Example: arg 3 gives the registration callback an attempt value of 2.
                val attempt = arg - 1
                Timber.d("Sending FCM registration token to backend")
                manager.authenticationDelegate.registerClient(
                    `FirebaseTokenManager$sendFcmRegistrationTokenToBackend$1`(attempt, manager)
                )
            }
            else -> {
                val fragment = target as TilesMapFragment
                // If binding or recyclerView is null, the safe calls skip k0 entirely.
                fragment.binding?.recyclerView?.k0(arg)
            }
        }
    }
}
