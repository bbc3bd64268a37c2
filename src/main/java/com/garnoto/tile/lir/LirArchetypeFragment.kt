/*
 * Lists the Tile's archetypes as tappable rows and sends the tapped one to LirArchetypePresenter
 * when the claim button is pressed. onViewCreated copies the screen arguments into the presenter,
 * binds the error mixin, and then binds the presenter, whose onCreate fills the screen through
 * showArchetypes and showArchetype. The bar's back button goes to the presenter, which returns to
 * the source screen.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.garnoto.tile.R
import com.garnoto.tile.databinding.LirArchetypeFragmentBinding
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.utils.ViewUtils
import com.garnoto.tile.views.DynamicActionBarView
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.MembersInjector
import javax.inject.Inject

/**
 * The archetype screen of the lir flow (nav_lir lirArchetypeFragment; arguments node_id, source,
 * coverageInfo). It lists the Tile's archetypes as the post-activation choice screen does; the
 * button claims the Tile under the chosen one, back goes to the source screen.
 */
class LirArchetypeFragment : Hilt_LirArchetypeFragment(), LirArchetypeView {

    @Inject
    lateinit var presenter: LirArchetypePresenter

    /**
     * Passed to the mixin, which injects its own members with it when it is bound.
     */
    @Inject
    lateinit var lirErrorViewMixinInjector: MembersInjector<LirErrorViewMixin>

    /**
     * Owned by this fragment and bound again to each new view lifecycle in onViewCreated.
     */
    private val errorViewMixin = LirErrorViewMixin()

    val binding by viewBinding(LirArchetypeFragmentBinding::bind)

    /**
     * The archetype text of the last tapped row, null until a tap. With null, the presenter's
     * claim falls back to the coverage's own category.
     */
    private var selectedCategory: String? = null
    /**
     * The highlighted row, kept so that the next tap can clear its highlight.
     */
    private var selectedView: View? = null

    override fun showError(error: Throwable) {
        errorViewMixin.showError(error)
    }

    override fun bindErrorView(
        injector: MembersInjector<LirErrorViewMixin>,
        lifecycle: Lifecycle,
        view: View?,
        onError: () -> Unit
    ) {
        errorViewMixin.bindErrorView(injector, lifecycle, view, onError)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.lir_archetype_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the screen was opened without arguments.
        val args = requireArguments()
        // The presenter reads them in onCreate: set before it is bound.
        presenter.nodeId = args.getString("node_id")
        (args.getSerializable("source") as LirScreenId?)?.let { presenter.source = it }
        // May be null. The claim info then holds only the chosen category, with hasPhoto false.
        presenter.coverageInfo = args.getParcelable("coverageInfo")
        // Reads selectedCategory at tap time, so the latest row choice is the one sent.
        binding.lirArchetypeClaimButton.setOnClickListener { presenter.onActionClaim(selectedCategory) }
        // No error view and a no-op onError, so OK on the error dialog only closes the dialog.
        bindErrorView(lirErrorViewMixinInjector, viewLifecycleOwner.lifecycle)
        presenter.bind(this, viewLifecycleOwner.lifecycle)
    }

    override fun setupActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.formatActionBar(ActionBarBaseFragment.DEFAULT_ACTION_BAR_FORMAT)
        actionBarView.setActionBarTitle(getString(R.string.prem_feature_protect))
    }

    override fun getActionBarView(): DynamicActionBarView {
        return binding.dynamicActionBar
    }

    override fun onActionBarBackClicked(actionBar: DynamicActionBarView) {
        presenter.onActionBack()
    }

    override fun showArchetypes(tileName: String, archetypes: List<String>) {
        binding.lirArchetypeTitle.text = tileName
        val list = binding.lirArchetypeList
        val inflater = LayoutInflater.from(list.context)
        // Cleared first, so a second call replaces the rows instead of adding to them.
        list.removeAllViews()
        archetypes.forEach { archetype ->
            val row = inflater.inflate(R.layout.item_tile_archetype, list, false)
            row.findViewById<TextView>(R.id.tile_archetype)?.text = archetype
            // Keeps a single row selected: tapping Wallet after Keys clears the Keys highlight,
            // highlights Wallet and makes Wallet the category sent on claim.
            row.setOnClickListener {
                selectedView?.isSelected = false
                row.isSelected = true
                selectedView = row
                selectedCategory = archetype
            }
            list.addView(row)
        }
    }

    override fun showArchetype(archetype: Archetype?) {
        // The notice shows only when the presenter passes an archetype.
        ViewUtils.setVisible(archetype != null, binding.lirArchetypeNotice)
        if (archetype != null) {
            binding.lirArchetypeNotice.text = getString(archetype.labelResId)
        }
    }

    override fun onDestroyView() {
        // Drops the row reference so that the destroyed view is not held.
        selectedView = null
        super.onDestroyView()
    }
}
