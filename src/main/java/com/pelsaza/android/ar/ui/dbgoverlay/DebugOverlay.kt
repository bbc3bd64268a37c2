/*
 * Draws a debug overlay in Compose from the many state flows of DebugOverlayStateFlow. Each value
 * is shown as a label and value row, and some values are colored by their quality. A scrolling log
 * fills the bottom half of the screen below the rows. Tapping the gear image toggles a top panel
 * built by debugControls. On each composition while the overlay is visible, isTracking decides
 * whether checkPermissions runs or the uiHelper is disabled.
 */
package com.pelsaza.android.ar.ui.dbgoverlay

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelsaza.android.ar.ui.Tile2dFindingUiHelper
import com.pelsaza.utils.kotlin.formatDecimals
import com.garnoto.tile.R

/**
 * Wraps the plain string in an AnnotatedString so that plain and colored rows share one layout and
 * one font size.
 */
@Composable
fun AttributeText(
    attribute: String,
    valueGetter: () -> String
) = AttributeTextAnnotated(attribute) {
    buildAnnotatedString {
        append(valueGetter())
    }
}

/**
 * valueGetter is called during composition, so the row shows whatever state the lambda captured
 * when it last recomposed.
 */
@Composable
fun AttributeTextAnnotated(
    attribute: String,
    valueGetter: () -> AnnotatedString
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "$attribute: ", fontSize = 14.sp)
        Text(text = valueGetter(), fontSize = 14.sp)
    }
}

// Colors the value according to its quality; no quality keeps the default color.
fun qualityText(
    attributeValue: String,
    quality: DebugOverlayStateFlow.Quality?,
): AnnotatedString {
    // Each color is an ARGB literal with full alpha.
    val color = when (quality) {
        DebugOverlayStateFlow.Quality.GREEN -> Color(0xFF00AA00)
        DebugOverlayStateFlow.Quality.AMBER -> Color(0xFFAAAA00)
        DebugOverlayStateFlow.Quality.RED -> Color(0xFFFF0000)
        else -> Color.Unspecified
    }
    return buildAnnotatedString {
        withStyle(SpanStyle(color)) {
            append(attributeValue)
        }
    }
}

@Composable
fun DebugAttributes(
    debugOverlayStateFlow: DebugOverlayStateFlow,
    onSettingsClick: () -> Unit = {},
) {
    // Each collectAsState subscribes to one flow, so a change in any of them recomposes this whole
    // function. The rows have no container of their own and stack inside the caller's Column.
    val bleStatus by debugOverlayStateFlow.bleStatus.collectAsState()
    val bleStatusQuality by debugOverlayStateFlow.bleStatusQuality.collectAsState()
    val elevation by debugOverlayStateFlow.elevation.collectAsState()
    val azimuth by debugOverlayStateFlow.azimuth.collectAsState()
    val azimuthAdjusted by debugOverlayStateFlow.azimuthAdjusted.collectAsState()
    val distanceMeters by debugOverlayStateFlow.distanceMeters.collectAsState()
    val distanceFeet by debugOverlayStateFlow.distanceFeet.collectAsState()
    val reliability by debugOverlayStateFlow.reliability.collectAsState()
    val reliabilityQuality by debugOverlayStateFlow.reliabilityQuality.collectAsState()
    val updateRate by debugOverlayStateFlow.updateRate.collectAsState()
    val averageAzimuthDelta by debugOverlayStateFlow.averageAzimuthDelta.collectAsState()
    val averageAzimuthDeltaQuality by debugOverlayStateFlow.averageAzimuthDeltaQuality.collectAsState()
    val phoneOrientation by debugOverlayStateFlow.phoneOrientation.collectAsState()

    // The click only calls back to the caller; in DebugOverlay it flips showDetails.
    Image(
        painter = painterResource(id = R.drawable.settings_icon),
        contentDescription = "gear icon",
        modifier = Modifier.clickable { onSettingsClick() }
    )

    // bleStatus is turned into text with toString and colored by bleStatusQuality, which may be
    // null.
    AttributeTextAnnotated("BLE") { qualityText(bleStatus.toString(), bleStatusQuality) }

    AttributeText("Elevation") { elevation }

    AttributeText("Azimuth") { azimuth.formatDecimals(2) }

    AttributeText("AdjustedAzimuth") { azimuthAdjusted.formatDecimals(2) }

    // Shows the metric and imperial distances side by side in one row.
    AttributeText("Distance") { "${distanceMeters.formatDecimals(2)}m(${distanceFeet.formatDecimals(2)}ft)" }

    // The percent sign is appended by interpolation, so a reliability of 80 renders as "80%"
    // colored by reliabilityQuality.
    AttributeTextAnnotated("Reliability") { qualityText("$reliability%", reliabilityQuality) }

    AttributeText("Updates") { "${updateRate.formatDecimals(2)}Hz" }

    AttributeTextAnnotated("AverageAzimuthDelta") { qualityText(averageAzimuthDelta.formatDecimals(2), averageAzimuthDeltaQuality) }
    // The orientation is printed with no decimals as a single line of text, with no label/value
    // split.
    Text(
        "Phone: " +
            "az=${phoneOrientation.azimuth.formatDecimals(0)}, " +
            "roll=${phoneOrientation.roll.formatDecimals(0)}, " +
            "pitch=${phoneOrientation.pitch.formatDecimals(0)}", fontSize = 14.sp
    )
}

@Composable
fun DebugOverlay(
    debugOverlayStateFlow: DebugOverlayStateFlow,
    isVisible: Boolean = true,
    uiHelper: Tile2dFindingUiHelper,
) {
    // The state is remembered outside the isVisible check, so the open or closed state of the
    // panel survives while the overlay is hidden.
    var showDetails by remember { mutableStateOf(false) }

    if (isVisible) {
        // This is half the configured screen height in dp. For example, an 800dp screen gives a
        // 400dp column.
        val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat() * 0.50f

        // The log flow is collected only while the overlay is visible.
        val logLines by debugOverlayStateFlow.scrollingLogDataState.loggerFlow.collectAsState()

        Box(modifier = Modifier.fillMaxSize().padding(8.dp)) {
            // The column is pinned to the bottom of the padded box. It holds the attributes, a
            // divider and the log.
            Column(modifier = Modifier.align(Alignment.BottomCenter).height(screenHeight.dp)) {
                DebugAttributes(
                    debugOverlayStateFlow = debugOverlayStateFlow,
                    onSettingsClick = {
                        showDetails = !showDetails
                    },
                )

                // A 2dp white rule across the full width separates the attribute rows from the
                // log.
                Spacer(
                    modifier = Modifier
                        .height(2.dp)
                        .background(Color.White)
                        .fillMaxWidth(),
                )

                ScrollingLogText(logLines)
            }

            // The panel is drawn after the column in the same Box, so it sits on top of the
            // attributes at the top-start corner.
            if (showDetails) {
                val screenHeightDp = LocalConfiguration.current.screenHeightDp
                Column(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(horizontal = 32.dp, vertical = 64.dp)
                        .fillMaxWidth()
                        .background(Color(0x540D3377)),
                ) {
                    // The controls get an 8dp inner padding inside the tinted panel.
                    debugControls(
                        debugOverlayStateFlow,
                        Modifier.padding(8.dp),
                        uiHelper,
                    )
                }
            }
        }
        // This runs on every composition while the overlay is visible, and never while it is
        // hidden, so the uiHelper is not disabled when isVisible is false.
        if (debugOverlayStateFlow.isTracking) {
            checkPermissions(uiHelper)
        } else {
            uiHelper.setEnabled(false)
        }
    }
}
