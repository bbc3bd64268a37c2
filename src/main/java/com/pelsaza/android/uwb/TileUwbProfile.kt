/*
 * Lists the three UWB profiles that a TileUwbFeatures implementation can report.
 */
package com.pelsaza.android.uwb

enum class TileUwbProfile {
    TUC_SESSION,
    UWB_ON_BOOT,
    TUC_SESSION_RANGE_ONLY
}
