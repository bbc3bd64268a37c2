/*
 * Kinds of label the address form can use for its state field.
 */
package com.garnoto.tile.batteryoptin

import androidx.annotation.Keep

@Keep
enum class StateLabel {
    COUNTY,
    STATE,
    PROVINCE,
    REGION
}
