package com.garnoto.tile.fragments

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.view.View
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.banners.BannerRetriever
import com.garnoto.tile.banners.bannerretrievers.BluetoothOffBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.BluetoothRestartBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.DataSaverBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.LocationBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.ShippingAddressBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.ShippingAddressPismoBannerRetriever
import com.garnoto.tile.banners.bannerretrievers.GiftRecipientBannerRetriever
import com.garnoto.tile.location.LocationSystemPermissionHelper
import com.garnoto.tile.managers.GiftRecipientManager
import com.garnoto.tile.replacements.ReplacementFlow
import com.garnoto.tile.replacements.ReplacementsDcsData
import com.garnoto.tile.replacements.ReplacementsLauncher
import com.garnoto.tile.replacements.ReplacementsManager
import com.garnoto.tile.restartblestack.RestartBleManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The banners above the main screen's tabs (MainActivity adds it under HOME_BANNER_FRAGMENT_TAG
 * into R.id.mainBannerFragment). It tells the host, through [InteractionListener], whenever the
 * banner's layout changes, so the home list can be offset by the banner's height.
 */
@AndroidEntryPoint
class HomeBannerControllerFragment : Hilt_HomeBannerControllerFragment() {

    interface InteractionListener {
        /**
         * The banner root, or null when there is none; MainActivity reads its bottom edge.
         */
        fun onBannerViewChanged(view: View?)

        /**
         * Whether the host was opened to ask for the location permission.
         */
        fun hasLocationPermissionRequest(): Boolean
    }

    @Inject
    lateinit var replacementsManager: ReplacementsManager

    @Inject
    lateinit var replacementsLauncher: ReplacementsLauncher

    @Inject
    lateinit var restartBleManager: RestartBleManager

    @Inject
    lateinit var shippingAddressBannerRetriever: ShippingAddressBannerRetriever

    @Inject
    lateinit var shippingAddressPismoBannerRetriever: ShippingAddressPismoBannerRetriever

    @Inject
    lateinit var locationBannerRetriever: LocationBannerRetriever

    @Inject
    lateinit var bluetoothOffBannerRetriever: BluetoothOffBannerRetriever

    @Inject
    lateinit var locationSystemPermissionHelper: LocationSystemPermissionHelper

    @Inject
    lateinit var bluetoothRestartBannerRetriever: BluetoothRestartBannerRetriever

    @Inject
    lateinit var dataSaverBannerRetriever: DataSaverBannerRetriever

    @Inject
    lateinit var giftRecipientManager: GiftRecipientManager

    @Inject
    lateinit var giftRecipientBannerRetriever: GiftRecipientBannerRetriever

    private val presenter = HomeBannerControllerPresenter(this)

    fun getPresenter(): HomeBannerControllerPresenter = presenter

    /**
     * The host activity when it implements InteractionListener; set when the view is created.
     */
    var interactionListener: InteractionListener? = null

    /**
     * Hooks the layout listener that reports the banner root to the host, and asks for the
     * location permission right away when the host was opened for that.
     */
    override fun setupView(view: View) {
        interactionListener = activity as? InteractionListener
        view.addOnLayoutChangeListener(HomeBannerLayoutChangeListener(view, this))
        if (interactionListener?.hasLocationPermissionRequest() == true) {
            requestLocationPermission()
        }
    }

    override fun getBannerRetrievers(context: Context): List<BannerRetriever> {
        return listOf(
            locationBannerRetriever,
            bluetoothOffBannerRetriever,
            bluetoothRestartBannerRetriever,
            dataSaverBannerRetriever,
            shippingAddressBannerRetriever,
            shippingAddressPismoBannerRetriever,
            giftRecipientBannerRetriever
        )
    }

    /**
     * The manager is told first (the base class), then the banner's own action runs.
     */
    override fun onBannerInteraction(info: BannerInfo) {
        super.onBannerInteraction(info)
        when (info) {
            is BannerInfo.LocationPermission -> requestLocationPermission()
            is BannerInfo.BluetoothOff -> startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            is BannerInfo.ShippingAddress -> replacementsLauncher.launchReplacement(
                context,
                ReplacementFlow.ShippingAddress,
                ReplacementsDcsData(screen = "home", source = "banner", bannerName = "new_battery_time_premium")
            )
            is BannerInfo.ShippingAddressPismo -> replacementsLauncher.launchReplacement(
                context,
                ReplacementFlow.ShippingAddress,
                ReplacementsDcsData(screen = "home", source = "banner", bannerName = "replace_mate_battery")
            )
            else -> Unit
        }
    }

    private fun requestLocationPermission() {
        locationSystemPermissionHelper.requestLocationPermission(
            activity,
            locationSystemPermissionHelper.DefaultLocationPermissionReceiver(activity, "banner")
        )
    }
}
