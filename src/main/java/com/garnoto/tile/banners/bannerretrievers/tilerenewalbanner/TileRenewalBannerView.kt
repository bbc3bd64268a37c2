/*
 * Declares what the renewal banner's view must do: show the message and count, set the colour,
 * swap panels and forward clicks.
 */
package com.garnoto.tile.banners.bannerretrievers.tilerenewalbanner

import android.view.View
import com.garnoto.tile.presenters.BaseMvpView

interface TileRenewalBannerView : BaseMvpView {
        fun onDismissClicked(view: View)
        fun onRetileClicked(view: View)
        fun showRenewalMessage(message: String, count: Int)
        fun setBannerBackgroundColor(colorRes: Int)
        fun updateDismissVisibility()
    }
