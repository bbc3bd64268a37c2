package com.garnoto.tile.peltedor

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One finding tip in the details tips list: its icon and its text.
 */
data class Tip(
    @DrawableRes val iconResId: Int,
    @StringRes val textResId: Int
)
