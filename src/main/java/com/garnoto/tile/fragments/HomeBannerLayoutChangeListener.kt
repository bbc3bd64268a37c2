/*
 * Whenever the watched view is laid out again, looks up its bannerRoot child and passes it to the
 * fragment's interaction listener, if one is set.
 */
package com.garnoto.tile.fragments

import android.view.View
import com.garnoto.tile.R

class HomeBannerLayoutChangeListener(
    private val view: View,
    private val fragment: HomeBannerControllerFragment
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view.findViewById<View>(R.id.bannerRoot).let { fragment.interactionListener?.onBannerViewChanged(it) }
    }
}
