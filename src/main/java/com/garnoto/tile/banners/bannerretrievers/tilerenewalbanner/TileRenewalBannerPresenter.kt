/*
 * Turns renewal updates into banner content and click handling for the renewal banner view. As the
 * listener the fragment registers with the observer, it receives updateBanner, which picks the
 * background colour and builds the message from plural resources for the warning level. It then
 * pushes the message, the count and the panel visibility to the view. Banner clicks go through
 * PresenterClickListener instances bound to this presenter, and handleButtonClick records the
 * chosen dismiss period on info before forwarding the click. Both info and the observer
 * registration last until onDetach clears them.
 */
package com.garnoto.tile.banners.bannerretrievers.tilerenewalbanner

import android.content.Context
import android.view.View
import clicklisteners.PresenterClickListener
import com.garnoto.tile.R
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.listeners.TilesRenewalUIListener
import com.garnoto.tile.managers.TilesRenewalBannerManager
import com.garnoto.tile.managers.TilesRenewalManager.RenewalBannerLevel
import com.garnoto.tile.managers.TilesRenewalObserver
import com.pelsaza.mvx.BaseLifecyclePresenter
import javax.inject.Inject

class TileRenewalBannerPresenter @Inject constructor(
    val context: Context,
    val observer: TilesRenewalObserver,
    val tilesRenewalBannerManager: TilesRenewalBannerManager,
) : BaseLifecyclePresenter<TileRenewalBannerView>(), TilesRenewalUIListener {

    /**
     * Read by the view's updateDismissVisibility: true shows the dismiss panel and hides the
     * banner; onBannerHidden resets it.
     */
    var dismissVisible = false
    var info: BannerInfo.RenewalTile? = null

    // The index selects which of this presenter's click actions the listener runs.
    val oneDayClickListener: View.OnClickListener = PresenterClickListener(this, 2)

    val thirtyDaysClickListener: View.OnClickListener = PresenterClickListener(this, 3)

    val closeClickListener: View.OnClickListener = PresenterClickListener(this, 0)

    val dismissClickListener: View.OnClickListener = PresenterClickListener(this, 1)

    override fun onRenewClicked() {
        tilesRenewalBannerManager.delegate.bannerActionClicked()
    }

    override fun onBannerHidden() {
        dismissVisible = false
        view?.updateDismissVisibility()
    }

    fun handleButtonClick(view: View, period: Int) {
        // When info is null, before the fragment sets it or after onDetach, the period is dropped
        // but the view is still notified.
        info?.dismissPeriod = period
        this.view?.onDismissClicked(view)
    }

    override fun updateBanner(
        isOutOfPower: Boolean,
        numExpiringTiles: Int,
        bannerLevel: RenewalBannerLevel
    ) {
        view?.setBannerBackgroundColor(
            if (isOutOfPower) R.color.obj_details_banner_alert
            else R.color.renewal_orange
        )

        // Example: 3 tiles at ONE_MONTH_WARNING give the quantity-3 form of
        // number_of_renewal_tiles followed by the quantity-3 form of renewals_please_click, with
        // count 3; at ONE_DAY_WARNING the count stays 0.
        val resources = context.resources
        val pleaseClick = resources.getQuantityString(
            R.plurals.renewals_please_click,
            numExpiringTiles
        )

        var message: String? = null
        var count = 0

        when (bannerLevel) {
            RenewalBannerLevel.ONE_DAY_WARNING -> {
                message = resources.getString(R.string.eligible_for_retile) +
                    pleaseClick
            }
            RenewalBannerLevel.ONE_MONTH_WARNING -> {
                message = resources.getQuantityString(
                    R.plurals.number_of_renewal_tiles,
                    numExpiringTiles
                ) + pleaseClick
                count = numExpiringTiles
            }
            RenewalBannerLevel.ONE_WEEK_WARNING -> {
                message = resources.getQuantityString(
                    R.plurals.number_of_renewal_tiles_post_zero,
                    numExpiringTiles
                ) + pleaseClick
                count = numExpiringTiles
            }
            RenewalBannerLevel.ALL_OUT_OF_POWER -> {
                message = resources.getQuantityString(
                    R.plurals.number_of_renewal_tiles_all_out_of_power,
                    numExpiringTiles
                ) + pleaseClick
                count = numExpiringTiles
            }
        }
        // If no branch set a message, the view keeps its previous text and count but still
        // refreshes the dismiss panel.
        if (message != null) {
            view?.showRenewalMessage(message, count)
        }
        view?.updateDismissVisibility()
    }

    override fun onDetach() {
        observer.unregisterListener(this)
        info = null
    }
}
