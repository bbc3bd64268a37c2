/*
 * Reads the launch arguments from the host activity's intent and sends the user to the replacement
 * screen that matches the requested flow. onCreate first makes this fragment the navigator's host
 * and attaches the navigator's lifecycle observer, then chooses a branch by flow. Calls that go
 * through navigator.host, such as the close in the None branch, reach the callbacks below. Those
 * callbacks either navigate with generated directions that carry the config and data, or close
 * through the injected helper.
 */
package com.garnoto.tile.replacements

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.garnoto.tile.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReplacementStartFragment : Hilt_ReplacementStartFragment(), ReplacementsNavigatorHost {

    @Inject
    lateinit var navigator: ReplacementsNavigator

    @Inject
    lateinit var batteryReplacementHelper: BatteryReplacementHelper

    override fun openReplacementScreen(
        fragmentConfig: ReplacementsFragmentConfig,
        dcsData: ReplacementsDcsData
    ) {
        // Sends both values as arguments of the upsell action, so the destination receives the
        // config that was built from this same data.
        findNavController()
            .navigate(ReplacementStartFragmentDirections.ActionToRebattReplaceBatteryUpsell(fragmentConfig, dcsData))
    }

    override fun closeReplacementScreen() {
        batteryReplacementHelper.close()
    }

    override fun openShippingAddressScreen(
        fragmentConfig: ReplacementsFragmentConfig,
        dcsData: ReplacementsDcsData
    ) {
        findNavController()
            .navigate(ReplacementStartFragmentDirections.ActionToBatteryReplacement(fragmentConfig, dcsData))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before the flow switch, because the None branch can reach
        // closeReplacementScreen only through navigator.host.
        navigator.host = this
        lifecycle.addObserver(navigator.lifecycleObserver)

        // Arguments are parsed from the activity intent, not from the fragment's own arguments. An
        // intent without extras gives default args whose flow is None, so the screen closes at
        // once.
        val args = navigator.activity.intent?.extras
            ?.let { ReplacementStartFragmentArgs.fromBundle(it) }
            ?: ReplacementStartFragmentArgs()

        // Each branch below can then pass a non-null value, even when the intent carried no
        // dcsData.
        val data = args.dcsData ?: ReplacementsDcsData()

        // Route to the screen matching the requested replacement flow.
        when (args.flow) {
            ReplacementFlow.ReplaceBatteryWithUpsell -> {
                navigator.onBannerAction(data)
            }

            ReplacementFlow.BatteryReplacement -> {
                val config = navigator.buildFragmentConfig(
                    dcsData = data
                )
                navigator.openReplacementScreen(config, data)
            }

            ReplacementFlow.ShippingAddress -> {
                val config = navigator.buildFragmentConfig(
                    dcsData = data
                )
                navigator.openShippingAddressScreen(config, data)
            }

            ReplacementFlow.None -> {
                navigator.host?.closeReplacementScreen()
            }
        }
    }

    override fun onBannerAction(data: ReplacementsDcsData) {
        // Unlike the two direction classes, this uses a bare action id, so the shipping address
        // destination gets no config or data.
        findNavController().navigate(ActionOnlyNavDirections(R.id.actionToShippingAddress))
    }
}
