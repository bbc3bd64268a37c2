package com.pelsaza.android.data.table

/**
 * Mapping entry describing a relationship between a MediaResource and a MediaAsset.
 */
interface MediaMapping {
    /** Unique identifier */
    val id: String
    /** Associated MediaResource */
    val mediaResource: MediaResource
    /** Associated MediaAsset */
    val mediaAsset: MediaAsset
}
