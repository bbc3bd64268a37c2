package com.pelsaza.utils.common

import android.os.Build

/**
 * Android API level checks.
 */
object VersionUtils {

    @JvmStatic
    fun isBelowQ(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

    @JvmStatic
    fun isBelowAndroidQ(): Boolean = isBelowQ()

    @JvmStatic
    fun isAtLeastR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    @JvmStatic
    fun isApi30OrHigher(): Boolean = isAtLeastR()

    @JvmStatic
    fun isTiramisuOrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    @JvmStatic
    val canUseTiramisuApi: Boolean
        get() = isTiramisuOrAbove()

    /**
     * From Android 10 on, an app in the background may not start activities.
     */
    @JvmStatic
    fun isActivityLaunchSupported(): Boolean = isBelowQ()
}
