/*
 * Builds a Compose debug panel whose sliders and checkboxes edit fields of a
 * DebugOverlayStateFlow. DebugControls seeds local Compose state from the flow, and each control
 * callback writes the new value to both the local state, which triggers recomposition, and the
 * matching flow field. The "Camera Preview" checkbox also drives uiHelper.enabled: when it is on,
 * checkPermissions checks or requests the CAMERA permission and sets enabled from the outcome;
 * when it is off, enabled is set to false. RangeSliderWithHeader and SliderWithHeader wrap
 * Material sliders under small text headers.
 */
package com.pelsaza.android.ar.ui.dbgoverlay

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Slider
import androidx.compose.material.RangeSlider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.pelsaza.android.ar.ui.Tile2dFindingUiHelper
import com.pelsaza.utils.kotlin.formatDecimal
import com.pelsaza.utils.kotlin.roundToStep

val labelFontSize = 12.sp
/**
 * Smaller italic size used for slider subtitles, below the 12sp labels.
 */
val valueFontSize = 10.sp
@Composable
fun CheckboxWithLabel(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Only the Checkbox toggles; the label Text has no click handling, so tapping the label does
    // nothing.
    Row {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        Spacer(modifier = Modifier.padding(4.dp))
        Text(label, fontSize = labelFontSize)
    }
}

/**
 * Panel of debug controls bound to debugOverlayStateFlow, plus the camera-permission handling for
 * uiHelper.
 */
@Composable
fun DebugControls(debugOverlayStateFlow: DebugOverlayStateFlow, modifier: Modifier = Modifier, uiHelper: Tile2dFindingUiHelper) {
    // remember has no keys, so each field is read from the flow only when this composable enters
    // composition; after that only the callbacks below change the local copy.
    var range by remember {
        mutableStateOf(debugOverlayStateFlow.range)
    }
    var angleRange by remember {
        mutableStateOf(debugOverlayStateFlow.angleRange)
    }
    var smoothing by remember {
        mutableStateOf(debugOverlayStateFlow.smoothing)
    }
    var lowPower by remember {
        mutableStateOf(debugOverlayStateFlow.lowPower)
    }
    var calibrated by remember {
        mutableStateOf(debugOverlayStateFlow.calibrated)
    }
    var tracking by remember {
        mutableStateOf(debugOverlayStateFlow.tracking)
    }
    var walkaroundHardness by remember {
        mutableStateOf(debugOverlayStateFlow.walkaroundHardness)
    }
    var foundAheadView by remember {
        mutableStateOf(debugOverlayStateFlow.foundAheadView)
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Range values are meters, shown in feet
        RangeSliderWithHeader(
            textStart = "Here Entry: ${(range.start * 3.28084f).formatDecimal(1)}ft",
            textEnd = "Exit: ${(range.endInclusive * 3.28084f).formatDecimal(1)}ft",
            values = range,
            onValueChange = { r ->
                range = r
                debugOverlayStateFlow.range = range
            },
            range = 0f..20f
        )

        // Angles stay in degrees with no unit conversion and are shown with no decimals, over the
        // slider span 0 to 180.
        RangeSliderWithHeader(
            textStart = "Angle Delta Range Filter Min: ${angleRange.start.formatDecimal(0)}°",
            textEnd = "Max: ${angleRange.endInclusive.formatDecimal(0)}°",
            values = angleRange,
            onValueChange = { r ->
                angleRange = r
                debugOverlayStateFlow.angleRange = r
            },
            range = 0f..180f
        )

        // Only the label is rounded to a 0.5 step; the flow receives the raw slider value v.
        SliderWithHeader(
            label = "Walkaround Detection Hardness Threshold: ${walkaroundHardness.roundToStep(0.5f).formatDecimal(1)}°",
            subtitle = "Lower values more sensitive, higher values disable detection",
            value = walkaroundHardness,
            valueRange = 0f..90f,
            onValueChange = { v ->
                walkaroundHardness = v
                debugOverlayStateFlow.walkaroundHardness = walkaroundHardness
            }
        )

        // The thumb position is capped at 90 so an out-of-range stored value still draws; e.g. a
        // stored 120 puts the thumb at the end while the label reads 120.0°, and the first drag
        // replaces it with a value in 0 to 90.
        SliderWithHeader(
            label = "Found Ahead Field of View: ${foundAheadView.roundToStep(0.5f).formatDecimal(1)}°",
            value = if (foundAheadView > 90f) 90f else foundAheadView,
            valueRange = 0f..90f,
            onValueChange = { v ->
                foundAheadView = v
                debugOverlayStateFlow.foundAheadView = foundAheadView
            }
        )

        // Labels differ from the fields they write: this checkbox sets calibrated, then smoothing,
        // lowPower and tracking in that order.
        CheckboxWithLabel(
            label = "Use Fake View Model",
            checked = calibrated
        ) { c ->
            calibrated = c
            debugOverlayStateFlow.calibrated = calibrated
        }
        CheckboxWithLabel(
            label = "Filter Angles",
            checked = smoothing
        ) { c ->
            smoothing = c
            debugOverlayStateFlow.smoothing = smoothing
        }
        CheckboxWithLabel(
            label = "Virtual Tile Bearing",
            checked = lowPower
        ) { c ->
            lowPower = c
            debugOverlayStateFlow.lowPower = lowPower
        }
        CheckboxWithLabel(
            label = "Camera Preview",
            checked = tracking
        ) { c ->
            tracking = c
            debugOverlayStateFlow.tracking = tracking
        }
    }
    // Runs on every composition of DebugControls. checkPermissions is composed only while tracking
    // is true, so its remembered launcher leaves composition when tracking turns off. The else
    // branch sets enabled during composition rather than in an effect.
    if (tracking) {
        checkPermissions(uiHelper)
    } else {
        uiHelper.enabled = false
    }
}

/**
 * Header row with start and end texts above a two-thumb slider; range is the slider's span and
 * defaults to 0 to 1.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RangeSliderWithHeader(
    textStart: String,
    textEnd: String,
    values: ClosedFloatingPointRange<Float>,
    onValueChange: (range: ClosedFloatingPointRange<Float>) -> Unit,
    modifier: Modifier = Modifier,
    range: ClosedFloatingPointRange<Float> = 0f..1f
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The caller's modifier styles the header row and spacer, not the slider itself.
        Row(
            modifier = modifier.padding(start = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(textStart, fontSize = labelFontSize)
            Spacer(modifier = modifier.padding(8.dp))
            Text(textEnd, fontSize = labelFontSize)
        }
        RangeSlider(
            values = values,
            onValueChange = onValueChange,
            valueRange = range
        )
    }
}

/**
 * Single-value slider with a label and an optional italic subtitle; modifier is applied to the
 * texts only.
 */
@Composable
fun SliderWithHeader(
    label: String,
    subtitle: String? = null,
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    modifier: Modifier = Modifier,
    onValueChange: (Float) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = label, modifier = modifier.padding(start = 8.dp), fontSize = labelFontSize)
        // The subtitle is drawn only when it is non-null.
        subtitle?.let {
            Text(
                text = subtitle,
                fontSize = valueFontSize,
                fontStyle = FontStyle.Italic,
                modifier = modifier.padding(start = 8.dp)
            )
        }
        Slider(
            value = value,
            onValueChange = onValueChange,
            valueRange = valueRange
        )
    }
}

@Suppress("OPT_IN_USAGE")
@Composable
fun checkPermissions(uiHelper: Tile2dFindingUiHelper) {
    // The launcher is created before the branch so it is registered whatever the permission state.
    // Its callback sets enabled to the grant result.
    val permissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            with (uiHelper) { enabled = isGranted }
        }
    // The when subject is the constant, so the first branch matches only when checkSelfPermission
    // returns PERMISSION_GRANTED.
    when (PackageManager.PERMISSION_GRANTED) {
        ContextCompat.checkSelfPermission(
            LocalContext.current, Manifest.permission.CAMERA
        ) -> {
            attributeText("Permission") { "All permissions already granted" }
            // Set on every composition while the permission is held, not only once.
            with(uiHelper) { enabled = true }
        }
        else -> {
            attributeText("Permission") { "Not all permissions are granted.  Requesting..." }
            // The launch runs in SideEffect, after the composition is applied, not during
            // composition. SideEffect runs after each successful recomposition, so the request can
            // be launched again while the permission is still missing.
            SideEffect {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }
}
