/*
 * Turns the result of a transfer request into calls on the presenter's current view. Success
 * forwards the email and tile name, while any failure or error shows a message. The view is read
 * at callback time, so nothing is shown if the fragment has detached.
 */
package com.garnoto.tile.transfertile

import com.garnoto.tile.R
import com.garnoto.tile.network.TileCallback
import com.garnoto.tile.transfertile.api.NativeTransferTileEndpoint

class TransferTileCallback(
        val presenter: NativeTransferTilePresenter,
        val email: String,
        val tileName: String
) : TileCallback<NativeTransferTileEndpoint.TransferTileResponse> {
    override fun onFailure(code: Int, failureMessage: String) {
        showFailure(code)
    }

    override fun onSuccess(code: Int, responseBody: NativeTransferTileEndpoint.TransferTileResponse) {
        presenter.view?.onTransferRequested(email, tileName)
    }

    fun showFailure(code: Int) {
        var message = presenter.context.getString(R.string.transfer_failed)
        // For example, code 400 gets the not-an-account-email text, while other codes, including
        // onError's 500, get the generic failure text.
        if (code == 400) message = presenter.context.getString(R.string.transfer_not_account_email)
        presenter.view?.showMessage(message)
    }

    override fun onError(errorMessage: String) {
        showFailure(500)
    }
}
