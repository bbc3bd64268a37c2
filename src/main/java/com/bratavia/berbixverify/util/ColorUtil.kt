package com.bratavia.berbixverify.util

import android.content.res.Resources
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.bratavia.berbixverify.datatypes.V1Theme
import com.garnoto.tile.R

/**
 * Colors of the v1 screens: the theme's colors where the server sent them, otherwise defaults.
 */
object ColorUtil {

    @JvmStatic
    fun primaryColor(theme: V1Theme?, resources: Resources): Int {
        return theme?.colors?.primary ?: Color.BLACK
    }

    @JvmStatic
    fun secondaryColor(theme: V1Theme?, resources: Resources): Int {
        return theme?.colors?.secondary ?: resources.getColor(R.color.v1_color_gray200, null)
    }

    /**
     * The breadcrumb color, falling back to the primary color.
     */
    @JvmStatic
    fun accentColor(theme: V1Theme?, resources: Resources): Int {
        return theme?.colors?.breadcrumb ?: primaryColor(theme, resources)
    }

    /**
     * The link color, falling back to the primary color.
     */
    @JvmStatic
    fun linkColor(theme: V1Theme?, resources: Resources): Int {
        return theme?.colors?.link ?: primaryColor(theme, resources)
    }

    /**
     * White on a dark color, black on a light one, so text drawn on [color] stays readable.
     */
    @JvmStatic
    fun contrastColor(color: Int): Int {
        return if (ColorUtils.calculateLuminance(color) < 0.5) Color.WHITE else Color.BLACK
    }
}
