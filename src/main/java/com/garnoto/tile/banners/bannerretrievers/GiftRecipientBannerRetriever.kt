/*
 * Shows the gift-recipient banner for a limited time after a stored first-activation time, and
 * supplies its own fragment and fixed analytics labels.
 */
package com.garnoto.tile.banners.bannerretrievers

import androidx.fragment.app.Fragment
import com.garnoto.tile.banners.BannerDcsData
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.banners.BannerRetriever
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.time.TileClock

class GiftRecipientBannerRetriever(
    persistenceManager: PersistenceManager,
    private val tileClock: TileClock
) : BannerRetriever {

    private val persistenceDelegate: PersistenceDelegate = persistenceManager
    private val bannerInfo = BannerInfo.GiftRecipient.instance

    override fun canShow(): Boolean {
        // 2592000000 ms is 30 days, so the banner shows while now minus the stored activation time
        // is at most that. This also holds when the difference is negative.
        return tileClock.currentTimeMillis() - persistenceDelegate.giftBannerFirstTileActivationTime <= 2592000000L
    }

    override fun createBannerFragment(): Fragment =
        GiftRecipientBannerFragment.newInstance(bannerInfo)

    override fun getBannerInfo(): BannerInfo = bannerInfo

    override fun getDcsData() = BannerDcsData("receive_as_gift", "gift")
}
