/*
 * Marker view for the not-available screen, adding nothing to BaseMvpView.
 */
package com.garnoto.tile.lir

import com.garnoto.tile.presenters.BaseMvpView

interface LirInEligibleRegistrationView : BaseMvpView
