/*
 * Renders the how-to-scan intro step: an app bar, two instruction rows with icons and a start
 * button, laid out through IntroScreenContent. Its only input is the view state's scan count,
 * which is turned into display text and substituted into the second instruction's string resource.
 * The screen changes nothing itself: the close icon and the start button each report a
 * ScanAndSecureHowToScanScreenEvent through onEvent, which defaults to a no-op. It keeps no state
 * of its own and draws purely from the view state the caller passes in.
 */
package com.pelsaza.brinotia.ui.intro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garnoto.tile.R

import com.pelsaza.core.ui.IntroScreenContent
import com.pelsaza.core.ui.TextWithImage
import com.pelsaza.core.ui.TileAppBar
import com.pelsaza.core.ui.primaryCtaButton
import com.pelsaza.core.ui.withId

import java.util.Locale

@Composable
fun ScanAndSecureHowToScanScreen(
    scanAndSecureHowToScanViewState: ScanAndSecureHowToScanViewState,
    onEvent: (ScanAndSecureHowToScanScreenEvent) -> Unit = {},
) {
    Surface {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Closing does not navigate here; it only sends BackPress, so leaving the screen is up
            // to whoever handles onEvent.
            TileAppBar(
                title = stringResource(R.string.scan_and_secure),
                elevation = 0.dp,
                onCloseClick = {
                    onEvent(ScanAndSecureHowToScanScreenEvent.BackPress)
                },
            )

            // The context is read here so that the number words below can be fetched with
            // getString.
            val context = LocalContext.current
            val numberOfScans = scanAndSecureHowToScanViewState.numberOfScans
            // Spell out small counts as words only for English
            val textNumberOfScans = when (Locale.getDefault().language == Locale.ENGLISH.language) {
                true -> {
                    // Only counts 0 to 10 have word resources. For example, 3 becomes the
                    // three_text string, while 11 or a negative count falls through to its digits.
                    when (numberOfScans) {
                        0 -> context.getString(R.string.zero_text)
                        1 -> context.getString(R.string.one_text)
                        2 -> context.getString(R.string.two_text)
                        3 -> context.getString(R.string.three_text)
                        4 -> context.getString(R.string.four_text)
                        5 -> context.getString(R.string.five_text)
                        6 -> context.getString(R.string.six_text)
                        7 -> context.getString(R.string.seven_text)
                        8 -> context.getString(R.string.eight_text)
                        9 -> context.getString(R.string.nine_text)
                        10 -> context.getString(R.string.ten_text)
                        else -> numberOfScans.toString()
                    }
                }
                // Every other language shows digits for any count, so 3 stays "3".
                false -> {
                    numberOfScans.toString()
                }
            }

            // The instruction rows, the image and the button are handed to IntroScreenContent as
            // separate slots.
            IntroScreenContent(
                title = stringResource(R.string.how_to_scan),
                content = {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        TextWithImage(
                            modifier = Modifier.withId(R.id.txt_how_to_scan_1),
                            painter = painterResource(R.drawable.ic_move),
                            text = stringResource(R.string.how_to_scan_subtitle_1),
                        )

                        // textNumberOfScans is the format argument of how_to_scan_subtitle_2, so
                        // the word or digits appear wherever that string places its argument.
                        TextWithImage(
                            modifier = Modifier.withId(R.id.txt_how_to_scan_2),
                            painter = painterResource(R.drawable.ic_circle_phone),
                            text = stringResource(
                                R.string.how_to_scan_subtitle_2,
                                textNumberOfScans,
                            ),
                        )
                    }
                },
                image = howToScanImageLambda,
                buttons = {
                    primaryCtaButton(
                        text = stringResource(R.string.start_scan),
                        modifier = Modifier.withId(R.id.btn_start_scan).fillMaxWidth(),
                        onClick = {
                            onEvent(
                                ScanAndSecureHowToScanScreenEvent.StartScan,
                            )
                        },
                    )
                },
            )
        }
    }
}
