/*
 * The three opt-in states carried by TosOptInDto; Gson maps them by constant name.
 */
package com.garnoto.tile.lir.net

import androidx.annotation.Keep

@Keep
enum class TosOptInStatus {
    ACCEPTED,
    DECLINED,
    UNDEFINED
}
