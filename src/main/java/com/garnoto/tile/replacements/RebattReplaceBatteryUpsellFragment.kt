/*
 * onCreate reads the config and dcs data from the arguments. onViewCreated fills in the battery
 * text, wires three buttons to RebattPresenter and only then attaches this view. The presenter
 * calls back through the RebattView methods below. interactionListener is not injected, so the
 * host must set it before openPremiumUpsell or onBatteryReplaced runs, or the lateinit access
 * throws.
 */
package com.garnoto.tile.replacements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.garnoto.tile.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The battery replacement screen of ReplacementStartFragment's battery flow (nav_replacements,
 * action actionToRebattReplaceBatteryUpsell): the tile's battery, the replacement steps, "I've
 * replaced the battery" and the premium upsell. RebattPresenter does the work; the host's
 * InteractionListener (BatteryReplacementHelper) opens the purchase screen and closes the flow.
 */
@AndroidEntryPoint
class RebattReplaceBatteryUpsellFragment : Hilt_RebattReplaceBatteryUpsellFragment(), RebattView {

    /**
     * The host receives the dcs data to start the purchase, and closes the flow.
     */
    interface InteractionListener {
        fun sendDcsData(dcsData: ReplacementsDcsData)
        fun close()
    }

    @Inject lateinit var rebattPresenter: RebattPresenter
    @Inject lateinit var replacementsLauncher: ReplacementsLauncher

    /**
     * This is assigned by the host rather than injected; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interactionListener: InteractionListener

    private lateinit var replacementsFragmentConfig: ReplacementsFragmentConfig
    private lateinit var dcsData: ReplacementsDcsData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The two arguments of the nav action, under the keys ReplacementStartFragmentDirections puts.
        val args = requireArguments()
        // The class loader is set so that unparcelling can find the app's own Parcelable classes.
        args.classLoader = ReplacementsFragmentConfig::class.java.classLoader
        // The !! throws a NullPointerException when either argument is missing, so this screen
        // needs both arguments.
        replacementsFragmentConfig = args.getParcelable("replacementsFragmentConfig")!!
        dcsData = args.getParcelable("dcsData")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.rebatt_replace_battery_upsell_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = replacementsFragmentConfig
        // The battery line is the format string filled with the tile's friendly name and the
        // battery type name looked up by the tile's UUID.
        view.findViewById<TextView>(R.id.rebatt_upsell_battery).text = getString(
            R.string.rebatt_recovery_battery,
            config.productFriendlyName,
            replacementsLauncher.getBatteryTypeName(requireContext(), config.tileUuid)
        )
        view.findViewById<View>(R.id.btn_rebatt_instructions).setOnClickListener {
            rebattPresenter.onBatteryInstructionsOpened(config)
        }
        view.findViewById<View>(R.id.btn_rebatt_replaced_battery).setOnClickListener {
            rebattPresenter.onReplacedBatteryClicked(config)
        }
        view.findViewById<View>(R.id.btn_rebatt_premium_upsell).setOnClickListener {
            rebattPresenter.onPremiumUpsellClicked()
        }
        // The view is attached after the click listeners are set. It uses the view's lifecycle,
        // not the fragment's, so the binding ends when the view is destroyed.
        rebattPresenter.attachView(this, viewLifecycleOwner.lifecycle, dcsData)
    }

    override fun showReplacementInstructions() {
        // The four steps are joined with newlines into one TextView, and that view is made visible
        // only when the presenter asks for it.
        val steps = listOf(
            R.string.rebatt_instructions_1, R.string.rebatt_instructions_2,
            R.string.rebatt_instructions_3, R.string.rebatt_instructions_4
        )
        // requireView throws if the presenter calls this while the fragment has no view.
        requireView().findViewById<TextView>(R.id.rebatt_upsell_instructions).apply {
            text = steps.joinToString("\n") { getString(it) }
            visibility = View.VISIBLE
        }
    }

    override fun openPremiumUpsell(dcsData: ReplacementsDcsData) {
        interactionListener.sendDcsData(dcsData)
    }

    override fun showError(error: Throwable) {
        // Every error shows the same internet-down message; the Throwable itself is not used.
        Toast.makeText(requireContext(), R.string.internet_down, Toast.LENGTH_LONG).show()
    }

    override fun onBatteryReplaced() {
        // The result the battery flow's caller waits for once the battery was replaced.
        requireActivity().setResult(789)
        // The result is set before close, so it is already in place when the activity finishes.
        interactionListener.close()
    }
}
