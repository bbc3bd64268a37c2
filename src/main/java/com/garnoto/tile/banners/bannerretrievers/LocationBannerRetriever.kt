/*
 * Decides whether the location-permission banner shows and keeps its text in step with the current
 * location mode. canShow stores the mode in the shared LocationPermissionBannerInfo object and
 * swaps the title, body and action strings when the mode changes. As a result, getBannerInfo and
 * the fragment from createBannerFragment see the text set by the latest canShow.
 */
package com.garnoto.tile.banners.bannerretrievers

import android.content.Context
import androidx.fragment.app.Fragment
import com.garnoto.tile.R
import com.garnoto.tile.banners.BannerDcsData
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.banners.BannerRetriever
import com.garnoto.tile.tag.TagManager
import com.garnoto.tile.tag.TagManagerImpl
import com.pelsaza.utils.GeneralUtils
import com.pelsaza.utils.common.LocationPermissionHelper
import com.pelsaza.utils.common.LocationPermissionHelperImpl

class LocationBannerRetriever(
    context: Context,
    tagManager: TagManagerImpl,
    locationPermissionHelper: LocationPermissionHelperImpl
) : BannerRetriever{

    private val tagManager: TagManager = tagManager
    private val locationPermissionHelper: LocationPermissionHelperImpl = locationPermissionHelper
    /**
     * A singleton object, so every retriever and fragment shares the fields that canShow writes.
     */
    private val bannerInfo = LocationPermissionBannerInfo

    override fun canShow(): Boolean {
        if (tagManager.isTagRinging()) return false

        val location = locationPermissionHelper.locationMode
        val badgeIconId = bannerInfo.badgeIconId
        // badgeIconId holds the last mode seen. For example, a first call with mode 2 finds null
        // and sets the precise-location strings, and a later call with mode 2 skips the update.
        if (badgeIconId == null || location != badgeIconId) {
            bannerInfo.badgeIconId = location
            if (location == 2) {
                bannerInfo.titleStringId = R.string.obj_details_banner_precise_location_permission_title
                bannerInfo.bodyStringId = R.string.obj_details_banner_precise_location_permission_body
                bannerInfo.actionStringId = R.string.obj_details_banner_precise_location_action
            } else {
                bannerInfo.titleStringId = R.string.obj_details_banner_location_permission_title
                GeneralUtils.getRandom()
                bannerInfo.bodyStringId = R.string.location_permission_explanation_always_allow
                bannerInfo.actionStringId = R.string.obj_details_banner_location_action
            }
        }
        // Mode 4 hides the banner, although the fields above are still updated for it.
        return location != 4
    }

    override fun createBannerFragment(): Fragment =
        LocationPermissionBannerFragment.newInstance(bannerInfo)

    override fun getBannerInfo(): BannerInfo = bannerInfo

    override fun getDcsData() = BannerDcsData("location_access_needed", "location")
}
