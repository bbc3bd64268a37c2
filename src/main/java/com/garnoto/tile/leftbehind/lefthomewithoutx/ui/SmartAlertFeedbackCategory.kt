/*
 * Lists the reasons a user can pick as smart-alert feedback, each tied to the string resource
 * shown for it; declaration order sets ordinal() and values().
 */
package com.garnoto.tile.leftbehind.lefthomewithoutx.ui

import androidx.annotation.StringRes
import com.garnoto.tile.R

enum class SmartAlertFeedbackCategory(@StringRes val stringResId: Int) {
    DID_NOT_LEAVE_LOCATION(R.string.i_did_not_leave_location),
    HAVE_TILE_WITH_ME(R.string.i_have_my_tile_with_me),
    NEVER_AT_LOCATION(R.string.i_was_never_at_location),
    ALERT_WAS_TOO_LATE(R.string.alert_was_too_late),
    OTHER(R.string.other),
    TURN_SMART_ALERTS_OFF(R.string.turn_smart_alerts_off)
}
