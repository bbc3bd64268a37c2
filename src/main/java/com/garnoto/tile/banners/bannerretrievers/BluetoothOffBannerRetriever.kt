/*
 * Shows the Bluetooth-off banner when no tag is ringing, the nearby-device permission is handled
 * and Bluetooth is off, using a shared banner instance and a fixed pair of analytics labels.
 */
package com.garnoto.tile.banners.bannerretrievers

import com.garnoto.tile.banners.BannerDcsData
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.banners.BannerRetriever
import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.tag.TagManager
import com.garnoto.tile.tag.TagManagerImpl
import com.pelsaza.core.permissions.NearbyDevicePermissionHelper

class BluetoothOffBannerRetriever(
    private val nearbyDevicePermissionHelper: NearbyDevicePermissionHelper,
    private val bleAccessHelper: BleAccessHelper,
    tagManager: TagManagerImpl
) : BannerRetriever {

    private val tagManager: TagManager = tagManager
    private val bannerInfo = BannerInfo.BluetoothOff.instance

    override fun canShow(): Boolean {
        // This check needs isNearbyPermissionHandled true, while the nearby-device permission
        // banner needs it false, so those two banners never pass at the same time.
        return !tagManager.isTagRinging() && nearbyDevicePermissionHelper.isNearbyPermissionHandled &&
            !bleAccessHelper.isBluetoothEnabled()
    }

    override fun getBannerInfo(): BannerInfo = bannerInfo

    override fun getDcsData() = BannerDcsData("bluetooth_off", "bluetooth_off")
}
