/*
 * Alternative auth view contract that shows messages by resource id and toggles input and progress
 * through boolean setters. Its other callbacks default to doing nothing.
 */
package com.garnoto.tile.nux.shared

import com.garnoto.tile.presenters.BaseMvpView

interface NuxAuthView2 : BaseMvpView {
    fun showMessage(userFacingRes: Int)

    fun setInputEnabled(isEnabled: Boolean)

    fun setProgressVisible(isVisible: Boolean)

    fun onAuthComplete() {}

    fun setEnabledState(isEnabled: Boolean) {}

    fun onVisibilityChanged(isVisible: Boolean) {}
}
