package com.bratavia.berbixverify.util

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.bratavia.berbixverify.datatypes.Icon
import com.garnoto.tile.R

/**
 * Drawables for the icons the server names. An unknown or missing icon gives no drawable.
 */
object IconUtil {

    @JvmStatic
    fun vectorDrawable(resources: Resources, icon: Icon?): Drawable? {
        val id = when (icon) {
            Icon.INFO -> R.drawable.ic_info_orange
            Icon.UNKNOWN, null -> return null
        }
        return ResourcesCompat.getDrawable(resources, id, null)?.mutate()
    }
}
