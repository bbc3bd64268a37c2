/*
 * Holds a notification body: action with parameters, localized texts, category and optional extra
 * data.
 */
package com.pelsaza.android.data.table

interface NotificationContent {
    val action: String
    val actionParams: List<String>
    val localizedTitle: String
    val localizedDescription: String
    val category: String
    val data: NotificationContentData?
    val localizedBadge: String

}
