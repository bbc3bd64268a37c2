/*
 * Describes one notification button: its label, the action and parameters it triggers, its style
 * and an optional follow-up action.
 */
package com.pelsaza.android.data.table

interface NotificationButton {
    val title: String
    val action: String
    val actionParams: List<String>
    val buttonStyle: ButtonStyle
    val localizedTitle: String
    val postAction: NotificationPostAction?

    enum class ButtonStyle {
        PRIMARY,
        SECONDARY,
        TEXT_LINK
    }
}
