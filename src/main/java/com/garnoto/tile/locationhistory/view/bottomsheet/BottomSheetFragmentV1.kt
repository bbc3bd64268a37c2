/*
 * Shows one Tile's location history as a list inside a bottom sheet, driven by
 * BottomSheetPresenterV1 through its View callbacks. onCreateView inflates and binds the views and
 * sets the title from the node cache. onStart attaches the presenter and fills the adapter with
 * placeholder rows and a loading footer. It then registers the presenter's history actor and a
 * connection listener, and sets the sheet's offsets. onStop undoes those steps in reverse. After
 * that, the presenter's calls to updateClusters, setFooter, setLoading and collapseSheet are
 * forwarded to the adapter or the sheet behavior.
 */
package com.garnoto.tile.locationhistory.view.bottomsheet

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.garnoto.tile.R
import com.garnoto.tile.locationhistory.clustering.ClusterV1
import com.garnoto.tile.locationhistory.view.list.BaseFooterType
import com.garnoto.tile.locationhistory.view.list.HistoryAdapterV1
import com.garnoto.tile.locationhistory.view.list.LoadingFooterItem
import com.garnoto.tile.locationhistory.view.list.LoadingItem
import com.garnoto.tile.locationhistory.view.list.OnClusterSelectListener
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.views.recyclerview.RvItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelsaza.android.data.table.Tile
import com.pelsaza.utils.android.HistoryBottomSheetBehavior
import app.tasks.InsetsAdjustListener
import javax.inject.Inject
import kotlin.math.max

@Suppress("OVERRIDE_DEPRECATION")
@Deprecated("")
class BottomSheetFragmentV1: Hilt_BottomSheetFragmentV1(), BottomSheetPresenterV1.View {
    @Inject lateinit var presenter: BottomSheetPresenterV1
    @Inject lateinit var nodeCache: NodeCache

    @Inject lateinit var historyAdapter: HistoryAdapterV1
    @Inject lateinit var nodeId: String
    /**
     * Read from the "origin_screen" argument in onCreate and stays null if that argument is
     * missing; it is handed to the adapter each time showLoadingItems runs.
     */
    private var originScreen: String? = null
    /**
     * Assigned only in onStart, so calling collapseSheet before the first onStart throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetBehavior: HistoryBottomSheetBehavior<*>
    private var unbinder: Unbinder? = null
    
    @BindView(R.id.title) lateinit var titleTextView: TextView
    @BindView(R.id.csv_list_view) lateinit var recyclerView: RecyclerView
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        originScreen = requireArguments().getString("origin_screen")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view =  inflater.inflate(R.layout.frag_history_bottom_sheet, container, false)
        // Binding must happen before recyclerView and titleTextView are touched, because both are
        // lateinit fields filled by ButterKnife.
        unbinder = ButterKnife.bind(this, view)
        
        recyclerView.layoutManager = LinearLayoutManager(context)


        val tile = nodeCache.getTileById(nodeId)
        // If the Tile is not in the cache, the title keeps whatever text the layout gives it.
        if(tile != null) {
            titleTextView.text = tile.name
        }
        return view
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a field of the fragment and outlives this view, so it is detached from
        // the RecyclerView and its clusters are cleared before the view bindings are released.
        recyclerView.adapter = null
        historyAdapter.updateClusters(null, null)
        unbinder?.unbind()
    }

    override fun onStart() {
        super.onStart()
        // Attaching comes first so the presenter already holds this view when the actor and
        // connection listener added below start reporting.
        presenter.attach(this)

        val tile = presenter.historyDirector.tile
        val isTileConnected = presenter.tileStateChecker.isConnected(tile)

        // A connected Tile gets 1 placeholder row and any other Tile gets 3, so a disconnected
        // Tile shows 3 LoadingItems plus the footer, which makes 4 rows.
        if (isTileConnected) {
            showLoadingItems(tile, 1)
        } else {
            showLoadingItems(tile, 3)
        }
        presenter.historyDirector.addActor(presenter.historyActor )
        val node = presenter.historyDirector.tile
        // The listener is stored on the presenter so that onStop unregisters the same instance it
        // registered here.
        if(node != null) {
            val connectionListener = presenter.BottomSheetConnectionListener(this, node.id)
            presenter.connectionListener = connectionListener
            presenter.connectionListeners.registerListener(connectionListener)
        }

        bottomSheetBehavior = HistoryBottomSheetBehavior.from(requireActivity().findViewById<View>(R.id.bottom_sheet))
        // The 58dp expanded offset is converted to pixels by screen density; at density 2.0 it
        // becomes 116px.
        bottomSheetBehavior.expandedOffset = max(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 58F, requireContext().resources.displayMetrics).toInt())
        // At density 2.0, 232dp becomes a 464px peek height; toInt truncates any fraction.
        bottomSheetBehavior.setPeekHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 232F, requireContext().resources.displayMetrics).toInt())
        val view = requireView()
        // Window insets are only applied to the sheet from API 29 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // PEEK_HEIGHT_AUTO is passed when the peek height is automatic rather than a pixel value.
            val peekHeight = if (bottomSheetBehavior.peekHeightAuto) BottomSheetBehavior.PEEK_HEIGHT_AUTO else bottomSheetBehavior.peekHeight
            // The listener captures the peek height and expanded offset set just above, so those
            // two lines must run first.
            ViewCompat.setOnApplyWindowInsetsListener(view, InsetsAdjustListener(peekHeight, bottomSheetBehavior.expandedOffset, bottomSheetBehavior))
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.connectionListeners.unregisterListener(presenter.connectionListener)
        presenter.historyDirector.actors.remove(presenter.historyActor)
        presenter.detach()
    }

    /**
     * Installs a selection listener that forwards cluster picks and clears to the history
     * director. It then replaces the list with count placeholder rows and a loading footer and
     * reattaches the adapter.
     */
    fun showLoadingItems(tile: Tile?, count: Int) {
        historyAdapter.setData(tile, object : OnClusterSelectListener {
            override fun onClusterSelected(cluster: ClusterV1?) {
                presenter.historyDirector.directToCluster(cluster)
            }

            override fun onClusterCleared() {
                presenter.historyDirector.clearSelection()
            }
        }, fragmentManager, originScreen)
        
        val data: ArrayList<RvItem<*>> = ArrayList<RvItem<*>>(count)
        repeat(count) {
            // Placeholders are numbered 0 to count-1.
            data.add(LoadingItem(it))
        }
        // Use an extra item as an indicator if still loading
        data.add(LoadingFooterItem(R.string.location_history_initial_loading))
        historyAdapter.submitList(data)
        recyclerView.adapter = historyAdapter
    }

    override fun updateClusters(clusters: List<ClusterV1>, listener: BottomSheetPresenterV1.AfterClusterUpdatedListener?) {
        historyAdapter.updateClusters(clusters, listener)
    }

    override fun collapseSheet() {
        bottomSheetBehavior.setState(5)
    }

    override fun setFooter(baseFooter: BaseFooterType<*>) {
        historyAdapter.setFooter(baseFooter)
    }

    override fun setLoading(isLoading: Boolean) {
        historyAdapter.setLoading(isLoading)
    }
}
