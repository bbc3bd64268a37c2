/*
 * Declares what the find screen displays: proximity, volume, ringing, stopped and disconnected
 * states, and control enablement.
 */
package com.garnoto.tile.peltedor

import com.garnoto.tile.presenters.BaseMvpView
import com.pelsaza.android.ble.proximity.ProximityStateEvent

interface DetailsFindView : BaseMvpView {
    fun showProximity(proximityStateEvent: ProximityStateEvent)
    fun hideProximity()
    fun showProgress()
    /**
     * The presenter records this volume in the ring result on dismiss.
     */
    fun getVolume(): String
    fun showVolumeLabel(label: String)
    fun showVolumeUpdating()
    fun showRingStopped()
    fun showDisconnectedState()
    fun setControlsEnabled(find: Boolean, needsShow: Boolean)
    fun setRingControls(find: Boolean, needsShow: Boolean)
    fun setRingingState(isPhoneTrackerTile: Boolean, needsShow: Boolean)
    fun setRssiVisible(needsShow: Boolean)
}
