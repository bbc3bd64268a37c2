/*
 * Holds ready-made composable lambdas for the how-to-scan screen: one image slot for a column and
 * one preview.
 */
package com.pelsaza.brinotia.ui.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.garnoto.tile.R
import com.pelsaza.core.ui.semanticsId

/**
 * The ColumnScope receiver means this can only be called inside a Column's content. It draws the
 * how-to-scan drawable with a localized description.
 */
internal val howToScanImageLambda: @Composable ColumnScope.() -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_how_to_scan),
        contentDescription = stringResource(id = R.string.how_to_scan),
        modifier = Modifier
            .semanticsId(R.id.img_how_to_scan)
    )
}

// Preview content for the how-to-scan screen
internal val howToScanPreviewLambda: @Composable () -> Unit = {
    ScanAndSecureHowToScanScreen(ScanAndSecureHowToScanViewState(6))
}
