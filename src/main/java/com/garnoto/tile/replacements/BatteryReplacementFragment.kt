package com.garnoto.tile.replacements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pelsaza.core.ui.LocalFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * nav_replacements' batteryReplacementFragment (ReplacementStartFragment's shipping-address route):
 * hosts BatteryReplacementScreen. BatteryReplacementViewModelImpl reads the nav arguments and sends
 * the screen's events; BatteryReplacementHelper acts on them for the hosting activity.
 */
@AndroidEntryPoint
class BatteryReplacementFragment : Hilt_BatteryReplacementFragment() {

    @Inject
    lateinit var batteryReplacementHelper: BatteryReplacementHelper

    private val viewModel: BatteryReplacementViewModelImpl by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The instructions row finds this fragment's NavController through LocalFragment.
                CompositionLocalProvider(LocalFragment provides this@BatteryReplacementFragment) {
                    BatteryReplacementScreen(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        // Once the replacement is recorded (result set by the helper), the flow closes.
                        is BatteryReplacementEvent.RebattConfirmationDialog ->
                            batteryReplacementHelper.showRebattConfirmationDialog(event.config) {
                                batteryReplacementHelper.close()
                            }
                        // The replace-tile checkout, as the battery instructions' replace-tile step opens it.
                        BatteryReplacementEvent.ShopTile ->
                            batteryReplacementHelper.trackEvent("replacebattery-replacetile")
                    }
                }
            }
        }
    }
}
