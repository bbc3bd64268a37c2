/*
 * Sends any claim-loading error through the manager's shared LIR error mapping.
 */
package com.garnoto.tile.lir

private class LoadClaimErrorMapper(
    private val manager: LirManagerImpl,
) : (Throwable) -> LirRequestResult {
    override fun invoke(it: Throwable): LirRequestResult {
        return LirManagerImpl.getLirErrorMapper(manager, it)
    }
}
