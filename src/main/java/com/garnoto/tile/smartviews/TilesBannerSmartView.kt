/*
 * Hosts the banners in one frame layout and forwards lifecycle events to them.
 * setMainActivityDelegate injects the dependencies, builds a TilesBannerManager as the delegate,
 * and adds a gift-recipient banner and a renewal banner, both hidden. Until that call, banners is
 * empty and the delegate is null, so lifecycle events do nothing. After setLifecycle registers
 * this view, pause, resume and destroy are passed to every banner. On resume the delegate decides
 * which banners become visible, and a shown banner of the first type sends a DID_SHOW_BANNER
 * analytics event.
 */
package com.garnoto.tile.smartviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.garnoto.tile.TileApplication
import com.garnoto.tile.managers.TilesBannerManager
import com.garnoto.tile.nux.activation.NuxLauncher
import com.garnoto.tile.responsibilities.AccountDelegate
import com.garnoto.tile.responsibilities.MainActivityDelegate
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.responsibilities.TilesBannerDelegate
import com.garnoto.tile.responsibilities.TilesRenewalDelegate
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeShareHelper
import com.pelsaza.core.time.DateProvider
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.time.TileClock
import javax.inject.Inject

class TilesBannerSmartView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), LifecycleObserver {

    /**
     * Filled only by setMainActivityDelegate, in the order gift then renewal. Every lifecycle
     * callback iterates this list.
     */
    private val banners = mutableListOf<BannerFrameLayout>()
    /**
     * Null until setMainActivityDelegate runs. While it is null, onResume only resumes the banners
     * and skips visibility updates and analytics.
     */
    private var bannerDelegate: TilesBannerDelegate? = null

    @Inject lateinit var tilesRenewalDelegate: TilesRenewalDelegate
    @Inject lateinit var tilesDelegate: TilesDelegate
    @Inject lateinit var accountDelegate: AccountDelegate
    @Inject lateinit var dateProvider: DateProvider
    @Inject lateinit var persistenceDelegate: PersistenceDelegate
    @Inject lateinit var tileEventAnalyticsDelegate: TileEventAnalyticsDelegate
    @Inject lateinit var nodeShareHelper: NodeShareHelper
    @Inject lateinit var nodeCache: NodeCache
    @Inject lateinit var tileClock: TileClock
    @Inject lateinit var nuxLauncher: NuxLauncher

    /**
     * If the lifecycle has already reached RESUMED, the newly added observer is brought up to that
     * state and receives ON_RESUME at once.
     */
    fun setLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroyView() {
        banners.forEach { banner ->
            banner.onDestroyBanner()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        banners.forEach { banner ->
            banner.onPauseBanner()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // Banners are resumed before the delegate decides their visibility.
        banners.forEach { banner ->
            banner.onResumeBanner()
        }
        // Visibility is decided again on every resume, so a banner the delegate no longer shows is
        // set to GONE and takes no layout space.
        bannerDelegate?.let { delegate ->
            banners.forEach { banner ->
                if (delegate.isBannerShown(banner.getBannerType())) {
                    banner.visibility = View.VISIBLE
                    // Only the first banner type (the gift banner) reports an impression
                    val bannerName: String?
                    val bannerKind: String?
                    if (banner.getBannerType().ordinal != 0) {
                        bannerName = null
                        bannerKind = null
                    } else {
                        bannerName = "receive_as_gift"
                        bannerKind = "gift"
                    }
                    // The event is sent on each resume while the banner stays shown, not once per
                    // session.
                    if (bannerName != null) {
                        val event = Dcs.createEvent("DID_SHOW_BANNER")
                        event.put("name", bannerName)
                        event.put("type", bannerKind)
                        event.send()
                    }
                } else {
                    banner.visibility = View.GONE
                }
            }
        }
    }

    fun setMainActivityDelegate(mainActivityDelegate: MainActivityDelegate) {
        // Injection happens here rather than in a constructor, so the lateinit fields are unset
        // until this call. Reading any of them earlier throws
        // UninitializedPropertyAccessException.
        TileApplication.appComponent().injectTilesBannerSmartView(this)
        // Each call builds a new manager and replaces any earlier delegate.
        bannerDelegate = TilesBannerManager(
            context.applicationContext,
            tilesDelegate,
            mainActivityDelegate,
            tilesRenewalDelegate,
            accountDelegate,
            dateProvider,
            persistenceDelegate,
            tileEventAnalyticsDelegate,
            nodeShareHelper,
            tileClock,
            nuxLauncher
        )
        // Clearing both the child views and the list first means repeated calls rebuild the two
        // banners instead of stacking duplicates.
        removeAllViews()
        banners.clear()
        bannerDelegate?.let { delegate ->
            GiftRecipientBannerSmartView(
                context,
                delegate.getGiftRecipientBannerDelegate()
            ).apply {
                tag = GiftRecipientBannerSmartView.TAG
            }.also {
                banners.add(it)
            }
            TilesRenewalSmartView(
                context,
                delegate.getRenewalBannerDelegate()
            ).apply {
                tag = TilesRenewalSmartView.TAG
            }.also {
                banners.add(it)
            }

            // Banners are added hidden, in list order. They become visible only on a later
            // onResume in which the delegate reports their type as shown.
            banners.forEach {
                it.visibility = View.GONE
                addView(it)
            }
        }
    }
}
