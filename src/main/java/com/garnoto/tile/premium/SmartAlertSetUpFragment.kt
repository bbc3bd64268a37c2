/*
 * Shows the smart-alert tile setup step and acts as the view for SmartAlertSetUpPresenter.
 * onCreateView reads the navigation arguments, binds the presenter to the view lifecycle and seeds
 * its source, node, progress and analytics fields. Pressing the next button asks the presenter for
 * the next screen, and the presenter then calls back one of the navigate methods or
 * showEligibleTiles. The progress-bar flag received from the arguments is passed on only to the
 * shipping-address destination.
 */
package com.garnoto.tile.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnoto.tile.R
import com.garnoto.tile.databinding.FragSmartAlertConfigureTilesBinding
import com.garnoto.tile.premium.postpremium.EntryScreen
import com.garnoto.tile.premium.postpremium.handleCustomOnBackPressed
import com.pelsaza.utils.android.addItemDecorationWithoutLastDivider
import com.pelsaza.utils.android.setThrottledOnClickListener
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SmartAlertSetUpFragment : Hilt_SmartAlertSetUpFragment(), SmartAlertSetUpView {

    /**
     * The binding wraps the fragment's view, so the view callbacks below must run only after
     * onCreateView has returned that view.
     */
    private val binding by viewBinding(FragSmartAlertConfigureTilesBinding::bind)

    /**
     * Set from the navigation arguments in onCreateView and forwarded to the presenter and to the
     * free-battery destination.
     */
    private var showProgressBar: Boolean = false

    @Inject
    lateinit var presenter: SmartAlertSetUpPresenter

    override fun showProgress() {
        binding.lirProgressBar.progressBarContainer.isVisible = true
        binding.lirProgressBar.rootLayout.isVisible = true
        binding.lirProgressBar.backButton.isInvisible = true
        binding.lirProgressBar.protectIcon.setImageResource(R.drawable.ic_protect_checked)
        binding.lirProgressBar.smartAlertIcon.setImageResource(R.drawable.ic_topbar_sa_selected)
    }

    /**
     * Despite the method name, this goes to the shipping-address destination and carries the
     * stored progress-bar flag forward.
     */
    override fun navigateToFreeBattery(entryScreen: EntryScreen, nodeId: String?) {
        val action =
            SmartAlertSetUpFragmentDirections.navToShippingAddress(
                entryScreen,
                nodeId,
                showProgressBar
            )
        findNavController().navigate(action)
    }

    override fun navigateToSubscription(
        entryScreen: EntryScreen,
        nodeId: String?,
        freeBatteryEligible: Boolean
    ) {
        // freeBatteryEligible is not used here, and the all-set destination always gets false as
        // its third argument.
        val action =
            SmartAlertSetUpFragmentDirections.navToAllSet(
                entryScreen,
                nodeId,
                false
            )
        findNavController().navigate(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.frag_smart_alert_configure_tiles, container, false)
        // The navArgs delegate is lazy, so the arguments Bundle is parsed when args is first read
        // on the next line.
        val args by navArgs<SmartAlertSetUpFragmentArgs>()

        showProgressBar = args.showProgressBar

        val entryScreen = args.source
        with(presenter) {
            // The presenter is bound to viewLifecycleOwner.lifecycle before its fields are set, so
            // its lifetime follows this view, not the fragment instance.
            bind(this@SmartAlertSetUpFragment, viewLifecycleOwner.lifecycle)
            this.source = entryScreen
            this.entryNodeId = args.nodeId
            shouldShowProgress = showProgressBar
            // The tier's dcsName comes from the current subscription when the view is created; it
            // is not updated if the subscription changes later.
            dcsTier = subscriptionDelegate.getSubscription().tier.dcsName
            dcsDiscoveryPoint = entryScreen.dcsDiscoveryPoint
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nextCtaBtn.setThrottledOnClickListener {
            presenter.showNextScreen()
        }
        handleCustomOnBackPressed(null)
    }

    override fun navigateToPremiumPurchase(entryScreen: EntryScreen) {
        // navigateUp() returns false when there is nothing to pop, for example when this is the
        // start destination. In that case the hosting activity is finished.
        val success = findNavController().navigateUp()
        if (!success) {
            activity?.finish()
        }
    }

    override fun showEligibleTiles() {
        with(binding.rvTiles) {
            // The adapter is owned by the presenter; the fragment only attaches it and sets up the
            // list layout and dividers.
            adapter = presenter.adapter
            layoutManager = LinearLayoutManager(context)
            addItemDecorationWithoutLastDivider()
        }
    }
}
