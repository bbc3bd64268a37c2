/*
 * Shows the final legal step before a premium purchase. It lists legal items through an adapter
 * built by the injected presenter and sends purchase taps to that presenter. The order matters:
 * onCreateView injects the presenter, and onViewCreated reads the origin and discovery arguments,
 * builds the views and attaches the presenter. The presenter then calls back through the view
 * methods, which update the button text, open web pages, show an error dialog or forward
 * onContinueClick to the host's onProceed. At most one error dialog is kept in a field. It is
 * dismissed before it is replaced and again when the view is destroyed.
 */
package com.garnoto.tile.premium.protect

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.garnoto.tile.R
import com.garnoto.tile.activities.WebActivity
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.views.AutoFitFontTextView
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.android.analytics.dcs.Dcs
import javax.inject.Inject

class PremiumProtectLegalFragment :
    ActionBarBaseFragment(),
    PremiumProtectLegalView {

    /**
     * Injected in onCreateView; setupViews uses it, so injection has to happen before
     * onViewCreated.
     */
    @Inject
    lateinit var presenter: ProtectLegalPresenter

    /**
     * The error dialog that is currently open, or null.
     */
    private var dialog: Dialog? = null
    /**
     * Both values may be null; they are sent unchanged to the presenter and to the back-action
     * event.
     */
    private var originScreen: String? = null
    private var discoveryPoint: String? = null
    var interactionListener: PremiumProtectInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the host activity does not implement PremiumProtectInteractionListener.
        interactionListener = context as PremiumProtectInteractionListener
    }

    override fun configureActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.setButtons(DEFAULT_BUTTONS)
        actionBarView.setActionBarTitle(getString(R.string.last_step))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before inflation so the presenter exists by the time onViewCreated needs it.
        getAppComponent().inject(this)
        return inflater.inflate(R.layout.frag_premium_protect_legal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        originScreen = arguments?.getString(ARG_ORIGIN_SCREEN)
        discoveryPoint = arguments?.getString(ARG_DISCOVERY_POINT)
        setupViews()
        // Attached last, after the adapter and the purchase listener are in place.
        presenter.attachView(this, originScreen, discoveryPoint)
    }

    private fun setupViews() {
        requireView().findViewById<RecyclerView>(R.id.rv_legal_items).adapter = presenter.buildAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_legal_items).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<AutoFitFontTextView>(R.id.btn_purchase).setOnClickListener {
            // Passes the hosting activity to the presenter, which may need it to start the
            // purchase.
            presenter.onPurchaseClick(requireActivity())
        }
    }

    override fun getActionBarView(): DynamicActionBarView? {
        // Returns null before the view is created and after it is destroyed.
        return view?.findViewById<DynamicActionBarView>(R.id.action_bar)
    }

    override fun onContinueClick() {
        interactionListener?.onProceed()
    }

    override fun setPurchaseButtonText(text: String) {
        requireView().findViewById<AutoFitFontTextView>(R.id.btn_purchase).text = text
    }

    /**
     * Logs the back action with the stored origin and discovery values, then navigates back only
     * while the fragment is still added.
     */
    override fun onActionBarBackClick(actionBar: DynamicActionBarView) {
        val event = Dcs.createEvent("DID_TAKE_ACTION_IR_SIGNUP_LAST_STEP_SCREEN", "UserAction", "B")
        event.put("action", "back")
        event.put("screen", originScreen)
        event.put("discovery_point", discoveryPoint)
        event.send()
        if (isAdded) {
            getComponentActivity()?.onBackPressed()
        }
    }

    override fun showErrorDialog(titleRes: Int, bodyRes: Int) {
        // Dismissing first keeps repeated errors from stacking dialogs and leaving an untracked
        // one open.
        dialog?.dismiss()
        dialog = showDialog(titleRes, bodyRes)
    }

    private fun showDialog(titleRes: Int, bodyRes: Int): Dialog? {
        // When the fragment is detached, no dialog is shown and the field becomes null.
        val context = context ?: return null
        val dialog = MaterialDialog.Builder(context)
            .I(titleRes)
            .h(bodyRes)
            .E(R.string.ok)
            .f(false)
            .y { dialog, _ ->
                dialog.dismiss()
                // Dismissing also leaves the screen, so acknowledging an error ends this step.
                getComponentActivity()?.onBackPressed()
            }
            .c()
        dialog.show()
        return dialog
    }

    override fun launchTos() {
        WebActivity.launchTos(context)
    }

    override fun openPrivacyPolicy() {
        WebActivity.launchPrivacyPolicy(context)
    }

    override fun openLearnMore() {
        // The two event names are the reach and action analytics events for the learn-more page.
        WebActivity.launchLearnMore(
            context,
            "DID_REACH_IR_SIGNUP_LAST_STEP_LEARN_MORE_SCREEN",
            "DID_TAKE_ACTION_IR_SIGNUP_LAST_STEP_LEARN_MORE_SCREEN"
        )
    }

    override fun openHelpCenter() {
        WebActivity.launchHelpCenter(context)
    }

    override fun onDestroyView() {
        // Dismissed here so the dialog does not outlive the fragment's view.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_ORIGIN_SCREEN = "ARG_ORIGIN_SCREEN"
        private const val ARG_DISCOVERY_POINT = "ARG_DISCOVERY_POINT"

        /**
         * Either value may be null; bundleOf stores the nulls as they are.
         */
        fun newInstance(originScreen: String?, discoveryPoint: String?): PremiumProtectLegalFragment {
            val fragment = PremiumProtectLegalFragment()
            fragment.arguments = bundleOf(
                ARG_ORIGIN_SCREEN to originScreen,
                ARG_DISCOVERY_POINT to discoveryPoint
            )
            return fragment
        }
    }
}
