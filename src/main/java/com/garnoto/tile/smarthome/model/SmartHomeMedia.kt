package com.garnoto.tile.smarthome.model

import androidx.annotation.DrawableRes

/**
 * An image of a smart home entry (its logo or banner), given as a drawable resource.
 */
data class SmartHomeMedia(
    @DrawableRes val drawableRes: Int
)
