package com.pelsaza.android.data.table

/**
 * A media item (icon, photo, video) known by uuid, with its assets, one per density/platform.
 */
interface MediaResource {
    val uuid: String
    val lastModifiedTimestamp: Long
    val assets: Collection<MediaAsset>
}
