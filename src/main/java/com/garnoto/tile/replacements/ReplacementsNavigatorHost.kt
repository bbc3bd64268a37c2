/*
 * Lists the callbacks a screen implements so that ReplacementsNavigator can forward replacement,
 * shipping-address and banner actions to it.
 */
package com.garnoto.tile.replacements

import com.pelsaza.core.navigation.BaseNavigationHost

interface ReplacementsNavigatorHost : BaseNavigationHost {
    fun openReplacementScreen(fragmentConfig: ReplacementsFragmentConfig, dcsData: ReplacementsDcsData)
    fun closeReplacementScreen()
    fun openShippingAddressScreen(fragmentConfig: ReplacementsFragmentConfig, dcsData: ReplacementsDcsData)
    fun onBannerAction(dcsData: ReplacementsDcsData)
}
