/*
 * Shows the scan-and-secure intro in Compose and turns its events into navigation. The screen
 * opens on the unknown-tile tab with the session duration from the feature manager. A back press
 * goes through the shared navigator. The unknown-tile scan action asks the host activity to show
 * the how-to screen. The QR code, FAQ and start events do nothing here.
 */
package com.pelsaza.brinotia.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.garnoto.tile.featureflags.BrinoTiaFeatureManager
import com.pelsaza.brinotia.ui.ScanAndScanNavigator
import com.pelsaza.brinotia.ui.ScanAndSecureActivity
import com.pelsaza.core.ui.theme.tileAndroidTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Intro of scan and secure, in Compose. The unknown-tile tab opens first; it shows the scan
 * session's duration.
 */
@AndroidEntryPoint
class ScanAndSecureIntroFragment : Hilt_ScanAndSecureIntroFragment() {

    @Inject
    lateinit var navigator: ScanAndScanNavigator

    @Inject
    lateinit var brinoTiaFeatureManager: BrinoTiaFeatureManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            tileAndroidTheme {
                ScanAndSecureIntroScreen(
                    startingTab = ScanAndSecureTab.SCAN_UNKNOWN_TILE,
                    scanAndSecureIntroViewState = ScanAndSecureIntroViewState(
                        numberOfTilesFound = brinoTiaFeatureManager.sessionDuration
                    )
                ) { event ->
                    when (event) {
                        // On the intro the back stack is empty, so this finishes the activity.
                        ScanAndSecureIntroScreenEvent.BackPress -> navigator.navigateBack()
                        // The cast assumes the fragment sits in ScanAndSecureActivity; in any
                        // other activity it throws ClassCastException.
                        ScanAndSecureIntroScreenEvent.ScanUnknownTiles ->
                            (requireActivity() as ScanAndSecureActivity).showHowToScan()
                        else -> Unit
                    }
                }
            }
        }
    }
}
