package com.garnoto.tile.smarthome.model

import androidx.annotation.DrawableRes

/**
 * One "how to use" row of a smart home entry. buttonUrl, when set, is opened by the row's button.
 */
data class SmartHomeUsageInstruction(
    @DrawableRes val icon: Int,
    val title: String,
    val subtitles: List<String>,
    val buttonUrl: String?
)
