package com.pelsaza.changeemail.presentation.screens

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.garnoto.tile.R

/**
 * Stored as a composable lambda value so callers can pass it as slot content. The string and
 * colour are looked up when it composes.
 */
val closeIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = stringResource(id = R.string.content_description_close_icon),
        tint = colorResource(id = R.color.color_close)
    )
}
