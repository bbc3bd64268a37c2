/*
 * Extra notification data: a coordinate with accuracy and optional media.
 */
package com.pelsaza.android.data.table

interface NotificationContentData {
    val accuracy: Float
    val latitude: Double
    val longitude: Double
    val media: MediaResource?
}
