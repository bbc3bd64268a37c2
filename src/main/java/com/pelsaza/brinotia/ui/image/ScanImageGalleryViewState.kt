/*
 * Holds the one image URL the gallery screen loads; null is allowed.
 */
package com.pelsaza.brinotia.ui.image

data class ScanImageGalleryViewState(
    val imageUrl: String?
)
