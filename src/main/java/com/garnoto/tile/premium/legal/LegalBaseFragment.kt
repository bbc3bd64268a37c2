/*
 * Inflates one layout, wires its list to the injected adapter and its purchase button to the
 * subclass's onPurchaseClick, and carries out the LegalView calls by looking views up in the
 * current view each time. Because those lookups go through view?, calls that arrive after the view
 * is destroyed are ignored. openUrl is the exception: it uses requireContext and throws when the
 * fragment is detached.
 */
package com.garnoto.tile.premium.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.garnoto.tile.R
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.premium.protect.ProtectLegalAdapter
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.utils.android.openUrl
import javax.inject.Inject

/**
 * Shared screen of the legal steps: the list of legal items, the purchase button, the loading
 * layout and the action bar of frag_premium_protect_legal. Subclasses bind their presenter and
 * say what the purchase button does.
 */
abstract class LegalBaseFragment : ActionBarBaseFragment(), LegalView {

    /**
     * Must be injected before onViewCreated sets it on the list, or reading the lateinit throws.
     */
    @Inject
    lateinit var adapter: ProtectLegalAdapter

    /**
     * Called from the purchase button's click listener set in onViewCreated.
     */
    abstract fun onPurchaseClick()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_premium_protect_legal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.rv_legal_items)
        // A vertical linear layout; the list shows no rows without a layout manager.
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        view.findViewById<View>(R.id.btn_purchase).setOnClickListener { onPurchaseClick() }
    }

    override fun getActionBarView(): DynamicActionBarView? {
        return view?.findViewById(R.id.action_bar)
    }

    override fun configureActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.setActionBarTitle(getString(R.string.last_step))
    }

    override fun setPurchaseButtonText(text: String) {
        view?.findViewById<TextView>(R.id.btn_purchase)?.text = text
    }

    override fun showProgress() {
        view?.findViewById<View>(R.id.loadingLayout)?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        view?.findViewById<View>(R.id.loadingLayout)?.visibility = View.GONE
    }

    /**
     * A generic error dialog; its OK leaves the legal screen.
     */
    override fun showError() {
        hideProgress()
        // Progress is hidden first, so the loading layout comes down even when the fragment is
        // detached and no dialog can be shown.
        val context = context ?: return
        val dialog = MaterialDialog(context, ModalDialog)
        dialog.message(R.string.something_went_wrong, null, null)
        dialog.positiveButton(R.string.ok, null) {
            it.dismiss()
            // After dismissing, the back press leaves the legal screen; nothing happens if the
            // fragment has no activity.
            activity?.onBackPressed()
        }
        dialog.show()
    }

    override fun openUrl(url: String) {
        requireContext().openUrl(url)
    }
}
