/*
 * Shows the list of places for one tile, with an add-a-place row. onCreateView reads the tile id,
 * title and source from the arguments, and onViewCreated attaches the injected adapter to the
 * RecyclerView. On each resume, the tile's node is looked up through the adapter's node cache. If
 * the node exists, the fragment registers itself as the adapter's title-click listener and queues
 * an AdapterPopulateRunnable on the adapter's executor. If no node is found, the host activity is
 * finished. The host context must implement InteractionListener, or onAttach throws.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.garnoto.tile.R
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.leftbehind.leftywithoutx.TrustedPlaceToTilesActivity
import com.garnoto.tile.views.DynamicActionBarView
import javax.inject.Inject

class ConfigureTileToTrustedPlaceFragment : 
    Hilt_ConfigureTileToTrustedPlaceFragment(),
    TitleViewClickListener {

    companion object {
        @JvmField
        val TAG = LeftYWithoutXConfigureTilesFragment::class.java.name
    }

    /**
     * Filled from ARG_TILE_ID in onCreateView. onResume dereferences it with !!, so the arguments
     * must carry a tile id before the fragment resumes.
     */
    var tileId: String? = null
    @JvmField var title: String? = null
    var source: String? = null
    @Inject
    lateinit var adapter: LeftYWithoutXConfigureTileToTrustedPlaceAdapter

    @JvmField @BindView(R.id.dynamicActionBar)
    var dynamicActionBar: DynamicActionBarView? = null
    
    @JvmField @BindView(R.id.rvTiles)
    var rvTiles: RecyclerView? = null

    override fun getActionBarView() = dynamicActionBar

    override fun configureActionBar(actionBarView: DynamicActionBarView) = actionBarView.run {
        formatActionBar(ActionBarBaseFragment.DEFAULT_ACTION_BAR_CONFIG)
        setActionBarTitle(title)
    }

    override fun onBackClicked(dynamicActionBarView: DynamicActionBarView) =
        activity!!.onBackPressed()

    /**
     * The add-a-place row opens the add-a-place flow for this tile.
     */
    override fun onTitleViewClicked() {
        // Passes the flow name ADD_A_PLACE, which ConfigureTrustedPlaceFragment treats as adding a
        // place, together with the tile id and source read from the arguments.
        TrustedPlaceToTilesActivity.start(requireContext(), null, "ADD_A_PLACE", tileId, source)
    }

    @OnClick
    fun onClickDone() {
        activity!!.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.frag_left_y_without_x_configure_tiles_to_trusted_place, container, false)
        ButterKnife.bind(this, view)

        val args = arguments!!
        tileId = args.getString("ARG_TILE_ID")
        title = args.getString("ARG_TITLE")
        source = arguments!!.getString("ARG_SOURCE")

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is injected and held by the fragment across view recreation. Clearing it
        // here lets the RecyclerView drop its link to the adapter, so the adapter does not keep
        // the destroyed view hierarchy reachable.
        rvTiles!!.adapter = null
    }

    override fun onResume() {
        val context: Context = this.context!!
        adapter.apply {
            // The node is stored on the adapter rather than locally because the adapter hands
            // tileNode?.id to each TrustedPlaceViewHolder it creates.
            tileNode = nodeCache.findNodeById(tileId!!)
            val node = tileNode
            if (node != null) {
                listener = this@ConfigureTileToTrustedPlaceFragment
                // Filling the list is left to the runnable on the adapter's executor, so this call
                // returns without waiting for the items.
                executor.execute(AdapterPopulateRunnable(this, context, 1))
            } else {
                // With no node for the id, the whole activity is closed instead of showing an
                // empty list.
                activity!!.finish()
            }
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        rvTiles!!.run {
            layoutManager = LinearLayoutManager(this@ConfigureTileToTrustedPlaceFragment.context)
            adapter = this@ConfigureTileToTrustedPlaceFragment.adapter
        }
        // The source from ARG_SOURCE is copied to the adapter after it is attached, so the rows it
        // binds can use it.
        adapter.eventSource = source
    }

    // region Interaction listener
    var interactionListener: InteractionListener? = null

    interface InteractionListener {
        fun onDoneClicked() {}
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement InteractionListener fails here with a message naming
            // the context, rather than later when the listener is used.
            this.interactionListener = context as InteractionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement InteractionListener")
        }
    }
    // endregion
}
