package com.garnoto.tile.replacements

import com.pelsaza.mvx.BaseLifecyclePresenter

/**
 * The view type is Any, so no view contract is checked at compile time.
 */
abstract class ShippingAddressPresenter :
    BaseLifecyclePresenter<Any>()
