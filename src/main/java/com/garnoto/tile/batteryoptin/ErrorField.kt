package com.garnoto.tile.batteryoptin

/**
 * An address form field that failed validation.
 */
enum class ErrorField {
    FIRST_NAME,
    LAST_NAME,
    ADDRESS,
    COUNTRY,
    CITY,
    POSTAL_CODE,
    ADMINISTRATIVE_AREA
}
