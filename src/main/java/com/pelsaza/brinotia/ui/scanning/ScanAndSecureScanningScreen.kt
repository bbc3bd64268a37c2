/*
 * Draws the scanning screen from a ScanningScreenViewState and reports every user action or
 * milestone back through a single onEvent callback as a ScanAndSecureScanningScreenEvent. The
 * public entry reads the observable state, and a private helper picks a layout by the state's
 * subtype. The in-progress layout shows a title, timer, progress indicator and an optional stop
 * button. The connection-error layout shows a blocking dialog. Completion is pushed out once as a
 * ScanComplete event from a side effect, so the caller does not need to watch for it.
 */
package com.pelsaza.brinotia.ui.scanning

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.garnoto.tile.R
import com.pelsaza.core.ui.DialogButton
import com.pelsaza.core.ui.TileAppBar
import com.pelsaza.core.ui.TileDialog
import com.pelsaza.core.ui.primaryCtaButton
import com.pelsaza.core.ui.rememberTileDialogState
import com.pelsaza.core.ui.testId

@Composable
internal fun ScanAndSecureScanningScreen(
    state: State<ScanningScreenViewState>,
    onEvent: (ScanAndSecureScanningScreenEvent) -> Unit = {}
) {
    // Reading state.value here subscribes this composable to the State, so each new view state
    // recomposes the screen.
    ScanAndSecureScanningScreenHelper(state.value, onEvent)
}

@Composable
private fun ScanAndSecureScanningScreenHelper(
    state: ScanningScreenViewState,
    onEvent: (ScanAndSecureScanningScreenEvent) -> Unit = {}
) {
    Surface {
        // Registered for every state, so a system back press always sends Close, even while the
        // error dialog or an unhandled state is showing.
        BackHandler { onEvent(ScanAndSecureScanningScreenEvent.Close) }
        // Any other ScanningScreenViewState subtype draws only the empty Surface.
        when (state) {
            is ScanningScreenViewState.ScanningInProgress -> ScanningInProgress(state, onEvent)
            is ScanningScreenViewState.ConnectionError -> ConnectionError(state, onEvent)
            else -> Unit
        }
    }
}

@Composable
internal fun ScanningInProgress(
    scanningScreenViewState: ScanningScreenViewState.ScanningInProgress,
    onScreenEvent: (ScanAndSecureScanningScreenEvent) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        TileAppBar(
            elevation = 0.dp,
            onBackClick = { onScreenEvent(ScanAndSecureScanningScreenEvent.Close) }
        )

        ScanningTitle(
            scanningScreenViewState.scansCompleted,
            scanningScreenViewState.numberOfScansTotal,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .testId(R.id.txt_title_scanning)
                .padding(horizontal = 16.dp)
        )

        // Once isComplete is true, ScanComplete is sent a single time for as long as this branch
        // stays composed. Recomposing with the same key does not resend it. If the branch leaves
        // composition and later returns with isComplete still true, the effect starts again and
        // sends the event again.
        if (scanningScreenViewState.isComplete) {
            LaunchedEffect(scanningScreenViewState.isComplete) {
                onScreenEvent(ScanAndSecureScanningScreenEvent.ScanComplete)
            }
        }
        Spacer(modifier = Modifier.size(36.dp))
        ScanningTimer(scanningScreenViewState.timer, Modifier.align(Alignment.CenterHorizontally))
        // The weight lets the progress indicator take all vertical space left after the fixed-size
        // items, so the button and bottom spacers stay near the bottom of the screen.
        ScanningProgress(
            scanningScreenViewState.scansCompleted, scanningScreenViewState.numberOfScansTotal,
            modifier = Modifier
                .weight(1f, fill = true)
                .fillMaxWidth()
                .testId(R.id.scanning_progress),
            showCurrent = scanningScreenViewState.currentScanInProgress
        )
        Column(
            modifier = Modifier.padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            if (scanningScreenViewState.showStopAction) {
                val viewResultsText = stringResource(R.string.stop_view_results)
                primaryCtaButton(
                    modifier = Modifier.testId(R.id.btn_view_results).fillMaxWidth(),
                    onClick = { onScreenEvent(ScanAndSecureScanningScreenEvent.StopAndViewResults) },
                    text = viewResultsText
                )
            } else {
                // When the stop action is hidden, this fixed 48dp gap takes the button's place so
                // the column still has an item here.
                Spacer(modifier = Modifier.size(48.dp))
            }
        }

        Spacer(modifier = Modifier.size(88.dp))
    }
}

@Composable
private fun ScanningTitle(
    scansCompleted: Int,
    numberOfScansTotal: Int,
    modifier: Modifier = Modifier
) {
    // The title depends only on the two counts. For example, 3 of 3 gives completing_scan and 2 of
    // 3 gives keep_moving. Zero of zero also counts as equal and shows completing_scan.
    val title = if (scansCompleted == numberOfScansTotal) {
        stringResource(id = R.string.completing_scan)
    } else {
        stringResource(id = R.string.keep_moving)
    }
    Text(
        title,
        modifier = modifier,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.subtitle1,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun ConnectionError(
    error: ScanningScreenViewState.ConnectionError,
    onEvent: (ScanAndSecureScanningScreenEvent) -> Unit
) {
    val title: String
    val message: String
    val event: ScanAndSecureScanningScreenEvent
    // First constant: Bluetooth is off, second: location is off
    when (error.connectionStatus.ordinal) {
        0 -> {
            title = stringResource(id = R.string.bluetooth_disabled)
            message = stringResource(id = R.string.bluetooth_disabled_subtitle)
            event = ScanAndSecureScanningScreenEvent.BleError
        }
        1 -> {
            title = stringResource(id = R.string.location_disabled)
            message = stringResource(id = R.string.location_disabled_subtitle)
            event = ScanAndSecureScanningScreenEvent.LocationError
        }
        else -> throw IllegalStateException()
    }
    // The dialog state is remembered, so it survives recompositions of this error view.
    val dialogState = rememberTileDialogState()
    val ok = stringResource(id = R.string.ok)
    // Both the back press and outside taps are turned off for the dialog, so its OK button is the
    // only way to dismiss it. That button sends BleError or LocationError, whichever matches the
    // status.
    TileDialog(
        state = dialogState,
        title = title,
        message = message,
        button = DialogButton(
            text = ok,
            onButtonClick = { onEvent(event) }
        ),
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
}
