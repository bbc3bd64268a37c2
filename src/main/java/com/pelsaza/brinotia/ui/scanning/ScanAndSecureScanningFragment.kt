/*
 * Shows a scanning session in Compose and acts on its events. The screen observes the view model's
 * states, starting from scanningInProgress until the first state arrives. A finished scan asks the
 * host activity to show the results. Stopping early ends the session and pushes true into the
 * completion subject. Closing ends the session and goes back, and a Bluetooth or location error
 * only goes back.
 */
package com.pelsaza.brinotia.ui.scanning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.pelsaza.brinotia.ui.ScanAndScanNavigator
import com.pelsaza.brinotia.ui.ScanAndSecureActivity
import com.pelsaza.core.ui.theme.tileAndroidTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The scanning screen, in Compose. A completed session opens the results; closing or an error
 * acknowledged by the user leaves the screen.
 */
@AndroidEntryPoint
class ScanAndSecureScanningFragment : Hilt_ScanAndSecureScanningFragment() {

    private val viewModel: ScanAndSecureScanningViewModel by viewModels()

    @Inject
    lateinit var navigator: ScanAndScanNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            tileAndroidTheme {
                // subscribeAsState subscribes while this composition is active and disposes the
                // subscription when it leaves.
                ScanAndSecureScanningScreen(
                    viewModel.states.subscribeAsState(viewModel.scanningInProgress)
                ) { event ->
                    when (event) {
                        // The results are pushed onto the back stack, so back from the results
                        // shows the scanning screen again. The cast needs ScanAndSecureActivity as
                        // the host.
                        ScanAndSecureScanningScreenEvent.ScanComplete -> {
                            (requireActivity() as ScanAndSecureActivity).showResults()
                        }
                        ScanAndSecureScanningScreenEvent.StopAndViewResults -> {
                            // Completing the flow makes the screen report ScanComplete.
                            viewModel.brinoTiaManager.stopScanSession()
                            viewModel.didCompleteSubject.onNext(true)
                        }
                        ScanAndSecureScanningScreenEvent.Close -> {
                            // The session is stopped before the screen is popped, so none is left
                            // running behind the previous screen.
                            viewModel.brinoTiaManager.stopScanSession()
                            navigator.navigateBack()
                        }
                        // The connection error already stopped the session.
                        ScanAndSecureScanningScreenEvent.BleError,
                        ScanAndSecureScanningScreenEvent.LocationError -> {
                            // This pops to the screen beneath, or finishes the activity if nothing
                            // is stacked.
                            navigator.navigateBack()
                        }
                    }
                }
            }
        }
    }
}
