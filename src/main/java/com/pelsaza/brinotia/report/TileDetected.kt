/*
 * Display row for one detected device; its reference id is masked when the id should not be shown.
 */
package com.pelsaza.brinotia.report

import com.pelsaza.utils.kotlin.maskCharacters

data class TileDetected(
    val id: String,
    @JvmField
    val shouldShowId: Boolean = true,
    val deviceName: String?,
    val deviceImageUrl: String?,
    val isShared: Boolean,
    val timesDetected: Int,
    val productCode: String
) {
    /**
     * Computed once on first read; masked ids keep only their last 16 characters.
     */
    val referenceId by lazy {
        if (!shouldShowId) {
            id.maskCharacters(0, 0).takeLast(16)
        } else {
            id
        }
    }
}
