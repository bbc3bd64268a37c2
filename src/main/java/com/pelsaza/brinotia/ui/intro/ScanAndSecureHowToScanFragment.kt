/*
 * Builds the how-to-scan screen in Compose, feeding it the worker count from the injected scan
 * features, and turns the screen's back and start events into navigator calls; both injected
 * fields must be set before onCreateView runs.
 */
package com.pelsaza.brinotia.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.pelsaza.brinotia.ScanSecureFeatures
import com.pelsaza.brinotia.ScanSecureFeaturesImpl
import com.pelsaza.brinotia.ui.ScanAndScanNavigator
import com.pelsaza.core.ui.theme.tileAndroidTheme
import javax.inject.Inject

class ScanAndSecureHowToScanFragment : Hilt_ScanAndSecureHowToScanFragment() {

    @Inject
    lateinit var navigator: ScanAndScanNavigator

    @Inject
    lateinit var scanSecureFeatures: ScanSecureFeatures

    /**
     * Returns a ComposeView built on the activity context instead of inflating a layout, so the
     * screen is drawn entirely by Compose.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireActivity()).apply {
        setContent {
            tileAndroidTheme {
                // The cast requires the injected ScanSecureFeatures to be a
                // ScanSecureFeaturesImpl, otherwise it throws a ClassCastException.
                ScanAndSecureHowToScanScreen(
                    scanAndSecureHowToScanViewState = ScanAndSecureHowToScanViewState(
                        numberOfScans = (scanSecureFeatures as ScanSecureFeaturesImpl).workerCount
                    )
                ) { event ->
                    when (event) {
                        ScanAndSecureHowToScanScreenEvent.BackPress -> {
                            navigator.navigateBack()
                        }
                        ScanAndSecureHowToScanScreenEvent.StartScan -> {
                            navigator.host.startScan()
                        }
                    }
                }
            }
        }
    }
}
