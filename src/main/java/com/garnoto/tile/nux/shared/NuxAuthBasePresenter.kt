/*
 * Base presenter for the onboarding auth screens. It holds the Facebook manager and a default
 * completion step that hides progress and then reports completion to an attached view.
 */
package com.garnoto.tile.nux.shared

import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.sociallogin.FacebookManager

abstract class NuxAuthBasePresenter<T : NuxAuthView> constructor(@JvmField val facebookManager: FacebookManager) : BaseMvpPresenter<T>() {

    open fun onAuthFinished() {
        view?.hideProgress()
        view?.onAuthComplete()
    }
}
