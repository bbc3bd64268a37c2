/*
 * Reduces any node-attribute edit error to two outcomes: a ConnectException maps to NoInternet,
 * and every other error, whatever its cause, maps to PhotoUploadFail.
 */
package com.garnoto.tile.lir

import java.net.ConnectException

private class EditNodeAttributesErrorMapper(private val manager: LirManagerImpl) : (Throwable) -> LirRequestResult {
    override fun invoke(it: Throwable): LirRequestResult {
        return if (it is ConnectException) {
            LirManagerImpl.getLirErrorMapper(manager, LirError.NoInternet)
        } else {
            LirManagerImpl.getLirErrorMapper(manager, LirError.PhotoUploadFail)
        }
    }
}
