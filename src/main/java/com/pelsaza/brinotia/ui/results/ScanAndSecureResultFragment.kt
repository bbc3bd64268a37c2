/*
 * Hosts the scan-and-secure results screen in a Compose view and turns the screen's events into
 * navigation calls and analytics events. The view model's states stream drives the screen, and the
 * screen shows UpdatingResults until that stream first emits. Events about viewing or acting on
 * results log the known and unknown device counts through logDeviceCounts. Close, TryAgain and
 * NetworkError log the algorithm-failure event with only an action tag. The email-summary event
 * builds a plain-text report with the view model's exporter and hands it to the navigator host for
 * sharing.
 */
package com.pelsaza.brinotia.ui.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.pelsaza.android.analytics.dcs.DcsEvent
import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.brinotia.ui.ScanAndScanNavigator
import com.pelsaza.core.ui.theme.tileAndroidTheme
import com.pelsaza.utils.kotlin.formatCurrentTime
import com.garnoto.tile.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ScanAndSecureResultFragment : Hilt_ScanAndSecureResultFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance and its states stream are
     * reused when the view is recreated.
     */
    private val viewModel: ScanAndSecureResultViewModel by viewModels()

    /**
     * Injected by Hilt, so it must not be read before injection; as a lateinit property, an early
     * read throws.
     */
    @Inject lateinit var navigator: ScanAndScanNavigator

    /**
     * Builds the whole UI as a ComposeView instead of an inflated layout, and wires every screen
     * event into the single callback below.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                tileAndroidTheme {
                    // UpdatingResults is the initial value passed to subscribeAsState, so the
                    // first frame shows the updating state rather than waiting for an emission.
                    ScanAndSecureResultScreen(
                        viewModel.states.subscribeAsState(ScanResultsViewState.UpdatingResults)
                    ) { event ->
                        when (event) {
                            is ScanAndSecureResultScreenEvent.StartShowResults -> {
                                // Only logs; reaching the results causes no navigation, unlike
                                // every other handled event.
                                logEvent("DID_REACH_SCAN_AND_SECURE_RESULTS") {
                                    logDeviceCounts(
                                        this,
                                        event.knownCount,
                                        event.unknownCount
                                    )
                                }
                            }
                            is ScanAndSecureResultScreenEvent.BackPress -> {
                                // Navigation happens first and the analytics event is logged
                                // afterwards in the same handler, tagged with the action "back".
                                navigator.navigateBack()
                                logEvent("DID_TAKE_ACTION_SCAN_AND_SECURE_RESULTS") {
                                    bundle.put("action", "back")
                                    logDeviceCounts(
                                        this,
                                        event.knownCount,
                                        event.unknownCount
                                    )
                                }
                            }
                            is ScanAndSecureResultScreenEvent.EmailSummary -> {
                                val scanAndSecureResult = event.scanAndSecureResult
                                val exporter = viewModel.scanAndSecureExporter
                                // The pattern gives the full month name, a two-digit day and the
                                // year; it is taken at the moment the summary is built, not when
                                // the scan ran.
                                val date = formatCurrentTime("MMMM dd, yyyy")
                                // "hh:mm a" is a 12-hour clock with an AM/PM marker, for example
                                // "03:07 PM".
                                val time = formatCurrentTime("hh:mm a")
                                // Every email string is resolved through the exporter's context
                                // rather than this fragment's context.
                                val exportContext = exporter.context
                                // Plain-text summary: header, then unknown tiles, then known tiles
                                val summary = StringBuilder().apply {
                                    append(exportContext.getString(R.string.email_scan_results_title))
                                    append('\n')
                                    append(exportContext.getString(R.string.email_scan_result_date, date))
                                    append('\n')
                                    append(exportContext.getString(R.string.email_time_completed, time))
                                    append("\n\n")
                                    append(exportContext.getString(R.string.email_unknown_tiles))
                                    append('\n')
                                    // Appends into the same builder that holds the header. The
                                    // unknown tiles are written before the known tiles, and both
                                    // calls receive the same numberOfScans.
                                    exporter.appendDetections(
                                        this,
                                        scanAndSecureResult.numberOfScans,
                                        scanAndSecureResult.unknownTiles
                                    )
                                    append(exportContext.getString(R.string.email_known_tiles))
                                    append('\n')
                                    exporter.appendDetections(
                                        this,
                                        scanAndSecureResult.numberOfScans,
                                        scanAndSecureResult.knownTiles
                                    )
                                }.toString()
                                // The finished text goes to the host for sharing before the event
                                // is logged.
                                navigator.host.shareResults(summary)
                                logEvent("DID_TAKE_ACTION_SCAN_AND_SECURE_RESULTS") {
                                    bundle.put("action", "share_results")
                                    // Unlike the other handlers, this one computes the counts from
                                    // the sizes of the result's tile lists, because this event
                                    // carries the result itself instead of separate counts.
                                    logDeviceCounts(
                                        this,
                                        event.scanAndSecureResult.knownTiles.size,
                                        event.scanAndSecureResult.unknownTiles.size
                                    )
                                }
                            }
                            is ScanAndSecureResultScreenEvent.SafetyTips -> {
                                // The safety-tips and product-image actions delegate to the
                                // navigator host and then log with their own action tag.
                                navigator.host.showSafetyTips()
                                logEvent("DID_TAKE_ACTION_SCAN_AND_SECURE_RESULTS") {
                                    bundle.put("action", "safety_tips")
                                    logDeviceCounts(
                                        this,
                                        event.knownCount,
                                        event.unknownCount
                                    )
                                }
                            }
                            is ScanAndSecureResultScreenEvent.ProductClick -> {
                                navigator.host.showProductImages(event.productCode)
                                logEvent("DID_TAKE_ACTION_SCAN_AND_SECURE_RESULTS") {
                                    bundle.put("action", "image_gallery")
                                    logDeviceCounts(
                                        this,
                                        event.knownCount,
                                        event.unknownCount
                                    )
                                }
                            }
                            // Close, TryAgain and NetworkError are matched by equality rather than
                            // by type checks, and all three share the failure event name, so only
                            // the action value tells them apart.
                            ScanAndSecureResultScreenEvent.Close -> {
                                navigator.host.close()
                                logEvent("DID_FAIL_SCAN_AND_SECURE_ALGO") {
                                    bundle.put("action", "quit")
                                }
                            }
                            ScanAndSecureResultScreenEvent.TryAgain -> {
                                // Retry and network error both go back to the previous screen;
                                // only Close asks the host to close.
                                navigator.navigateBack()
                                logEvent("DID_FAIL_SCAN_AND_SECURE_ALGO") {
                                    bundle.put("action", "retry")
                                }
                            }
                            ScanAndSecureResultScreenEvent.NetworkError -> {
                                navigator.navigateBack()
                                logEvent("DID_FAIL_SCAN_AND_SECURE_ALGO") {
                                    bundle.put("action", "network_error")
                                }
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * Called inside a logEvent builder with that builder's receiver as event, so both counts are
     * attached to the event being logged.
     */
    private fun logDeviceCounts(
        event: DcsEvent,
        knownCount: Int,
        unknownCount: Int
    ) {
        // putInt takes the value first and the key second.
        event.putInt(knownCount, "device_count_known")
        event.putInt(unknownCount, "device_count_unknown")
    }
}
