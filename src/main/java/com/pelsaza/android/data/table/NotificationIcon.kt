/*
 * Icon for a notification: an optional image plus an archetype code.
 */
package com.pelsaza.android.data.table

interface NotificationIcon {
    val image: MediaResource?
    val archetypeCode: String
}
