package com.pelsaza.android.ar

/**
 * The finding flows that callers can pass to TileArFindActivity.start.
 */
enum class TileFindFlow {
    DIAGNOSTICS,
    LOCATE,
    TWO_D_FINDING,
    PROTOTYPE_AR_CONFIG,
    PROTOTYPE_AR,
    TWO_D_FINDING_LEGACY
}
