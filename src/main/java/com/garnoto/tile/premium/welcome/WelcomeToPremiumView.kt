/*
 * Display states that WelcomeToPremiumPresenter chooses between when it binds.
 */
package com.garnoto.tile.premium.welcome

import com.garnoto.tile.presenters.BaseMvpView

interface WelcomeToPremiumView : BaseMvpView {

    fun showNoTiles()

    fun showSetupPremiumPrompt()

    fun showLirActive()
}
