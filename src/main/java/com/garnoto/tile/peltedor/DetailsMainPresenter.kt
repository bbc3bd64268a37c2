/*
 * Declares the contract for the details screen's presenter: it is bound to a DetailsMainView's
 * lifecycle, and its subclasses handle clock ticks, closing, map taps, messages and opening
 * contact-the-owner.
 */
package com.garnoto.tile.peltedor

import com.garnoto.tile.contacttheowner.ContactOwnerFlow
import com.garnoto.tile.contacttheowner.CtoSource
import com.pelsaza.android.time.TileClock
import com.pelsaza.mvx.BaseLifecyclePresenter

abstract class DetailsMainPresenter : BaseLifecyclePresenter<DetailsMainView>() {
    abstract fun onClockTick(clock: TileClock?, tileId: String)
    abstract fun onDetailsClosed()
    abstract fun onMapTapped()
    abstract fun displayMessage(message: String?)
    abstract fun openContactOwner(flow: ContactOwnerFlow?, source: CtoSource?)
}
