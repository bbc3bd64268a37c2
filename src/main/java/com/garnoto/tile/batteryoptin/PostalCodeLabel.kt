package com.garnoto.tile.batteryoptin

import androidx.annotation.Keep

/**
 * How the address form labels the postal code field; NONE hides the field.
 */
@Keep
enum class PostalCodeLabel {
    NONE,
    ZIP,
    POSTAL_CODE
}
