package com.garnoto.tile.managers

import android.view.View
import com.garnoto.tile.responsibilities.TileBannerController
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.nux.activation.NuxLauncher
import com.garnoto.tile.responsibilities.TilesRenewalBannerDelegate
import com.garnoto.tile.responsibilities.TilesRenewalDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.time.TileClock
import java.util.concurrent.TimeUnit

/**
 * Decides whether the renewal banner shows (tiles to renew, and no dismissal still running),
 * records its impressions and clicks, and opens the renewals screen from it.
 */
class TilesRenewalBannerManager(
    private val tilesRenewalDelegate: TilesRenewalDelegate,
    private val tileClock: TileClock,
    persistenceManager: PersistenceDelegate,
    private val tileEventAnalyticsDelegate: TileEventAnalyticsDelegate,
    private val nuxLauncher: NuxLauncher
) : TilesRenewalBannerDelegate {
    /**
     * The manager is kept only through its PersistenceDelegate interface.
     */
    private val persistenceDelegate: PersistenceDelegate = persistenceManager

    private var bannerController: TileBannerController? = null
    private var isDismissUiShown = false

    /** Records each time the renewal banner is shown. */
    val bannerTracker = BannerTracker()

    /** Records a tap on the banner's action. */
    val delegate: BannerActionDelegate = object : BannerActionDelegate {
        override fun bannerActionClicked() {
            tileEventAnalyticsDelegate.onRenewalsLaunched()
        }
    }

    val isSkuTileBannerVisible: Boolean
        get() = tileClock.currentTimeMillis() >= persistenceDelegate.nextTimeToAllowRenewalsBanner &&
            tilesRenewalDelegate.hasTilesToRenew()

    override fun attachRenewalBanner(bannerController: TileBannerController) {
        this.bannerController = bannerController
    }

    override fun detachRenewalBanner(bannerController: TileBannerController) {
        if (this.bannerController === bannerController) {
            this.bannerController = null
        }
    }

    override fun shouldShowRenewalBanner(): Boolean = isDismissUiShown

    /**
     * Called from the banner's click with the screen source: opens the renewals screen.
     */
    override fun setRenewalText(text: String) {
        delegate.bannerActionClicked()
        val context = (bannerController as? View)?.context ?: return
        nuxLauncher.launchRenewals(context, "", text)
    }

    /**
     * Hides the banner for the given number of days.
     */
    override fun setRenewalDaysRemaining(daysRemaining: Int) {
        persistenceDelegate.nextTimeToAllowRenewalsBanner =
            tileClock.currentTimeMillis() + TimeUnit.DAYS.toMillis(daysRemaining.toLong())
    }

    override fun isRenewalBannerShown(): Boolean = isSkuTileBannerVisible

    /**
     * Runs on each pass that shows the banner: counts the impression.
     */
    override fun dismissRenewalBanner() {
        bannerTracker.onBannerShown()
    }

    override fun setRenewalBannerEnabled(isEnabled: Boolean) {
        isDismissUiShown = isEnabled
    }

    interface BannerActionDelegate {
        fun bannerActionClicked()
    }

    inner class BannerTracker {
        fun onBannerShown() {
            tileEventAnalyticsDelegate.trackReplaceTileBanner()
        }
    }
}
