/*
 * Supplies the motion banner to the banner system. It reports fixed banner info and fixed
 * analytics labels, and it builds a new MotionBannerFragment on each request. The banner is
 * enabled only when the motion permission is missing and the motion-transition feature is on.
 */
package com.garnoto.tile.banners.bannerretrievers

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import com.garnoto.tile.banners.BannerDcsData
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.banners.BannerRetriever
import com.garnoto.tile.banners.subfragments.MotionBannerFragment
import com.garnoto.tile.leftbehind.common.SmartAlertImprovementsFeatureManager
import com.garnoto.tile.location.motion.ActivityRecognitionPermissionHelper

class MotionBannerRetriever (
    @JvmField val permissionHelper: ActivityRecognitionPermissionHelper,
    @JvmField val smartAlertImprovementsFeatureManager: SmartAlertImprovementsFeatureManager
) : BannerRetriever {

    @JvmField
    val motionBannerInfo = BannerInfo.Motion

    override fun getBannerInfo(): BannerInfo = motionBannerInfo

    override fun getDcsData() = BannerDcsData("motion", "motion")

    /**
     * Both conditions must hold, so the banner stays hidden once the permission is granted or
     * while the feature is off.
     */
    @SuppressLint("NewApi")
    override fun isEnabled(): Boolean = !permissionHelper.hasMotionPermission() &&
            smartAlertImprovementsFeatureManager.isMotionTransitionEnabled()

    /**
     * Each call constructs a new fragment instance rather than reusing one.
     */
    override fun createFragment(): Fragment = MotionBannerFragment()
}
