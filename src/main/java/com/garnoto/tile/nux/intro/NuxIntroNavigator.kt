package com.garnoto.tile.nux.intro

import com.garnoto.tile.navigation.BaseNavigationController

/**
 * Forwards the intro's sign-in and get-started actions to its host; nothing happens while host is
 * null.
 */
class NuxIntroNavigator : BaseNavigationController<NuxIntroNavigatorHost>() {

    fun showSignIn() {
        host?.showSignIn()
    }

    fun showGetStarted() {
        host?.showGetStarted()
    }
}
