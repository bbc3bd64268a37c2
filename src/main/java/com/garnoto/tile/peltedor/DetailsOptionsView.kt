/*
 * Sheet calls come in two kinds: on… callbacks that report what the user picked, many carrying a
 * node or tile id, and set/show/update calls through which the presenter pushes state into the
 * sheet.
 */
package com.garnoto.tile.peltedor

import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.data.table.TileDevice
import com.pelsaza.android.data.table.TileLocation

/**
 * The options sheet of the details screen, driven by a DetailsOptionsPresenter. DetailsOptionsFragment
 * implements it; the action callbacks forward to the host's PelteDorDelegate.
 */
interface DetailsOptionsView {
    fun onTileIdAction(id: String?)
    fun onTagAction()
    fun onMiscAction(id: String?)
    fun onFinish()
    fun onFindYourPhone()
    fun onChangeRingtone()
    fun onAddContactInfo(id: String?)
    fun onSelectionChanged(id: String?)
    fun onTileAction(id: String?)
    fun onTileDetailsAction(id: String?)
    /**
     * DetailsOptionsTilePresenter.enableView passes the AR enable flag and the 2D find flag from
     * ArFeatureManager here.
     */
    fun setOptionsEnabled(showArOptions: Boolean, showFindOptions: Boolean)
    fun showOutOfRangeView(nodeType: Node.NodeType)
    fun updateOptionsVisibility(showPremiumFeatures: Boolean)
    fun setLocationHistoryText(tile: Tile?)
    fun focusNodeTypeView(nodeType: Node.NodeType)
    fun setUniversalContactState(isTrueWireless: Boolean)
    /**
     * The selected tile id is required, while either side's active uuid may be null.
     */
    fun setupTwhTileSelector(selectedTileId: String, activeRightTileUuid: String?, activeLeftTileUuid: String?)
    fun hideTwhTileSelector()
    fun setLostState(isLost: Boolean, isPhoneTile: Boolean)
    fun setLastSeenLocation(snapshot: TileDevice?, tileLocation: TileLocation, address: String?)
    /**
     * Receives ShareOptionViewState.Unsharable or a Sharable with the shared-user details.
     */
    fun setShareOptionState(viewState: ShareOptionViewState)
    fun setProtectOptionState(state: ProtectOptionViewState)
    /**
     * The Completed value of the presenter's mark and unmark as lost responses is a
     * MiscOptionsViewState, the same type this takes.
     */
    fun setMiscOptionsState(state: MiscOptionsViewState)
    fun setSmartAlertsOptionState(state: SmartAlertsOptionViewState)
    fun setContactInfoMissing(missing: Boolean)
    fun resetOptions()
    fun openSmartAlerts(action: String?)
    fun onShopNowClicked()
    fun openLocationHistory(id: String?)
    fun onHelpClicked()
    fun onShareClicked()
    fun onSettingsClicked(id: String?)
    fun onGetDirections(id: String?)
    fun onSecondaryAction()
    fun onProtectClicked()
    fun doNothing()
}
