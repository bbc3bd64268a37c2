/*
 * Holds the context, transfer API and authentication delegate that the start fragment and
 * TransferTileCallback read; its view, set by the fragment, reaches the screen.
 */
package com.garnoto.tile.transfertile

import android.content.Context
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.transfertile.api.NativeTransferTileApi
import com.pelsaza.android.responsibilities.AuthenticationDelegate

class NativeTransferTilePresenter(
        val context: Context,
        val nativeTransferTileApi: NativeTransferTileApi,
        val authenticationDelegate: AuthenticationDelegate)
    : BaseMvpPresenter<NativeTransferTileView>()
