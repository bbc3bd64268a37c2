package com.garnoto.tile.peltedor

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garnoto.tile.R

/**
 * One tip on the details screen: its text, the tile it is about, its image with the image's size,
 * and the text of its call-to-action button (none hides the button). [None] means no tip.
 */
abstract class TipInfo(
    val text: String,
    val tileId: String,
    @DrawableRes val imageRes: Int,
    @DimenRes val widthRes: Int,
    @DimenRes val heightRes: Int,
    @StringRes val ctaTextResId: Int?
) {

    /** The kinds of tip that DetailsTipsLauncher counts and dismisses separately. */
    enum class Type {
        LOCATION_HISTORY,
        SMART_ALERT,
        SMART_ALERT_AUTO_ON,
        BATTERY,
        E_COMMERCE
    }

    /** The name sent with the tip's analytics events. */
    abstract fun name(): String

    object None : TipInfo("", "", 0, R.dimen.tip_content_normal, R.dimen.tip_content_normal, null) {
        override fun name(): String = "none"
    }

    class SmartAlertTip(text: String) : TipInfo(
        text, "", R.drawable.ic_img_feature_smartalerts,
        R.dimen.tip_content_normal, R.dimen.tip_content_normal, R.string.turn_on
    ) {
        val type = Type.SMART_ALERT
        override fun name(): String = "smart_alerts_tip"
    }

    class SmartAlertAutoOnTip(text: String, tileId: String) : TipInfo(
        text, tileId, R.drawable.ic_smart_alerts_default_on,
        R.dimen.tip_content_normal, R.dimen.tip_content_normal, R.string.set_up
    ) {
        val type = Type.SMART_ALERT_AUTO_ON
        override fun name(): String = "sa_auto_on_tip"
    }

    class BatteryTip(text: String, tileId: String) : TipInfo(
        text, tileId, R.drawable.ic_battery_full,
        R.dimen.tip_content_normal, R.dimen.tip_content_normal, R.string.learn_more
    ) {
        val type = Type.BATTERY
        override fun name(): String = "battery_tip"
    }

    class LocationHistoryTip(text: String, tileId: String) : TipInfo(
        text, tileId, R.drawable.ic_location_history,
        R.dimen.tip_content_normal, R.dimen.tip_content_normal, R.string.learn_more
    ) {
        val type = Type.LOCATION_HISTORY
        override fun name(): String = "location_history_tip"
    }

    class ECommerceTip(text: String) : TipInfo(
        text, "", R.drawable.ic_replace,
        R.dimen.tip_content_large, R.dimen.tip_content_large, R.string.buy
    ) {
        val type = Type.E_COMMERCE
        override fun name(): String = "ecommerce_tip"
    }
}
