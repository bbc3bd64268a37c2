/*
 * Shows the post-notifications permission banner in the separation alert activity's banner
 * container. The activity adds, shows and hides this fragment by its tag. The base class collects
 * banners from the list of retrievers returned here, which holds a single retriever. Clicking a
 * banner or dismissing it first updates the banner manager and then requests the notification
 * permission, but only if the banner is of the permission type.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui

import android.content.Context
import android.view.View
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.banners.BannerRetriever
import com.garnoto.tile.banners.bannerretrievers.PostNotificationsPermissionBannerRetriever
import com.pelsaza.core.permissions.PostNotificationsPermissionHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SeparationAlertsBannerControllerFragment : Hilt_SeparationAlertsBannerControllerFragment() {

    companion object {
        /**
         * The activity looks up an existing instance by this class name before deciding whether to
         * add a new one.
         */
        val fragmentTag = SeparationAlertsBannerControllerFragment::class.java.name
    }

    @Inject
    lateinit var postNotificationsPermissionBannerRetriever: PostNotificationsPermissionBannerRetriever

    @Inject
    lateinit var postNotificationsPermissionHelper: PostNotificationsPermissionHelper

    /**
     * Returns a new list on each call, holding only the permission retriever.
     */
    override fun getBannerRetrievers(context: Context): MutableList<BannerRetriever> {
        return mutableListOf(
            postNotificationsPermissionBannerRetriever
        )
    }

    /**
     * Records the click first, then asks for the permission.
     */
    override fun onBannerInteraction(bannerInfo: BannerInfo) {
        bannerManager.onBannerClicked(bannerInfo)
        handlePostNotificationsPermission(bannerInfo)
    }

    /**
     * Dismissing the banner also triggers the permission request, after the dismissal has been
     * recorded.
     */
    override fun onBannerDismiss(bannerInfo: BannerInfo) {
        bannerManager.dismissBanner(bannerInfo)
        handlePostNotificationsPermission(bannerInfo)
    }

    /**
     * The base class binds the banner manager to this view once it is created; the banner needs
     * no other setup.
     */
    override fun setupView(view: View) {
    }

    /**
     * Other banner types are ignored. requireContext throws if the fragment is not attached.
     */
    fun handlePostNotificationsPermission(bannerInfo: BannerInfo) {
        if (bannerInfo is BannerInfo.PostNotificationsPermission) {
            postNotificationsPermissionHelper.requestPermission(requireContext())
        }
    }

}
