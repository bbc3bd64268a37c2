/*
 * Offers the earbud-activation banner when the true-wireless assembly helper finds an earbud to
 * activate for the tile currently held in the subject.
 */
package com.garnoto.tile.banners.bannerretrievers

import com.garnoto.tile.banners.BannerDcsData
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.banners.BannerRetriever
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper
import com.pelsaza.android.data.table.Tile

import io.reactivex.subjects.BehaviorSubject

class TwhActivateEarbudBannerRetriever(
    private val tileSubject: BehaviorSubject<Tile>,
    private val trueWirelessAssemblyHelper: TrueWirelessAssemblyHelper
) : BannerRetriever {

    private val banner = BannerInfo.TwhActivateEarbud.instance

    override fun canShow(): Boolean {
        // The subject's value is null until it has emitted, so tileId can be null and is handed to
        // the helper as is.
        val tileId = tileSubject.value?.id

        val pairingData = trueWirelessAssemblyHelper.getEarbudToActivate(tileId)
        // Only whether pairing data exists matters; its contents are discarded.
        return pairingData != null
    }

    override fun getBannerInfo(): BannerInfo = banner

    override fun getDcsData() = BannerDcsData("activate_earbud", "activate_earbud")
}
