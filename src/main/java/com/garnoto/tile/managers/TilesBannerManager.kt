/*
 * Decides which one banner, if any, is shown, giving the gift-recipient banner priority over the
 * renewal banner. It builds one TilesRenewalBannerManager and one GiftRecipientBannerManager from
 * the constructor's delegates. It hands them out through the TilesBannerDelegate getters, and
 * isBannerShown combines their eligibility checks.
 */
package com.garnoto.tile.managers

import android.content.Context
import com.garnoto.tile.responsibilities.AccountDelegate
import com.garnoto.tile.responsibilities.GiftRecipientBannerDelegate
import com.garnoto.tile.responsibilities.MainActivityDelegate
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.responsibilities.TilesBannerDelegate
import com.garnoto.tile.responsibilities.TilesRenewalBannerDelegate
import com.garnoto.tile.responsibilities.TilesRenewalDelegate
import com.garnoto.tile.nux.activation.NuxLauncher
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.truewireless.NodeShareHelper
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.core.time.DateProvider

class TilesBannerManager(
    context: Context?,
    tilesDelegate: TilesDelegate,
    mainActivityDelegate: MainActivityDelegate?,
    tilesRenewalDelegate: TilesRenewalDelegate,
    accountDelegate: AccountDelegate,
    dateProvider: DateProvider,
    persistenceDelegate: PersistenceDelegate,
    tileEventAnalyticsDelegate: TileEventAnalyticsDelegate,
    nodeShareHelper: NodeShareHelper,
    tileClock: TileClock,
    nuxLauncher: NuxLauncher
) : TilesBannerDelegate {

    /**
     * Built once per manager and returned by getRenewalBannerDelegate, so callers get the same
     * instance that isBannerShown queries.
     */
    val tilesRenewalBannerManager: TilesRenewalBannerManager = TilesRenewalBannerManager(
        tilesRenewalDelegate,
        tileClock,
        persistenceDelegate,
        tileEventAnalyticsDelegate,
        nuxLauncher
    )

    val giftRecipientBannerManager: GiftRecipientBannerManager =
        GiftRecipientBannerManager(accountDelegate, persistenceDelegate, nodeShareHelper, dateProvider)

    override fun getRenewalBannerDelegate(): TilesRenewalBannerDelegate = tilesRenewalBannerManager

    override fun getGiftRecipientBannerDelegate(): GiftRecipientBannerDelegate = giftRecipientBannerManager

    /**
     * Exactly one BannerType gets true on each call. For example, gift eligible with the renewal
     * banner visible gives true only for GIFT_RECIPIENT, and neither gives true only for NONE.
     */
    override fun isBannerShown(bannerType: BannerType): Boolean {
        val showGiftReceiptBannerOnMap = giftRecipientBannerManager.isGiftRecipientBannerEligible()
        // The && short-circuits, so renewal visibility is not read when the gift banner wins.
        val showRenewalsBanner = !showGiftReceiptBannerOnMap && tilesRenewalBannerManager.isSkuTileBannerVisible

        return when {
            showGiftReceiptBannerOnMap -> bannerType == BannerType.GIFT_RECIPIENT
            showRenewalsBanner -> bannerType == BannerType.RENEWALS
            else -> bannerType == BannerType.NONE
        }
    }

    enum class BannerType {
        GIFT_RECIPIENT, RENEWALS, NONE
    }
}
