/*
 * A follow-up action with parameters and localized text, attached to a button.
 */
package com.pelsaza.android.data.table

interface NotificationPostAction {
    val action: String
    val actionParams: List<String>
    val localizedText: String
}
