package com.garnoto.tile.leftbehind.separationalerts.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One row of the smart alert permissions list: what the permission is, how it stands now (status)
 * and whether it is already what smart alerts need (enabled).
 */
class SmartAlertPermissionItem(
    val type: Type,
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val status: Int,
    val enabled: Boolean
) {

    enum class Type { LOCATION, BLUETOOTH, NOTIFICATION, MOTION }

    fun isEnabled(): Boolean = enabled
}
