package com.garnoto.tile.replacements

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garnoto.tile.R
import com.pelsaza.core.ui.TileAppBar
import com.pelsaza.core.ui.findActivity

// Top app bar of the battery replacement screen; going back closes the hosting activity.
internal val batteryReplacementScreenLambda: @Composable () -> Unit = {
    val activity = findActivity()
    TileAppBar(
        stringResource(R.string.battery_replacement),
        onBackClick = { activity.finish() }
    )
}
