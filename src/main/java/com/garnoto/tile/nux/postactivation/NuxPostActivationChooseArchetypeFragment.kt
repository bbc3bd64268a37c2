/*
 * Shows the product's archetypes as one scrolling list, with a header for each group followed by a
 * tappable row for each archetype in it. The fragment binds the presenter with the arguments, and
 * the presenter later calls showArchetypes with the grouped map. The current choice is kept in two
 * places: the fragment's selectedView for highlighting and the presenter's selectedArchetype
 * through onArchetypeClicked. The next button starts disabled, is enabled by a row tap and is
 * disabled again by showProgress.
 */
package com.garnoto.tile.nux.postactivation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.bratavia.berbixverify.fragments.SwitchingClickListener
import com.garnoto.tile.R
import com.garnoto.tile.utils.PicassoDiskBacked
import com.garnoto.tile.utils.ViewUtils
import com.pelsaza.android.data.table.Archetype
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Post-activation screen on which the user picks what the new Tile is attached to. The archetypes
 * are listed by group; next (SwitchingClickListener 28) names the Tile after the chosen one.
 * Arguments: tile_uuid, product_code, flow.
 */
@AndroidEntryPoint
class NuxPostActivationChooseArchetypeFragment : Hilt_NuxPostActivationChooseArchetypeFragment(),
    NuxPostActivationChooseArchetypeView {

    @Inject
    lateinit var nuxPostActivationChooseArchetypePresenter: NuxPostActivationChooseArchetypePresenter

    @Inject
    lateinit var picassoDiskBacked: PicassoDiskBacked

    /**
     * Reads and writes go straight to the injected field, so assigning this property replaces the
     * presenter the rest of the fragment uses.
     */
    var presenter: NuxPostActivationChooseArchetypePresenter
        get() = nuxPostActivationChooseArchetypePresenter
        set(value) {
            nuxPostActivationChooseArchetypePresenter = value
        }

    /**
     * These view references are set in onViewCreated and set to null in onDestroyView, so
     * callbacks that arrive after the view is gone find them null.
     */
    private var listView: LinearLayout? = null
    private var progressView: View? = null
    private var nextButton: Button? = null
    /**
     * The row highlighted now, so the next tap can clear its selected state before marking another
     * row.
     */
    private var selectedView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.frag_nux_post_activation_choose_archetype, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView = view.findViewById(R.id.archetype_list)
        progressView = view.findViewById(R.id.progress_bar)
        nextButton = view.findViewById(R.id.btn_next)
        nextButton?.setOnClickListener(SwitchingClickListener(this, 28))
        // Next stays disabled until a row is tapped, so it cannot be pressed before an archetype
        // is chosen here.
        nextButton?.isEnabled = false
        // requireNotNull throws IllegalArgumentException if tile_uuid or product_code is missing,
        // and flow falls back to "activation". Load binds this view before anything is shown.
        presenter.load(
            this,
            requireNotNull(arguments?.getString(ARG_TILE_UUID)),
            requireNotNull(arguments?.getString(ARG_PRODUCT_CODE)),
            arguments?.getString(ARG_FLOW) ?: "activation"
        )
    }

    override fun onDestroyView() {
        // The presenter is unbound before the views are dropped, so calls through the presenter's
        // view reference stop first.
        presenter.unbindView()
        listView = null
        progressView = null
        nextButton = null
        selectedView = null
        super.onDestroyView()
    }

    override fun showArchetypes(archetypes: Map<NuxPostActivationArchetype, NuxPostActivationOption>) {
        // After onDestroyView the list is null, so a late result is ignored.
        val list = listView ?: return
        val inflater = LayoutInflater.from(list.context)
        // The old rows are cleared first, so a second call replaces the list instead of adding to
        // it. Groups appear in the map's iteration order, and each header is followed by that
        // group's options.
        list.removeAllViews()
        archetypes.forEach { (group, options) ->
            val header = inflater.inflate(R.layout.item_tile_archetype_header, list, false)
            header.findViewById<TextView>(R.id.archetype_separator)?.text = group.displayName
            list.addView(header)
            options.forEach { archetype -> list.addView(archetypeRow(inflater, list, archetype)) }
        }
    }

    /**
     * Tapping row A and then row B unselects A, selects B, sets the presenter's choice to B and
     * enables next.
     */
    private fun archetypeRow(inflater: LayoutInflater, list: LinearLayout, archetype: Archetype): View {
        val row = inflater.inflate(R.layout.item_tile_archetype, list, false)
        row.findViewById<TextView>(R.id.tile_archetype)?.text = archetype.displayName
        row.setOnClickListener {
            selectedView?.isSelected = false
            row.isSelected = true
            selectedView = row
            presenter.onArchetypeClicked(archetype)
            nextButton?.isEnabled = true
        }
        return row
    }

    /**
     * Next is disabled while progress shows, and only another row tap enables it again.
     */
    override fun showProgress() {
        ViewUtils.setVisible(true, progressView)
        nextButton?.isEnabled = false
    }

    /** The Tile is named: the next post-activation step follows. */
    override fun onArchetypeSelected(tileUuid: String, archetypeCode: String, displayName: String) {
        // The host hears only if the activity implements NuxPostActivationHost; otherwise the
        // screen stays where it is.
        ViewUtils.setVisible(false, progressView)
        (activity as? NuxPostActivationHost)?.onPostActivationStepDone(tileUuid)
    }

    companion object {
        const val TAG = "NuxPostActivationChooseArchetypeFragment"
        /**
         * Keys of the argument bundle that onViewCreated reads.
         */
        const val ARG_TILE_UUID = "tile_uuid"
        const val ARG_PRODUCT_CODE = "product_code"
        const val ARG_FLOW = "flow"
    }
}
