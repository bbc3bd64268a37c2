/*
 * Turns any throwable from an Rx stream into a LirRequestResult.Error holding that throwable.
 */
package com.garnoto.tile.lir

import io.reactivex.functions.Function

class LirErrorMapper(private val manager: LirManagerImpl) : Function<Throwable, LirRequestResult> {

    override fun apply(err: Throwable): LirRequestResult {
        return LirRequestResult.Error(err)
    }
}
