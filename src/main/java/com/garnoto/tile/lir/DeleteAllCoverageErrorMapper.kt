/*
 * Sends any error from deleting all coverage through the manager's shared LIR error mapping.
 */
package com.garnoto.tile.lir

private class DeleteAllCoverageErrorMapper(private val manager: LirManagerImpl) : (Throwable) -> LirRequestResult {
    override fun invoke(it: Throwable): LirRequestResult {
        return LirManagerImpl.getLirErrorMapper(manager, it)
    }
}
