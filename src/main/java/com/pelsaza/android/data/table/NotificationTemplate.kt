/*
 * Pairs a template name with its raw JSON string.
 */
package com.pelsaza.android.data.table

interface NotificationTemplate {
    val templateName: String
    val jsonString: String
}
