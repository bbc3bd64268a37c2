/*
 * Translates between the four type codes HOME, WORK, SCHOOL and OTHER and their localized labels
 * and icons, and picks a display name for a place.
 */
package com.garnoto.tile.trustedplace

import android.content.Context
import android.text.TextUtils
import com.garnoto.tile.R
import com.pelsaza.android.data.table.TrustedPlace
import com.pelsaza.android.data.table.TrustedPlaceType

object TrustedPlaceHelper {

    @JvmStatic
    fun getLocalizedType(context: Context, type: String?): String {
        // Any other code, including null, maps to an empty string rather than null.
        when (type) {
            "HOME" -> return context.getString(R.string.zone_label_home)
            "WORK" -> return context.getString(R.string.zone_label_work)
            "SCHOOL" -> return context.getString(R.string.zone_label_school)
            "OTHER" -> return context.getString(R.string.other)
        }
        return ""
    }

    @JvmStatic
    fun getType(context: Context, label: String?): String? {
        // Labels are matched case-insensitively against the current locale's strings, checked in
        // the order home, work, school, other. With an English locale "home" gives HOME, while a
        // custom label such as "Gym" gives null.
        if (context.getString(R.string.zone_label_home).equals(label, ignoreCase = true)) {
            return "HOME"
        }

        if (context.getString(R.string.zone_label_work).equals(label, ignoreCase = true)) {
            return "WORK"
        }

        if (context.getString(R.string.zone_label_school).equals(label, ignoreCase = true)) {
            return "SCHOOL"
        }

        if (context.getString(R.string.other).equals(label, ignoreCase = true)) {
            return "OTHER"
        }

        return null
    }

    @JvmStatic
    fun getDrawableLeftResourceId(@TrustedPlaceType trustedPlaceType: String): Int {
        // OTHER and any unrecognized code share the generic location icon.
        return when (trustedPlaceType) {
            "HOME" -> R.drawable.ic_home
            "WORK" -> R.drawable.ic_work
            "SCHOOL" -> R.drawable.ic_school
            else -> R.drawable.ic_location
        }
    }

    @JvmStatic
    fun isAtHome(type: String) = "HOME" == type

    @JvmStatic
    fun isAtWork(type: String) = "WORK" == type

    @JvmStatic
    fun isAtSchool(type: String) = "SCHOOL" == type

    @JvmStatic
    fun isOther(type: String) = "OTHER" == type

    @JvmStatic
    fun getTrustedPlaceName(context: Context?, trustedPlace: TrustedPlace?): String? {
        // A user-entered label takes priority.
        if (trustedPlace == null) return null
        val label = trustedPlace.label
        if (!TextUtils.isEmpty(label)) {
            return label
        } else return if (context == null) {
            null
        } else {
            val type = trustedPlace.type
            TrustedPlaceHelper.getLocalizedType(context, type)
        }
    }
}
