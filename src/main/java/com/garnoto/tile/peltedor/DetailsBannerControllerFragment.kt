/*
 * Chooses which banners the tile detail screen can show and reacts when the user taps, dismisses
 * or acts on one, by requesting permissions, opening the intent from bleUtils, launching battery
 * replacement or starting the true-wireless activation flow. The tile comes from the latest value
 * of the injected tileSubject, so every tile-dependent branch quietly returns when no tile has
 * been emitted. While resumed, the fragment listens for tile updates and resets the banners on
 * uiHandler. setupView requires the host activity to implement InteractionListener, which receives
 * replace-tile requests. Battery replacement is launched through activityResultLauncher, which can
 * finish the host activity when the launched flow returns.
 */
package com.garnoto.tile.peltedor

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.banners.BannerRetriever
import com.garnoto.tile.banners.bannerretrievers.BatteryReplacedBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.BluetoothOffBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.DataSaverBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.LocationBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.NearbyDevicePermissionBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.ReplaceBatteryBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.ReplaceTileBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.TwhActivateEarbudBannerRetriever
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper
import com.garnoto.tile.nux.activation.turnkey.TurnKeyNuxActivity
import com.garnoto.tile.replacements.ReplacementsDcsData
import com.garnoto.tile.replacements.ReplacementsLauncher
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.garnoto.tile.tiles.TilesListener
import com.garnoto.tile.tiles.TilesListeners
import com.pelsaza.android.ble.utils.BleUtils
import com.pelsaza.android.data.table.Tile
import com.pelsaza.core.permissions.LocationSystemPermissionHelper
import com.pelsaza.core.permissions.NearbyDevicePermissionHelper
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

@AndroidEntryPoint
class DetailsBannerControllerFragment : Hilt_DetailsBannerControllerFragment(), TilesListener {

    /**
     * Implemented by the host activity; setupView casts the activity to this type and throws if it
     * does not match.
     */
    interface InteractionListener {
        fun onReplaceTileRequested()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var notificationsDelegate: NotificationsDelegate

    @Inject
    lateinit var tilesListeners: TilesListeners

    @Inject
    lateinit var replacementsLauncher: ReplacementsLauncher

    @Inject
    lateinit var locationSystemPermissionHelper: LocationSystemPermissionHelper

    @Inject
    lateinit var tileEventAnalyticsDelegate: TileEventAnalyticsDelegate

    /**
     * Read only through value, which is null until a tile has been emitted; each branch below that
     * needs a tile id returns early in that case.
     */
    @Inject
    lateinit var tileSubject: BehaviorSubject<Tile>

    @Inject
    lateinit var uiHandler: Handler

    @Inject
    lateinit var locationBannerRetriever: LocationBannerRetriever

    @Inject
    lateinit var replaceTileBannerRetriever: ReplaceTileBannerRetriever

    @Inject
    lateinit var replaceBatteryBannerRetriever: ReplaceBatteryBannerRetriever

    @Inject
    lateinit var batteryReplacedBannerRetriever: BatteryReplacedBannerRetriever

    @Inject
    lateinit var nearbyDevicePermissionBannerRetriever: NearbyDevicePermissionBannerRetriever

    @Inject
    lateinit var nearbyDevicePermissionHelper: NearbyDevicePermissionHelper

    @Inject
    lateinit var bluetoothOffBannerRetriever: BluetoothOffBannerRetriever

    @Inject
    lateinit var bleUtils: BleUtils

    @Inject
    lateinit var dataSaverBannerRetriever: DataSaverBannerRetriever

    @Inject
    lateinit var twhActivateEarbudBannerRetriever: TwhActivateEarbudBannerRetriever

    @Inject
    lateinit var trueWirelessAssemblyHelper: TrueWirelessAssemblyHelper

    /**
     * Stays null unless a caller sets it, and until then startTrueWirelessSetup does nothing even
     * when an earbud is missing.
     */
    var turnKeyFlowName: String? = null

    // The launched flow answers with 789 when this screen should close too
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 789) {
                // The launcher is registered in a property initializer because the Activity Result
                // API needs registration before the fragment is created; finish is skipped if the
                // fragment is already detached.
                activity?.finish()
            }
        }

    /**
     * Assigned in setupView from the host activity and read when a ReplaceTile banner is tapped or
     * dismissed.
     */
    var interactionListener: InteractionListener? = null

    override fun onTilesUpdated() {
        // The reset is posted to uiHandler so it runs on that handler's thread, not on whichever
        // thread delivered the update.
        uiHandler.post { bannerManager.resetBanners() }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume so tile updates only reset banners while the
        // fragment is in the foreground.
        tilesListeners.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        tilesListeners.registerListener(this)
    }

    override fun onBannerInteraction(info: BannerInfo) {
        super.onBannerInteraction(info)
        when (info) {
            is BannerInfo.LocationPermission -> locationSystemPermissionHelper.requestLocationPermission("banner")
            is BannerInfo.ReplaceTile -> {
                tileEventAnalyticsDelegate.trackReplaceTileBanner()
                interactionListener?.onReplaceTileRequested()
            }
            is BannerInfo.ReplaceBattery -> {
                // Both the tile id and an attached context are required; without either, the tap
                // is ignored.
                val tileId = tileSubject.value?.id ?: return
                val context = context ?: return
                replacementsLauncher.launchBatteryReplacement(
                    tileId,
                    context,
                    ReplacementsDcsData(
                        screen = "detail_screen",
                        source = "battery_replacement_details"
                    ),
                    activityResultLauncher
                )
            }
            is BannerInfo.NearbyDevicePermission -> {
                nearbyDevicePermissionHelper.requestNearbyPermissionIfNeeded()
            }
            is BannerInfo.BluetoothOff -> {
                val intent = bleUtils.buildIntent()
                // buildIntent may return null, in which case the tap does nothing.
                intent?.let { startActivity(it) }
            }
            is BannerInfo.TwhActivateEarbud -> {
                startTrueWirelessSetup()
            }
            else -> Unit
        }
    }

    override fun onBannerDismiss(info: BannerInfo) {
        super.onBannerDismiss(info)
        // For five banner types a dismissal triggers the same action as a tap; ReplaceBattery is
        // handled only on tap, and every other type is ignored here.
        when (info) {
            is BannerInfo.TwhActivateEarbud -> {
                startTrueWirelessSetup()
            }
            is BannerInfo.NearbyDevicePermission -> {
                nearbyDevicePermissionHelper.requestNearbyPermissionIfNeeded()
            }
            is BannerInfo.BluetoothOff -> {
                val intent = bleUtils.buildIntent()
                intent?.let { startActivity(it) }
            }
            is BannerInfo.LocationPermission -> locationSystemPermissionHelper.requestLocationPermission("banner")
            is BannerInfo.ReplaceTile -> {
                tileEventAnalyticsDelegate.trackReplaceTileBanner()
                interactionListener?.onReplaceTileRequested()
            }
            else -> Unit
        }
    }

    override fun onBannerAction(info: BannerInfo) {
        super.onBannerAction(info)
        when (info) {
            is BannerInfo.BatteryReplaced -> {
                // The id comes first from the retriever's own tileId, then from findReplacedTile;
                // if both are null, nothing is cleared.
                val tileId = batteryReplacedBannerRetriever.tileId
                    ?: batteryReplacedBannerRetriever.findReplacedTile()?.id
                    ?: return
                // Clearing the battery-replaced flag in nodeCache is what stops this banner from
                // being offered again for that tile.
                batteryReplacedBannerRetriever.nodeCache.removeTileBatteryReplaced(tileId)
            }
            else -> Unit
        }
    }

    override fun getBannerRetrievers(context: Context): List<BannerRetriever> {
        // Add new banner retrievers here
        val tile = tileSubject.value
        // Tag-type tiles get only the data saver banner; any other tile, and the case where no
        // tile is known yet, gets all eight retrievers.
        return if (tile != null && tile.isTagType()) {
            listOf(
                dataSaverBannerRetriever
            )
        } else {
            listOf(
                locationBannerRetriever,
                replaceTileBannerRetriever,
                replaceBatteryBannerRetriever,
                batteryReplacedBannerRetriever,
                nearbyDevicePermissionBannerRetriever,
                bluetoothOffBannerRetriever,
                dataSaverBannerRetriever,
                twhActivateEarbudBannerRetriever
            )
        }
    }

    override fun setupView(view: View) {
        // Fails fast when the host activity does not implement InteractionListener, so later
        // ReplaceTile handling can rely on a listener being set.
        interactionListener = activity as? InteractionListener
            ?: throw IllegalArgumentException("Host activity must implement DetailsBannerControllerFragment.InteractionListener")
        // Banners are reset only after the listener is assigned, so an interaction with a newly
        // shown banner already has a listener to call.
        bannerManager.resetBanners()
    }

    fun startTrueWirelessSetup() {
        val tileId = tileSubject.value?.id ?: return
        // A null result means no member is missing and nothing starts; otherwise the single
        // missing id is passed as a one-element array.
        trueWirelessAssemblyHelper.getIdOfMissingMember(tileId)?.let {
            turnKeyFlowName?.let { flowName ->
                TurnKeyNuxActivity.startActivateMissing(
                    requireActivity(),
                    arrayOf(it),
                    flowName
                )
            }
        }
    }
}
