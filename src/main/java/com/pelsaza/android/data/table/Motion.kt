package com.pelsaza.android.data.table

/**
 * Kind of movement the activity recognition reported.
 */
enum class Motion {
    UNRECOGNIZED,
    STILL,
    WALKING,
    RUNNING,
    BICYCLE,
    VEHICLE
}
