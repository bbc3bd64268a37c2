package com.garnoto.tile.peltedor.v1.edit

import com.garnoto.tile.presenters.BaseMvpView
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.network.GenericCallListener

/**
 * View half of an MVP pair for editing a node. Each method is a display command, with no return
 * value.
 */
interface EditNodeView : BaseMvpView {
    fun showTitle(resId: Int)
    /**
     * Unlike showTitle, resId here is a String, not a resource Int.
     */
    fun showNodeInfo(resId: String, value: String)
    fun showDeviceName(name: String)
    fun showOptions(stringOptions: Array<Int>)
    fun showDetails(lastSeen: String, lastConnected: String, batteryLevel: String, status: String)
    fun showToast(text: String)
    fun showConfirmDialog()
    fun showEditSuccess()
    fun showRetry()
    fun hideKeyboard()
    fun showNameError(name: String)
    fun finishEditing()
    fun showNetworkError()
    fun setSoundEnabled(enabled: Boolean)
    fun showRingDialog()
    fun showDeleteDialog()
    fun showAdvanced()
    fun showHomeScreen()
    fun setProtectStatus(status: Tile.ProtectStatus)
    fun closeScreen()
    /**
     * checkable says whether the value is shown as a toggle.
     */
    fun setNodeValue(value: String, checkable: Boolean)
    fun registerCallback(listener: GenericCallListener)
    fun showPermissionDialog()
    fun showDevOptions()
    fun addDevOption(option: EditNodeDevOption)
    fun hideDevOptions()
    fun clearFields()
    fun showEmpty()
    fun showLoading()
    fun hideProgress()
    fun showDisconnectDialog()
    fun showSuccess()
    fun refreshView()
    fun showLocked()
    fun showUnsupported()
    fun setButtonEnabled(isEnabled: Boolean)
    fun setVisible(visible: Boolean)
}
