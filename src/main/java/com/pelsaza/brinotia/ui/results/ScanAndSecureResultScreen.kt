/*
 * Renders the outcome of a scan as a Compose screen driven by a ScanResultsViewState held in a
 * State. ScanAndSecureResultScreen unwraps that state, and ScanAndSecureResultScreenHelper picks
 * one of three renderings: an updating screen, the results view, or an error dialog. The results
 * view stacks an app bar, a subtitle, a tab area listing detected Tiles as cards, and a footer
 * with two call-to-action buttons. The screen keeps no state of its own. Every user action, and
 * the start of the results view, goes upward through one onEvent callback as a
 * ScanAndSecureResultScreenEvent, so navigation, sharing and retries are carried out by whoever
 * supplies that callback.
 */
package com.pelsaza.brinotia.ui.results

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import com.garnoto.tile.R
import com.pelsaza.brinotia.report.ScanAndSecureResult
import com.pelsaza.brinotia.report.TileDetected
import com.pelsaza.core.ui.DialogButton
import com.pelsaza.core.ui.LifecycleDisposableEffect
import com.pelsaza.core.ui.Tab
import com.pelsaza.core.ui.TabContent
import com.pelsaza.core.ui.TileAppBar
import com.pelsaza.core.ui.TileDialog
import com.pelsaza.core.ui.TileTabScreenContent
import com.pelsaza.core.ui.primaryCtaButton
import com.pelsaza.core.ui.rememberImagePainter
import com.pelsaza.core.ui.rememberTileDialogState
import com.pelsaza.core.ui.secondaryCtaButton
import com.pelsaza.core.ui.semanticsId
import com.pelsaza.core.ui.theme.palePeach

/**
 * Maps the view state to what is drawn inside one Surface. The else branch draws nothing for any
 * state not matched above, so a new ScanResultsViewState subtype leaves the screen blank until it
 * gets its own branch here.
 */
@Composable
private fun ScanAndSecureResultScreenHelper(
    state: ScanResultsViewState,
    onEvent: (ScanAndSecureResultScreenEvent) -> Unit = {}
) {
    Surface() {
        when (state) {
            // UpdatingResults is matched by equality rather than by is, so it is treated as a
            // single instance.
            ScanResultsViewState.UpdatingResults -> ScanAndSecureUpdatingResultsScreen()
            is ScanResultsViewState.ScanResultsContent -> ScanAndSecureShowResultScreen(
                scanAndSecureResult = state.result,
                onEvent
            )

            is ScanResultsViewState.Error -> ScanAndSecureErrorDialog(
                error = state,
                onEvent
            )

            else -> Unit
        }
    }
}

/**
 * Full results view. Each time the onStart callback given to LifecycleDisposableEffect runs, it
 * reports StartShowResults with the known and unknown counts. It then lays out the app bar, the
 * subtitle and the content column.
 */
@Composable
fun ScanAndSecureShowResultScreen(
    scanAndSecureResult: ScanAndSecureResult,
    onScreenEvent: (ScanAndSecureResultScreenEvent) -> Unit
) {
    // The counts go known first, then unknown, in StartShowResults, BackPress, SafetyTips and
    // ProductClick alike. Swapping the order in one place would silently swap the numbers for
    // whatever consumes that event.
    LifecycleDisposableEffect(
        onStart = {
            onScreenEvent(
                ScanAndSecureResultScreenEvent.StartShowResults(
                    scanAndSecureResult.knownTiles.size,
                    scanAndSecureResult.unknownTiles.size
                )
            )
        }
    )
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Back navigation does not happen here. The click only emits BackPress with both counts,
        // so the handler of onScreenEvent must actually leave the screen.
        TileAppBar(
            title = stringResource(id = R.string.scan_results),
            elevation = 0.dp,
            onBackClick = {
                onScreenEvent(
                    ScanAndSecureResultScreenEvent.BackPress(
                        scanAndSecureResult.knownTiles.size,
                        scanAndSecureResult.unknownTiles.size
                    )
                )
            }
        )
        ScanResultTopText()
        // ScanResultContent uses fillMaxSize inside this Column, so it takes all the height left
        // below the app bar and the subtitle.
        ScanResultContent(scanAndSecureResult = scanAndSecureResult, onScreenEvent)
    }
}

/**
 * Splits the area into a weighted tab region above a button footer. surfaceColor is palePeach in a
 * light theme and the theme surface otherwise. It is reused for the tab background, the fade strip
 * and the start of the footer gradient, so the three blend without a visible edge.
 */
@Composable
private fun ScanResultContent(
    scanAndSecureResult: ScanAndSecureResult,
    onScreenEvent: (ScanAndSecureResultScreenEvent) -> Unit
) {
    val surfaceColor = MaterialTheme.colors.run {
        if (isLight) palePeach else surface
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(surfaceColor)
    ) {
        // weight(1f) gives the tabs whatever height the buttons leave, so the buttons stay on
        // screen however long the list grows.
        Box(modifier = Modifier.weight(1f)) {
            ScanResultTabContents(
                scanAndSecureResult = scanAndSecureResult,
                onScreenEvent = onScreenEvent
            )
            // Fades the bottom of the tab content into the surface color
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                surfaceColor
                            )
                        )
                    )
                    .align(Alignment.BottomCenter)
            )
        }
        // The footer gradient runs from surfaceColor to the theme surface. In a dark theme both
        // ends are surface, so the footer looks flat.
        Column(
            modifier = Modifier.background(
                Brush.verticalGradient(
                    listOf(
                        surfaceColor,
                        MaterialTheme.colors.surface
                    )
                )
            )
        ) {
            // Share sends the whole ScanAndSecureResult in EmailSummary rather than just the
            // counts, so the receiver has both full Tile lists to build the summary from.
            primaryCtaButton(
                modifier = Modifier
                    .padding(
                        PaddingValues(
                            start = 32.dp,
                            end = 32.dp,
                            top = 32.dp,
                            bottom = 8.dp
                        )
                    )
                    .semanticsId(R.id.btn_share_results)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.share_results),
                onClick = {
                    onScreenEvent(
                        ScanAndSecureResultScreenEvent.EmailSummary(scanAndSecureResult)
                    )
                }
            )
            // The padding mirrors the share button. Its 8.dp top plus that button's 8.dp bottom
            // gives 16.dp between the two, with 32.dp at the outer edges.
            secondaryCtaButton(
                modifier = Modifier
                    .padding(
                        PaddingValues(
                            start = 32.dp,
                            end = 32.dp,
                            top = 8.dp,
                            bottom = 32.dp
                        )
                    )
                    .semanticsId(R.id.btn_safety_tips)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.safety_tips),
                onClick = {
                    onScreenEvent(
                        ScanAndSecureResultScreenEvent.SafetyTips(
                            scanAndSecureResult.knownTiles.size,
                            scanAndSecureResult.unknownTiles.size
                        )
                    )
                },
            )
        }
    }
}

/**
 * Builds the tabs in order. The unknown-Tiles tab is always first, and the known-Tiles tab is
 * appended only when the result says the user is logged in. Each tab title is formatted with its
 * list size; for example, 3 unknown Tiles fills the unknown_tiles string with 3.
 */
@Composable
fun ScanResultTabContents(
    scanAndSecureResult: ScanAndSecureResult,
    onScreenEvent: (ScanAndSecureResultScreenEvent) -> Unit
) {
    // Both tabs pass the same knownCount, unknownCount and totalCount, and only the list differs.
    // A card's click event therefore reports both totals whichever tab the card sits in.
    val tabs = mutableListOf(
        TabContent(
            tab = Tab(
                stringResource(id = R.string.unknown_tiles, scanAndSecureResult.unknownTiles.size)
            )
        ) {
            TileDetectedContent(
                scanAndSecureResult.unknownTiles,
                knownCount = scanAndSecureResult.knownTiles.size,
                unknownCount = scanAndSecureResult.unknownTiles.size,
                totalCount = scanAndSecureResult.numberOfScans,
                onScreenEvent
            )
        }
    )

    // When the user is logged out, tabs keeps a single entry, so only unknown Tiles are shown.
    if (scanAndSecureResult.isLoggedIn) {
        tabs.add(
            TabContent(
                tab = Tab(
                    stringResource(id = R.string.known_tiles, scanAndSecureResult.knownTiles.size)
                )
            ) {
                TileDetectedContent(
                    scanAndSecureResult.knownTiles,
                    knownCount = scanAndSecureResult.knownTiles.size,
                    unknownCount = scanAndSecureResult.unknownTiles.size,
                    totalCount = scanAndSecureResult.numberOfScans,
                    onScreenEvent = onScreenEvent
                )
            }
        )
    }

    // The 0 is passed with a list whose entry 0 is always the unknown-Tiles tab, the one tab
    // present whether or not the user is logged in.
    TileTabScreenContent(
        0,
        tabContents = tabs
    )
}

/**
 * Subtitle strip drawn on the theme background. In a light theme this differs from the palePeach
 * content below it.
 */
@Composable
private fun ScanResultTopText() {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(
            text = stringResource(id = R.string.scan_results_subtitle),
            modifier = Modifier.semanticsId(R.id.txt_content)
        )
    }
}

/**
 * Shows a centered no-devices message when the list is empty, and otherwise a lazily composed list
 * of cards. knownCount, unknownCount and totalCount pass unchanged to every card.
 */
@Composable
fun TileDetectedContent(
    tilesDetectedList: List<TileDetected>,
    knownCount: Int,
    unknownCount: Int,
    totalCount: Int,
    onScreenEvent: (ScanAndSecureResultScreenEvent) -> Unit
) {
    if (tilesDetectedList.isEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.no_devices_found),
                modifier = Modifier
                    .semanticsId(R.id.txt_no_devices_found)
                    .padding(vertical = 16.dp),
                textAlign = TextAlign.Center,
            )
        }
    } else {
        // LazyColumn composes only the cards in view, and the test tag gives UI tests a fixed
        // handle on the list.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("tilesDetectedList")
        ) {
            // No key is supplied, so rows are identified by their position in tilesDetectedList.
            items(tilesDetectedList) { tileDetected ->
                TileDetectedCard(
                    tileDetected,
                    knownCount,
                    unknownCount,
                    totalCount,
                    onScreenEvent
                )
            }
        }
    }
}

/**
 * One card per detected Tile. A click anywhere on the card emits ProductClick with the two totals
 * and this Tile's productCode. The text column shows the detection ratio, a line that appears only
 * for shared Tiles, the device name and the reference id.
 */
@Composable
fun TileDetectedCard(
    tileDetected: TileDetected,
    knownCount: Int,
    unknownCount: Int,
    totalCount: Int,
    onScreenEvent: (ScanAndSecureResultScreenEvent) -> Unit
) {
    Card(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .clickable {
                onScreenEvent(
                    ScanAndSecureResultScreenEvent.ProductClick(
                        knownCount,
                        unknownCount,
                        tileDetected.productCode
                    )
                )
            },
        elevation = 4.dp,
        shape = RoundedCornerShape(size = 10.dp)
    ) {
        Row(
            modifier = Modifier.padding(16.dp)
        ) {

            // Box & Image to clip the image to a circle
            Box(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .size(65.dp)
                    .clip(shape = CircleShape)
                    .background(palePeach)
            ) {
                // When deviceImageUrl is null, the bundled default drawable id is used instead.
                // The painter therefore gets either the URL value or an Int resource id.
                val image = tileDetected.deviceImageUrl ?: R.drawable.ic_quaid_default
                Image(
                    painter = rememberImagePainter(
                        image
                    ) { crossfade(true) },
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center)
                )
            }

            Column(
                modifier = Modifier.padding(start = 16.dp),
                verticalArrangement = Arrangement.SpaceAround
            ) {
                // For a Tile seen in 4 of 6 scans, this fills detected_n_out_of_m_times with 4 and
                // 6.
                ScanDetails(
                    modifier = Modifier.semanticsId(R.id.txt_detected),
                    text = stringResource(
                        id = R.string.detected_n_out_of_m_times,
                        tileDetected.timesDetected,
                        totalCount,
                    )
                )
                // The shared line appears only when isShared is true. It is formatted with the
                // same two numbers as the detection line.
                if (tileDetected.isShared) {
                    ScanDetails(
                        modifier = Modifier.semanticsId(R.id.txt_shared),
                        text = stringResource(
                            id = R.string.shared,
                            tileDetected.timesDetected,
                            totalCount
                        )
                    )
                }
                // A null deviceName is replaced by the localized unknown string before it is
                // formatted into device_name.
                ScanDetails(
                    modifier = Modifier.semanticsId(R.id.txt_device),
                    text = stringResource(
                        id = R.string.device_name,
                        tileDetected.deviceName ?: stringResource(id = R.string.unknown)
                    )
                )
                ScanDetails(
                    modifier = Modifier.semanticsId(R.id.txt_reference_id),
                    text = stringResource(
                        id = R.string.private_id,
                        tileDetected.referenceId
                    )
                )
            }
        }
    }
}

/**
 * Common style for the card's text lines. It adds 2.dp vertical padding after the caller's
 * modifier, so consecutive lines sit 4.dp apart.
 */
@Composable
private fun ScanDetails(
    modifier: Modifier,
    text: String
) {
    Text(text, modifier = modifier.padding(vertical = 2.dp))
}

/**
 * Routes an error state to its dialog. Any other Error subtype falls to the empty branch and shows
 * nothing.
 */
@Composable
private fun ScanAndSecureErrorDialog(
    error: ScanResultsViewState.Error,
    onEvent: (ScanAndSecureResultScreenEvent) -> Unit
) {
    when (error) {
        ScanResultsViewState.Error.MinimumNumberScansNotReachedError -> {
            MinimumNumberScansNotReachedErrorDialog(onEvent)
        }
        ScanResultsViewState.Error.NetworkError -> {
            NetworkErrorDialog(onEvent)
        }
        else -> {}
    }
}

/**
 * Back press and outside clicks do not dismiss this dialog, so the user leaves it only through a
 * button that emits Close or TryAgain.
 */
@Composable
private fun MinimumNumberScansNotReachedErrorDialog(onEvent: (ScanAndSecureResultScreenEvent) -> Unit) {

    // Exit emits Close and try again emits TryAgain. Neither changes the view state here; the
    // handler decides what follows.
    TileDialog(
        state = rememberTileDialogState(),
        title = stringResource(id = R.string.scan_incomplete),
        message = stringResource(id = R.string.scan_incomplete_subtitle),
        button1 = DialogButton(
            text = stringResource(id = R.string.exit),
        ) { onEvent(ScanAndSecureResultScreenEvent.Close) },
        button = DialogButton(
            text = stringResource(id = R.string.try_again)
        ) { onEvent(ScanAndSecureResultScreenEvent.TryAgain) },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
}

/**
 * Single-button dialog whose OK emits NetworkError. As with the scans dialog, back press and
 * outside clicks do not dismiss it.
 */
@Composable
private fun NetworkErrorDialog(onEvent: (ScanAndSecureResultScreenEvent) -> Unit) {
    TileDialog(
        state = rememberTileDialogState(),
        title = stringResource(id = R.string.network_error),
        message = stringResource(id = R.string.internet_down),
        button = DialogButton(
            text = stringResource(id = R.string.ok),
        ) { onEvent(ScanAndSecureResultScreenEvent.NetworkError) },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
}

/**
 * Public entry point. It reads state.value during composition, so each new value placed in the
 * State recomposes the helper with that value.
 */
@Composable
fun ScanAndSecureResultScreen(
    state: State<ScanResultsViewState>,
    onEvent: (ScanAndSecureResultScreenEvent) -> Unit = {}
) {
    ScanAndSecureResultScreenHelper(
        state = state.value,
        onEvent = onEvent
    )
}
