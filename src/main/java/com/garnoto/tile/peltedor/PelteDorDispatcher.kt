package com.garnoto.tile.peltedor

import com.garnoto.tile.contacttheowner.ContactOwnerFlow
import com.garnoto.tile.contacttheowner.CtoSource

/**
 * Navigation targets reached from the details screen, as PelteDorActivity handles them. Most take
 * the tile id (or the id of the view that asked) they act on.
 */
interface PelteDorDispatcher {
    fun openHelp()
    fun openSupport(originId: String?)
    fun openRingtone(tileUuid: String?)
    fun openRingtoneSetup()
    fun openShareTile(originId: String?)
    fun openNameEditor(tileId: String?)
    fun openShareDialog(originId: String?)
    fun openSmartAlerts()
    fun openBatteryInfo()
    fun openPurchase()
    fun openFindYourPhone()
    fun openMoreOptions()
    fun openAlertsSettings(tileUuid: String?)
    fun openTileSettings(tileId: String?)
    fun openAccessory()
    fun openLocationHistory()
    fun openTimestampDetails(value: Long)
    fun openViewerSupport()
    fun openTipsToFindTile()
    fun openContactTheOwner(flow: ContactOwnerFlow, source: CtoSource)
    fun onScreenOpened(tileId: String?)
    fun onSettingsOpened(tileId: String?)
    fun closeScreen()
}
