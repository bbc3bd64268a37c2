package com.garnoto.tile.tilesmap

import com.google.android.gms.maps.model.LatLng
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.MultiCallbackAdapter
import app.dialog.SwitchRunnable
import app.maps.MapReadyHandler
import app.tilesmap.MapCircleUpdater
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.garnoto.tile.R
import com.garnoto.tile.activities.MainActivity
import com.garnoto.tile.community.info.CommunityCard
import com.garnoto.tile.community.info.CommunityCardAdapter
import com.garnoto.tile.community.info.TilesCommunityInfo
import com.garnoto.tile.databinding.FragTilesMapBinding
import com.garnoto.tile.fragments.ActionRunnable
import com.garnoto.tile.nux.postactivation.ActionRunnable as MapTaskRunnable
import com.garnoto.tile.utils.LocationUtils
import com.garnoto.tile.utils.UiQueue
import com.pelsaza.android.location.LocationProvider
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * Fixed coordinates, with latitude first and then longitude, in degrees.
 */
val defaultLocation = LatLng(41.850033, -87.6500523)

/**
 * The map tab of the main screen (BottomNavigationView tab 1, tag "TilesMapFragment"). The map
 * sits in frame_map; the community cards scroll in a horizontal carousel below it. Everything
 * that draws on the map goes through [uiQueue], which MapReadyHandler opens once the map is ready,
 * so calls made before that are drawn afterwards.
 */
class TilesMapFragment : Hilt_TilesMapFragment(), TilesMapView {

    lateinit var presenter: TilesMapPresenter

    lateinit var uiQueue: UiQueue

    lateinit var locationProvider: LocationProvider

    var binding: FragTilesMapBinding? = null

    /** Set by MapReadyHandler. */
    var googleMap: GoogleMap? = null

    /** The community cards, shared with the adapter; the adapter's clicks read this list. */
    val cards = ArrayList<CommunityCard>()
    val communityCards: List<CommunityCard> get() = cards

    lateinit var communityCardAdapter: CommunityCardAdapter

    /** True once the tile card is in the carousel (SwitchRunnable 11 adds it once). */
    var isCardAdded = false

    private var communityInfoShown = false

    val fillColor: Lazy<Int> = lazy { ContextCompat.getColor(requireContext(), R.color.map_radius_circle_fill) }
    val strokeColor: Lazy<Int> = lazy { ContextCompat.getColor(requireContext(), R.color.map_radius_stroke) }
    val strokeWidth: Lazy<Float> = lazy {
        resources.getDimensionPixelSize(R.dimen.community_map_circle_stroke_width).toFloat()
    }

    fun tilesMapPresenter(): TilesMapPresenter = presenter

    /** The map's info-window taps go to the presenter, which opens the tile's details. */
    fun createInfoWindowListener(): GoogleMap.OnInfoWindowClickListener = presenter

    fun getCardCarousel(): RecyclerView = binding!!.recyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragTilesMapBinding.inflate(inflater, container, false)
        this.binding = binding
        presenter.view = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment = SupportMapFragment.newInstance()
        childFragmentManager.beginTransaction().replace(R.id.frame_map, mapFragment).commitNow()
        mapFragment.getMapAsync(MapReadyHandler(this, 1))
        setUpCarousel(binding!!.recyclerView)
        // The tiles are shown first; a tap on a card switches between tiles and community.
        presenter.showTileLocations(0)
        if (arguments?.getString("action") == "community_click") {
            showCommunityInfoIfLoaded()
        }
    }

    private fun setUpCarousel(recyclerView: RecyclerView) {
        communityCardAdapter = CommunityCardAdapter(cards, MultiCallbackAdapter(this, 0))
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = communityCardAdapter
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        // One card centred, its neighbours showing in the padding.
        val padding = (resources.displayMetrics.widthPixels -
            resources.getDimensionPixelSize(R.dimen.community_card_width)) / 2
        recyclerView.clipToPadding = false
        recyclerView.setPadding(padding, 0, padding, 0)
    }

    private fun showCommunityInfoIfLoaded() {
        val info = presenter.communityInfoManager.communityInfo ?: return
        showCommunityInfo(info)
    }

    /** Refreshes the text of the cards (the tile count card changes with the list). */
    fun refreshCommunityCard() {
        communityCardAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // Live tile updates stop with the view; onViewCreated starts them again.
        presenter.subscriptions.clear()
        uiQueue.setReady(false)
        uiQueue.clear()
        googleMap = null
        binding = null
        super.onDestroyView()
    }

    override fun showNoTiles() {
        binding?.emptyView?.visibility = View.VISIBLE
        uiQueue.enqueue(ActionRunnable(this, 27))
    }

    override fun showTileDetails(tileId: String) {
        (activity as? MainActivity)?.openTileDetails(tileId)
    }

    override fun moveCamera(cameraPosition: CameraPosition) {
        uiQueue.enqueue(MapTaskRunnable(14, this, cameraPosition))
    }

    override fun showLoading(fragId: Int) {
        binding?.emptyView?.visibility = View.GONE
    }

    /** Adds the community (radius) card once, after the tile card. */
    override fun showCommunityInfo(info: TilesCommunityInfo) {
        if (communityInfoShown || context == null) return
        communityInfoShown = true
        cards.add(CommunityCard.CommunityRadiusCard(info.numberOfTilers, context as ViewComponentManager.FragmentContextWrapper))
        communityCardAdapter.notifyItemInserted(cards.size - 1)
    }

    override fun showTiles(tiles: List<TileMapData>, operation: MapOperation) {
        binding?.emptyView?.visibility = View.GONE
        val valid = tiles.filter { LocationUtils.isValidLocation(it.tileLocation) }
        val bounds = if (valid.isEmpty()) {
            null
        } else {
            LatLngBounds.Builder().apply {
                valid.forEach { include(LatLng(it.tileLocation.latitude, it.tileLocation.longitude)) }
            }.build()
        }
        uiQueue.enqueue(SwitchRunnable(this, tiles, bounds, operation, 11))
    }

    override fun showCommunityArea(latitude: Double, longitude: Double, radius: Double) {
        uiQueue.enqueue(MapCircleUpdater(this, latitude, longitude, radius))
    }
}
