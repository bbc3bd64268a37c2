/*
 * Kinds of replacement instructions; @Keep stops code shrinking from removing or renaming these
 * constants.
 */
package com.garnoto.tile.replacements

import androidx.annotation.Keep

@Keep
enum class InstructionType {
    REPLACE_BATTERY,
    REPLACE_TILE,
    PARTNER_RECHARGEABLE,
    PARTNER_NON_RECHARGEABLE
}
