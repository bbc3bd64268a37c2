/*
 * Callbacks a host receives on sign-up success and back navigation.
 */
package com.garnoto.tile.nux.signup

interface NuxSignUpFragmentInteractionListener {
    fun onSignUpSuccess(email: String)
    fun onBackNavigated()
    fun onBackPressed()
}
