/*
 * Renders a two-tab intro screen for scanning a QR code or scanning for unknown tiles, and turns
 * every user action into a ScanAndSecureIntroScreenEvent passed to the caller's onEvent callback.
 * The composable keeps no state of its own: the caller picks the opening tab and supplies the view
 * state, whose numberOfTilesFound value appears as a minute count in the second tab's subtitle.
 * The tab list is built from the ScanAndSecureTab enum in declaration order, so each constant's
 * ordinal is also its tab index.
 */
package com.pelsaza.brinotia.ui.intro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnoto.tile.R
import com.pelsaza.core.ui.IntroScreenContent
import com.pelsaza.core.ui.LifecycleDisposableEffect
import com.pelsaza.core.ui.Tab
import com.pelsaza.core.ui.TabContent
import com.pelsaza.core.ui.TileAppBar
import com.pelsaza.core.ui.TileTabScreenContent
import com.pelsaza.core.ui.primaryCtaButton
import com.pelsaza.core.ui.semanticsTag
import com.pelsaza.core.ui.textLinkCtaButton
import java.util.concurrent.TimeUnit

/**
 * onEvent defaults to a no-op, so a caller that leaves it out gets a screen whose buttons and back
 * arrow do nothing. The subtitle changes only when the caller recomposes with a new view state.
 */
@Composable
fun ScanAndSecureIntroScreen(
    startingTab: ScanAndSecureTab,
    scanAndSecureIntroViewState: ScanAndSecureIntroViewState,
    onEvent: (ScanAndSecureIntroScreenEvent) -> Unit = {}
) {
    // Surface gives the whole screen the theme's surface background, and everything below draws on
    // top of it.
    Surface {
        // StartIntroScreen is sent only from this onStart hook, not on first composition, so it
        // relies on LifecycleDisposableEffect calling the hook. No other code in this screen sends
        // it.
        LifecycleDisposableEffect(onStart = { onEvent(ScanAndSecureIntroScreenEvent.StartIntroScreen) })

        // Stacks the app bar above the tab content, top-aligned and centred horizontally.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Zero elevation keeps the bar flat against the tabs below it. The back button only
            // sends BackPress and leaves navigation to the caller.
            TileAppBar(elevation = 0.dp, onBackClick = { onEvent(ScanAndSecureIntroScreenEvent.BackPress) })
            // initialIndex must match each tab's position in tabContents. SCAN_QR_CODE maps first
            // and SCAN_UNKNOWN_TILE second, so a startingTab of SCAN_UNKNOWN_TILE gives index 1
            // and opens the second tab. Sorting or filtering the mapped list would break that
            // match. The when has no else branch, so a new enum constant will not compile until it
            // gets a branch here.
            TileTabScreenContent(
                initialIndex = startingTab.ordinal,
                tabContents = ScanAndSecureTab.values().map { tab ->
                    when (tab) {
                        // The first tab shows only a title and two buttons, with empty image
                        // content. The primary button sends ScanQrCode and the text link sends
                        // ScanQrCodeFAQ.
                        ScanAndSecureTab.SCAN_QR_CODE -> {
                            // Each TabContent pairs the tab label with its body. Both the label
                            // and the body text come from string resources resolved during
                            // composition.
                            TabContent(
                                tab = Tab(stringResource(id = R.string.lost_and_found)),
                                content = {
                                    IntroScreenContent(
                                        title = stringResource(id = R.string.lost_and_found_title),
                                        image = {},
                                        {},
                                        buttons = {
                                            primaryCtaButton(
                                                text = stringResource(id = R.string.scan_qr_code),
                                                modifier = Modifier
                                                    .fillMaxWidth(1f)
                                                    .semanticsTag(R.id.btn_scan_qr_code)
                                                    .padding(vertical = 4.dp),
                                                onClick = {
                                                    onEvent(ScanAndSecureIntroScreenEvent.ScanQrCode)
                                                }
                                            )
                                            textLinkCtaButton(
                                                text = stringResource(id = R.string.faqs),
                                                onClick = {
                                                    onEvent(ScanAndSecureIntroScreenEvent.ScanQrCodeFAQ)
                                                },
                                                modifier = Modifier
                                                    .semanticsTag(R.id.btn_faqs)
                                                    .padding(top = 4.dp)
                                            )
                                        }
                                    )
                                }
                            )
                        }
                        // The second tab puts a subtitle and fine print in the image slot. Its
                        // primary button is labelled with the continue string but sends
                        // ScanUnknownTiles, and its text link sends ScanUnknownTileFAQ.
                        ScanAndSecureTab.SCAN_UNKNOWN_TILE -> {
                            // The minute value is computed inside the content lambda, so it is
                            // recomputed whenever this tab recomposes with a new view state.
                            TabContent(
                                tab = Tab(stringResource(id = R.string.scan_and_secure)),
                                content = {
                                    // The view state holds the duration in seconds; the subtitle shows minutes
                                    val minutes = TimeUnit.SECONDS.toMinutes(
                                        scanAndSecureIntroViewState.numberOfTilesFound
                                    )
                                    IntroScreenContent(
                                        title = stringResource(id = R.string.scan_unknown_tiles),
                                        image = {
                                            Column(
                                                verticalArrangement = Arrangement.Top,
                                                horizontalAlignment = Alignment.CenterHorizontally
                                            ) {
                                                // The minute count fills the subtitle string's
                                                // format argument. TimeUnit conversion truncates, so
                                                // a value of 90 shows as 1, 300 shows as 5, and
                                                // anything under 60 shows as 0.
                                                Text(
                                                    text = stringResource(
                                                        id = R.string.scan_and_secure_subtitle,
                                                        minutes
                                                    ),
                                                    lineHeight = 24.sp,
                                                    style = MaterialTheme.typography.subtitle1,
                                                    modifier = Modifier.semanticsTag(R.id.txt_content)
                                                )
                                                // The fine print uses the caption style with its
                                                // colour set explicitly to onSurface, and 20 dp of
                                                // top padding separates it from the subtitle above.
                                                Text(
                                                    text = stringResource(R.string.scan_and_secure_fine_print),
                                                    style = MaterialTheme.typography.caption,
                                                    color = MaterialTheme.colors.onSurface,
                                                    modifier = Modifier
                                                        .semanticsTag(R.id.txt_content_1)
                                                        .padding(top = 20.dp)
                                                )
                                            }
                                        },
                                        {},
                                        buttons = {
                                            primaryCtaButton(
                                                text = stringResource(id = R.string.continue_string),
                                                modifier = Modifier
                                                    .fillMaxWidth(1f)
                                                    .semanticsTag(R.id.btn_continue)
                                                    .padding(vertical = 4.dp),
                                                onClick = {
                                                    onEvent(ScanAndSecureIntroScreenEvent.ScanUnknownTiles)
                                                }
                                            )
                                            textLinkCtaButton(
                                                text = stringResource(id = R.string.faqs),
                                                onClick = {
                                                    onEvent(ScanAndSecureIntroScreenEvent.ScanUnknownTileFAQ)
                                                },
                                                modifier = Modifier
                                                    .semanticsTag(R.id.btn_faqs)
                                                    .padding(top = 4.dp)
                                            )
                                        }
                                    )
                                }
                            )
                        }
                    }
                }
            )
        }
    }
}
