/*
 * Copies the coverage level, ToS type and opt-in status from the network DTO into a TosStatusInfo.
 */
package com.garnoto.tile.lir.data

import com.garnoto.tile.lir.net.TosOptInDto

class TosStatusConverter {
    companion object {
        fun toTosStatusInfo(dto: TosOptInDto): TosStatusInfo =
            with(dto) {
                TosStatusInfo(coverageLevel, tosType, tosOptInStatus)
            }
    }
}
