package com.garnoto.tile.lir

import com.pelsaza.android.data.table.BatteryRecoveryData
import io.reactivex.functions.Function

/** Modes 0 and 1 fall back to an empty map; any other mode falls back to no battery recovery. */
class LirFallbackMapper(private val mode: Int) : Function<Throwable, Any> {

    /**
     * The fallback's type depends on mode, so callers must cast to their mode's type.
     */
    override fun apply(err: Throwable): Any {
        return when (mode) {
            0, 1 -> emptyMap<String, String>()
            else -> BatteryRecoveryData.State.NONE
        }
    }
}
