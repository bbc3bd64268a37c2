package com.garnoto.tile.peltedor

import com.garnoto.tile.contacttheowner.ContactOwnerFlow
import com.garnoto.tile.contacttheowner.CtoSource

/**
 * Navigation targets reached from the details screen. Most take the tile id they act on.
 */
interface PelteDorDispatcher {
    fun openFeedback(tileId: String)
    fun openHelp()
    fun openWebLink(url: String)
    fun openSupport(tileId: String)
    fun openRingtone(tileId: String)
    fun openShareTile(tileId: String)
    fun openNameEditor(tileId: String)
    fun openShareDialog(tileId: String)
    fun openSmartAlerts()
    fun openBatteryInfo()
    fun openPurchase()
    fun openRingTile()
    fun openDeleteTile()
    fun openFindYourPhone()
    fun openMoreOptions()
    fun openSharing()
    fun openAlertsSettings(tileId: String)
    fun openTileSettings(tileId: String)
    fun openLocationUpdate()
    fun openAccessory()
    fun openLocationHistory()
    fun openTimestampDetails(lastSeenTimestamp: Long)
    fun contactOwner(flow: ContactOwnerFlow, source: CtoSource)
}
