/*
 * Sign-up screen contract on top of NuxAuthView: form, loading, success.
 */
package com.garnoto.tile.nux.signup

import com.garnoto.tile.nux.shared.NuxAuthView

interface NuxSignUpView : NuxAuthView {
    fun showSignUpForm()
    fun hideLoading()
    fun showSignUpSuccess(email: String)
}
