/*
 * Lists the user's trusted places in a RecyclerView and lets a place row be swiped away through an
 * ItemTouchHelper built on the adapter's OnSwipeCallback. The host activity is cast to
 * InteractionListener in onAttach, and row taps arrive here through TrustedPlaceAdapterListener
 * and are passed on to it. The adapter is built in onViewCreated from the injected fields, which
 * must be set by then, and onResume hands AdapterPopulateRunnable to the injected executor to fill
 * it.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.R
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.leftbehind.common.LeftBehindLogger
import com.garnoto.tile.trustedplace.TrustedPlaceManager
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.android.data.table.TrustedPlace
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * The user's trusted places (the LIST flow of TrustedPlaceToTilesActivity): a title, the add row
 * and one row per place. A place row opens its editor; a swiped row can be removed.
 */
class LeftYWithoutXTrustedPlaceListFragment :
    Hilt_LeftYWithoutXTrustedPlaceListFragment(),
    TrustedPlaceListAdapter.TrustedPlaceAdapterListener {

    @Inject
    lateinit var trustedPlaceManager: TrustedPlaceManager

    @Inject
    lateinit var leftBehindLogger: LeftBehindLogger

    @Inject
    lateinit var executor: Executor

    @Inject
    lateinit var uiHandler: Handler

    /**
     * The views and the adapter stay null until onCreateView and onViewCreated set them.
     */
    var dynamicActionBar: DynamicActionBarView? = null
    var rvPlaces: RecyclerView? = null
    var adapter: TrustedPlaceListAdapter? = null

    var interactionListener: InteractionListener? = null

    interface InteractionListener {
        fun onAddClicked()
        fun onEditPlace(trustedPlaceId: String)
        fun onManageSmartAlerts()
    }

    override fun getActionBarView(): DynamicActionBarView? = dynamicActionBar

    override fun configureActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.formatActionBar(ActionBarBaseFragment.DEFAULT_ACTION_BAR_CONFIG)
        actionBarView.setActionBarTitle(getString(R.string.smart_alerts))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.frag_left_y_without_x_configure_tiles, container, false)
        dynamicActionBar = view.findViewById(R.id.dynamicActionBar)
        rvPlaces = view.findViewById(R.id.rvTiles)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listAdapter = TrustedPlaceListAdapter(requireContext(), uiHandler, trustedPlaceManager, leftBehindLogger)
        adapter = listAdapter
        // Inside run the receiver is the RecyclerView, so adapter here sets the list's adapter,
        // not the fragment field set just above. The !! throws if the layout has no rvTiles view.
        rvPlaces!!.run {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        ItemTouchHelper(TrustedPlaceListAdapter.OnSwipeCallback(listAdapter)).attachToRecyclerView(rvPlaces)
        isViewCreated = true
    }

    /**
     * The list is rebuilt on every resume, so a place added or edited in another screen shows
     * up on return.
     */
    override fun onResume() {
        super.onResume()
        // This is skipped when onViewCreated has not built an adapter yet. The populate work runs
        // on the executor, off the main thread.
        adapter?.let { executor.execute(AdapterPopulateRunnable(it, this, 0)) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter so the destroyed view no longer points at it. The fragment field
        // keeps the old adapter until onViewCreated builds the next one.
        rvPlaces?.adapter = null
    }

    override fun onAddPlaceClicked() {
        interactionListener?.onAddClicked()
    }

    override fun onTrustedPlaceClicked(trustedPlace: TrustedPlace) {
        interactionListener?.onEditPlace(trustedPlace.id)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not an InteractionListener fails here at attach, with a message naming
        // the host, instead of on the first tap.
        try {
            this.interactionListener = context as InteractionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement InteractionListener")
        }
    }
}
