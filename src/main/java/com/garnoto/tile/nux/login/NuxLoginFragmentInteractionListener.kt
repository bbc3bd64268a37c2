package com.garnoto.tile.nux.login

import com.garnoto.tile.views.DynamicActionBarView

/**
 * What the sign-in fragments ask of their host activity.
 */
interface NuxLoginFragmentInteractionListener {
    fun showEnterCredsFragment()

    fun showForgotPasswordFragment()

    fun getActionBarView(): DynamicActionBarView

    fun onBackPressed()

    fun getSignInTitle(): String

    fun launchPermissionsFlow()
}
