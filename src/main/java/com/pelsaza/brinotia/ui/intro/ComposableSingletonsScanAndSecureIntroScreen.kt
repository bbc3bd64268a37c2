/*
 * Holds ready-made composable lambdas for the intro screen. A subtitle text and two illustrations
 * need a Column to run in. Two previews render ScanAndSecureIntroScreen once for each tab, with
 * the same view state value 600L.
 */
package com.pelsaza.brinotia.ui.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.garnoto.tile.R
import com.pelsaza.core.ui.semanticsId

/**
 * The explicit 24.sp line height takes precedence over any line height in the body1 style, because
 * explicit Text parameters win over style values.
 */
internal val subtitleLambda: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.lost_and_found_subtitle),
        modifier = Modifier
            .semanticsId(R.id.txt_content),
        lineHeight = 24.sp,
        style = MaterialTheme.typography.body1
    )
}

/**
 * Like the scan-and-secure illustration below, it needs a ColumnScope receiver and sets its own
 * semantics id and localized description.
 */
internal val lostAndFoundImageLambda: @Composable ColumnScope.() -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_lost_and_found_edu),
        contentDescription = stringResource(id = R.string.lost_and_found),
        modifier = Modifier
            .semanticsId(R.id.img_lost_and_found)
    )
}

internal val scanAndSecureImageLambda: @Composable ColumnScope.() -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_scan_and_secure_edu),
        contentDescription = stringResource(id = R.string.scan_and_secure),
        modifier = Modifier
            .semanticsId(R.id.img_scan_and_secure)
    )
}

// Preview content for the intro screen on the QR code tab
internal val scanQrCodeIntroPreviewLambda: @Composable () -> Unit = {
    ScanAndSecureIntroScreen(ScanAndSecureTab.SCAN_QR_CODE, ScanAndSecureIntroViewState(600L))
}

// Preview content for the intro screen on the scan and secure tab
internal val scanAndSecureIntroPreviewLambda: @Composable () -> Unit = {
    ScanAndSecureIntroScreen(ScanAndSecureTab.SCAN_UNKNOWN_TILE, ScanAndSecureIntroViewState(600L))
}
