package com.pelsaza.brinotia.ui.intro

/**
 * What the intro screen shows. numberOfTilesFound carries the scan session's duration in seconds,
 * which the unknown-tile tab shows in minutes.
 */
data class ScanAndSecureIntroViewState(
    val numberOfTilesFound: Long
)
