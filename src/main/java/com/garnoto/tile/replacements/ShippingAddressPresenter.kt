package com.garnoto.tile.replacements

import androidx.lifecycle.Lifecycle
import com.pelsaza.mvx.BaseLifecyclePresenter

/**
 * The shipping address screen's presenter (ShippingAddressPresenterImpl): ShippingAddressFragment
 * attaches itself, hands over what the web page posts, and asks again after a failed page.
 */
abstract class ShippingAddressPresenter :
    BaseLifecyclePresenter<ShippingAddressView>() {
    abstract fun attachView(view: ShippingAddressView, lifecycle: Lifecycle, launchedFromSettings: Boolean)
    abstract fun handleMessage(messageJson: String)
    abstract fun retry()
}
