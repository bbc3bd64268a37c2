package com.garnoto.tile.transfertile

import com.garnoto.tile.presenters.BaseMvpView

/**
 * The transfer-ownership screen, as NativeTransferTilePresenter and TransferTileCallback drive it.
 */
interface NativeTransferTileView : BaseMvpView {
    fun showCoverageRemovalDialog()
    fun showEmailsDontMatchError()
    fun showOwnEmailError()
    fun showInvalidEmailError()
    fun showMessage(text: String)
    fun onTransferRequested(email: String, tileName: String)
}
