/*
 * The contract between the node-edit screen and whatever drives it, made up only of commands the
 * view carries out. It shows dialogs and errors, toggles rows and buttons, and passes long-running
 * work such as reset, activation and saving on to the view. None of these methods returns a value,
 * so any result comes back through later calls or through a listener.
 */
package com.garnoto.tile.peltedor.v1.edit

import com.garnoto.tile.presenters.BaseMvpView
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.network.GenericCallListener

interface EditNodeView : BaseMvpView {
    /**
     * The default volume choices (EditNodePresenterRunnable 0 via postactivation ActionRunnable 4).
     */
    fun showOptions(stringOptions: Array<Int>)
    /**
     * EditNodePresenterRunnable 1: the hide request ended with onSuccess.
     */
    fun showEditSuccess()
    /**
     * EditNodeVolumeRunnable 1: the default volume was saved.
     */
    fun showNameError(name: String?)
    fun finishEditing()
    fun showNetworkError()
    fun setSoundEnabled(enabled: Boolean)
    fun showDeleteDialog()
    fun setProtectStatus(status: Tile.ProtectStatus)
    /**
     * Options arrive one at a time, so a caller adds each EditNodeDevOption separately rather than
     * replacing a list.
     */
    fun addDevOption(option: EditNodeDevOption)
    /**
     * EditNodePresenterRunnable 2: the hide request failed with onError (no network).
     */
    fun hideProgress()
    /**
     * Hides the loading layout before the screen is set up again (EditNodeRunnable 4).
     */
    fun refreshView()

    /*
     * The screen's commands as EditNodeFragment carries them out.
     */
    fun setSubscriptionVisible(visible: Boolean)
    fun setSubscriptionText(stringId: Int)
    fun setBasicProtectionVisible(visible: Boolean)
    /**
     * All four regulatory values are nullable, so an implementation must accept any of them
     * missing.
     */
    fun showRegulatoryInfo(fcc: String?, ic: String?, model: String?, ncc: String?)
    fun clearFocusable()
    fun showProgress()
    fun changePhoto()
    fun dismissChangePhotoDialog()
    fun dismissChangeCategoryDialog()
    fun showHideFailed()
    fun showArchetypeList()
    fun showEditFailed()
    fun changeDefaultVolumeText(volume: String)
    fun showDefaultVolumeOptions(options: Array<Int>)
    fun showChangeCategoryDialog()
    fun showChangePhotoDialog()
    fun disableResetButton()
    fun disableHideButton()
    fun disableTransferButton()
    fun disableReplaceButton()
    fun disableChangePhoto()
    fun showResetDialog()
    fun showLockedResetDialog()
    /**
     * Only the node id and the coverage flag are passed, so the view has to start the reset flow
     * itself. Success is reported back through onResetSuccess.
     */
    fun startDeviceReset(nodeId: String, coverage: Boolean)
    fun showRemoveFailed(error: String?)
    fun onResetSuccess()
    fun onRemoveSuccess()
    fun launchBasicProtection(nodeId: String)
    fun showHideDialog()
    fun dismissHideDialog()
    fun setResetText(textResId: Int)
    fun setDisownVisible(disowningAllowed: Boolean)
    fun setReplaceVisible(replaceAllowed: Boolean)
    fun setTransferVisible(transferAllowed: Boolean)
    fun setActionsVisible(visible: Boolean)
    fun setChangePhotoVisible(visible: Boolean)
    fun setActivateMissingVisible(visible: Boolean)
    fun setResetVisible(visible: Boolean)
    fun showInEligibleReimbursementDialog()
    /**
     * Unlike groupId, nodeId may be null here.
     */
    fun startActivateMissing(nodeId: String?, groupId: String)
    /**
     * The save outcome comes back through the given GenericCallListener, because this method
     * returns nothing.
     */
    fun saveChanges(listener: GenericCallListener)
}
