/*
 * Shows the notifications-permission banner unless the permission is granted and one named channel
 * is also enabled. It sends no analytics data.
 */
package com.garnoto.tile.banners.bannerretrievers

import com.garnoto.tile.banners.BannerDcsData
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.banners.BannerRetriever
import com.pelsaza.core.permissions.PostNotificationsPermissionHelper

class PostNotificationsPermissionBannerRetriever(
    private val permissionHelper: PostNotificationsPermissionHelper
) : BannerRetriever {

    override fun canShow(): Boolean {
        with(permissionHelper) {
            // Only importance above 0 counts as enabled. For example, a granted permission with
            // that channel at importance 0 still shows the banner.
            return !(isPermissionGranted() &&
                notificationManager.getNotificationChannel("no_sound_smart_alerts_channel_id").importance > 0)
        }
    }

    override fun getBannerInfo(): BannerInfo = BannerInfo.PostNotificationsPermission.instance

    override fun getDcsData(): BannerDcsData? = null
}
