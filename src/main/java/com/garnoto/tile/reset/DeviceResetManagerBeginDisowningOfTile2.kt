/*
 * Error callback: any failure reaches onDisownError, and the message is dropped.
 */
package com.garnoto.tile.reset

internal class DeviceResetManagerBeginDisowningOfTile2(private val resetIntroPresenter: ResetIntroPresenter) :
    (String) -> Unit {
    override fun invoke(errorMessage: String) {
        resetIntroPresenter.onDisownError()
    }
}
