/*
 * MVP view contract that shows either the contact form or a confirmation for a given CtoSource.
 */
package com.garnoto.tile.contacttheowner

import com.garnoto.tile.presenters.BaseMvpView

interface ContactOwnerView : BaseMvpView {
    fun showContactForm(source: CtoSource)
    fun showConfirmation(source: CtoSource)
}
