/*
 * Shows the nearby-device permission banner when no tag is ringing and that permission is not yet
 * handled, with a shared banner instance and fixed analytics labels.
 */
package com.garnoto.tile.banners.bannerretrievers

import com.garnoto.tile.banners.BannerDcsData
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.banners.BannerRetriever
import com.garnoto.tile.tag.TagManager
import com.garnoto.tile.tag.TagManagerImpl
import com.pelsaza.core.permissions.NearbyDevicePermissionHelper

class NearbyDevicePermissionBannerRetriever(
    private val nearbyDevicePermissionHelper: NearbyDevicePermissionHelper,
    tagManager: TagManagerImpl
): BannerRetriever {

    private val tagManager: TagManager = tagManager
    private val bannerInfo = BannerInfo.NearbyDevicePermission.instance

    override fun canShow(): Boolean {
        // This is the opposite permission condition to the Bluetooth-off banner, so those two
        // banners never both pass.
        return !tagManager.isTagRinging() && !nearbyDevicePermissionHelper.isNearbyPermissionHandled
    }

    override fun getBannerInfo(): BannerInfo = bannerInfo

    override fun getDcsData() = BannerDcsData("nearby_devices_needed", "nearby_devices")
}
