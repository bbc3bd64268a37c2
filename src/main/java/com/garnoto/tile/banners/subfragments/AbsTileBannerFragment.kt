/*
 * Base for banner fragments: during creation it reads the banner info from the fragment arguments
 * and takes the parent fragment as its interaction listener. Three lazily built click listeners
 * forward dismiss, tap and action events together with that banner info. Subclasses attach these
 * listeners to their own views.
 */
package com.garnoto.tile.banners.subfragments

import android.os.Bundle
import android.view.View

import com.garnoto.tile.banners.BannerInfo
import com.garnoto.tile.banners.BasicBannerTileInteractionListener
import com.garnoto.tile.fragments.BaseFragment

abstract class AbsTileBannerFragment<out T : BannerInfo> : BaseFragment() {

    lateinit var bannerInfo: @UnsafeVariance T
    var bannerListener: BasicBannerTileInteractionListener? = null

    /**
     * Each lambda reads bannerListener when the click happens, so clicks after onDestroyView are
     * silently dropped.
     */
    protected val closeClickListener: View.OnClickListener by lazy {
        View.OnClickListener { bannerListener?.onBannerDismiss(bannerInfo) }
    }
    protected val bannerClickListener: View.OnClickListener by lazy {
        View.OnClickListener { bannerListener?.onBannerInteraction(bannerInfo) }
    }
    protected val actionClickListener: View.OnClickListener by lazy {
        View.OnClickListener { bannerListener?.onBannerAction(bannerInfo) }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bannerInfo = requireArguments().getParcelable("arg_banner_info")
            ?: throw IllegalArgumentException("missing argument: arg_banner_info")
        // The cast throws if there is no parent fragment or it does not implement
        // BasicBannerTileInteractionListener.
        bannerListener = parentFragment as BasicBannerTileInteractionListener
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Once this is cleared, the listener lambdas do nothing until onCreate assigns it again.
        bannerListener = null
    }
}
