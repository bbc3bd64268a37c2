package com.garnoto.tile.nux.intro

import com.garnoto.tile.navigation.BaseNavigationHost

/**
 * Screens the intro navigator asks its host to open.
 */
interface NuxIntroNavigatorHost : BaseNavigationHost {

    fun showSignIn()

    fun showGetStarted()
}
