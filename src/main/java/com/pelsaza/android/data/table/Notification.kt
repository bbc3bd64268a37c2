/*
 * Describes a tracked notification with content, an icon, localized texts and an ordered list of
 * buttons. button1 and button2 expose the first two entries of that list. isStateDismiss combines
 * the mutable state with those buttons' actions.
 */
package com.pelsaza.android.data.table

/**
 * Represents a notification object to be tracked by the app and possibly shown to the
 * user through the UI.
 */
interface Notification {
    val type: String
    val action: String
    val actionParams: List<String>
    val id: String
    val timestamp: Long
    val content: NotificationContent?
    val icon: NotificationIcon?

    var read: Boolean

    var state: Int

    val localizedHeader: String
    val localizedTitle: String
    val localizedDescription: String

    override fun equals(other: Any?): Boolean

    /**
     * state selects a button: STATE_BUTTON_1 checks the first button's action and STATE_BUTTON_2
     * checks the second. STATE_NONE, any other value or a missing button gives false; for example,
     * state 2 with a single button returns false.
     */
    fun isStateDismiss(): Boolean {
        val action1 = button1?.action
        val action2 = button2?.action
        return when (state) {
            STATE_BUTTON_1 -> ACTION_DISMISS == action1
            STATE_BUTTON_2 -> ACTION_DISMISS == action2
            else -> false
        }
    }

    val buttonLayout: ButtonLayout

    val buttons: List<NotificationButton>

    /**
     * Only indices 0 and 1 are read by these getters; an empty list yields null for both.
     */
    val button1: NotificationButton?
        get() = if (buttons.isNotEmpty()) buttons[0] else null

    val button2: NotificationButton?
        get() = if (buttons.size > 1) buttons[1] else null

    enum class ButtonLayout {
        VERTICAL,
        HORIZONTAL
    }

    companion object {
        const val ACTION_DISMISS = "dismissNotification"

        const val STATE_NONE = 0
        const val STATE_BUTTON_1 = 1
        const val STATE_BUTTON_2 = 2

        const val BUTTON_PREFERRED = 1
        const val BUTTON_NOT_PREFERRED = 0
    }
}
