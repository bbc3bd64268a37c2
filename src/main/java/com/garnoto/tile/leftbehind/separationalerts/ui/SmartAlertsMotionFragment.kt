/*
 * Shows the motion banner and, when a motion banner is tapped, asks for the motion permission
 * through the injected helper, which hands back a dialog to show. Its view setup has a required
 * order: inject first, then start the banner presenter, then bind the host activity as the
 * listener. A layout listener then reports the banner's bottom edge to that activity whenever the
 * view lays out again.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui

import android.content.Context
import android.view.View
import com.garnoto.tile.R
import com.garnoto.tile.banners.BannerControllerFragment
import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.banners.bannerretrievers.MotionBannerRetriever
import com.garnoto.tile.location.motion.ActivityRecognitionPermissionHelper
import com.garnoto.tile.tiles.TilesListener
import javax.inject.Inject

class SmartAlertsMotionFragment : BannerControllerFragment(), TilesListener {

  /**
   * Must be implemented by the host activity, or setupView throws.
   */
  interface InteractionListener {
    fun onBannerHeightChanged(height: Int)
  }

  private var listener: InteractionListener? = null

  @Inject lateinit var motionBannerRetriever: MotionBannerRetriever
  @Inject lateinit var permissionHelper: ActivityRecognitionPermissionHelper

  override fun onBannerClick(bannerInfo: BannerInfo) {
    super.onBannerClick(bannerInfo)

    // Only motion banners lead to a permission request; the base click handling above runs for
    // every banner.
    if (bannerInfo is BannerInfo.Motion) {
      permissionHelper.requestMotionPermission(this) { permissionDialog ->
        permissionDialog.show()
      }
    }
  }

  /**
   * The base fragment shows only the banners that this single retriever supplies.
   */
  override fun getBannerRetrievers(context: Context): List<MotionBannerRetriever> =
      listOf(motionBannerRetriever)

  override fun setupView(view: View) {
    // Injection must come before anything below uses the injected members.
    activityComponent.inject(this)
    bannerPresenter.start()
    // requireNotNull throws IllegalArgumentException when the host activity does not implement
    // InteractionListener.
    listener = requireNotNull(activity as? InteractionListener)
    // Reports 0 when the view has no bannerBackground child, for example before the banner is
    // inflated.
    view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
      listener?.onBannerHeightChanged(view.findViewById<View>(R.id.bannerBackground)?.bottom ?: 0)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    val TAG: String = SmartAlertsMotionFragment::class.java.name
  }
}
