/*
 * Lists two set-up modes, single and multiple, which @Keep preserves from code shrinking.
 */
package com.garnoto.tile.lir

import androidx.annotation.Keep

@Keep
enum class SetUpMode {
    SINGLE,
    MULTIPLE
}
