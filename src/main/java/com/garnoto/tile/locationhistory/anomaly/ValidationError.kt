/*
 * Lists the ways a location sample can fail range checks on latitude, longitude and accuracy,
 * including coordinates too near zero.
 */
package com.garnoto.tile.locationhistory.anomaly

enum class ValidationError {
    ERROR_LATITUDE_TOO_SMALL,
    ERROR_LATITUDE_TOO_LARGE,
    ERROR_LONGITUDE_TOO_SMALL,
    ERROR_LONGITUDE_TOO_LARGE,
    ERROR_LATITUDE_TOO_CLOSE_TO_ZERO,
    ERROR_LONGITUDE_TOO_CLOSE_TO_ZERO,
    ERROR_ACCURACY_ZERO,
    ERROR_ACCURACY_LESS_THAN_ZERO,
    ERROR_ACCURACY_TOO_LARGE
}
