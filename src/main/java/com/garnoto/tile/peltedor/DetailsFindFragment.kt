/*
 * The find screen for one node. Its presenter is chosen by the node's kind and created on the
 * first findPresenter call, then kept in presenter for the fragment's whole life, since
 * onDestroyView detaches it but does not drop it. onViewCreated sends volume changes and
 * ring-button taps to the presenter and attaches this view with the view lifecycle; onResume and
 * onPause are forwarded. The presenter then drives the display through the DetailsFindView
 * methods: progress, ring state, volume label, proximity and control enabling.
 */
package com.garnoto.tile.peltedor

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garnoto.tile.R
import com.garnoto.tile.databinding.ObjDetailsFindFragmentBinding
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tilestate.PhoneDetailStateManager
import com.garnoto.tile.helpers.NodeIconHelper
import com.pelsaza.android.ble.proximity.ProximityStateEvent
import com.pelsaza.utils.android.TileSchedulers
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * The find destination of the details screen: ring state, volume and proximity of one node. The
 * presenter is picked by the node's kind (phone, non-connectable Tile, Tile) and built from
 * presenterFactory on first use.
 */
@AndroidEntryPoint
class DetailsFindFragment : Hilt_DetailsFindFragment(), DetailsFindView {

    @Inject
    lateinit var presenterFactory: DetailsFindPresenterFactory
    @Inject
    lateinit var nodeCache: NodeCache
    @Inject
    lateinit var nodeIconHelper: NodeIconHelper
    @Inject
    lateinit var tileSchedulers: TileSchedulers
    var nodeId: String? = null
    @Inject
    lateinit var executor: Executor
    @Inject
    lateinit var handler: Handler

    /**
     * Valid only between onViewCreated and onDestroyView.
     */
    val binding by viewBinding(ObjDetailsFindFragmentBinding::bind)

    private var presenter: DetailsFindPresenter? = null

    /**
     * The same instance is returned after the first call, even across view recreation, so state
     * such as isRinging carries over.
     */
    fun findPresenter(): DetailsFindPresenter = presenter ?: createPresenter().also { presenter = it }

    private fun createPresenter(): DetailsFindPresenter {
        // requireArguments throws IllegalStateException when the fragment has no arguments. volume
        // and waitForFirstConnect are passed only to the two non-phone presenters.
        val args = DetailsFindFragmentArgs.fromBundle(requireArguments())
        val factory = presenterFactory
        // The id comes from the factory, not from the navigation arguments.
        val tileId = factory.tileUuid
        // Null when the cache has no tile for the id; the phone branch is then skipped.
        val tile = nodeCache.getTileById(tileId)
        return when {
            // The order decides the kind: a cached phone tile gets the phone presenter, before the
            // non-connectable check is tried.
            tile != null && tile.isPhoneTileType() -> DetailsFindPhonePresenter(
                tileId, factory.tilesDelegate, factory.tileRingDelegate, factory.nodeCache,
                factory.tileStateManagerFactory.getStateManager(tile) as PhoneDetailStateManager,
                factory.uiHandler, factory.tilesListeners, factory.tileStateManagerFactory, factory.tileSubject, factory.tileSchedulers,
                factory.tileConnectionChangedListeners, factory.tileDeviceDb
            )
            // Needs a non-null id. Anything else, including a null id, falls through to the Tile
            // presenter.
            tileId != null && factory.nonConnectableTileHelper.isNonConnectable(tileId) -> DetailsFindNonConnectableTilePresenter(
                tileId, factory.tilesDelegate, factory.tileRingDelegate, factory.nodeCache, factory.uiHandler, factory.tilesListeners,
                factory.tileStateManagerFactory, factory.timeToRingTracker, factory.tileSubject, factory.workExecutor, factory.tileSchedulers,
                factory.tileConnectionChangedListeners, factory.proximityStateProvider, factory.proximityMeterFeatureManager,
                factory.tileDeviceDb, args.volume, args.waitForFirstConnect, factory.findUxFeatureManager
            )
            else -> DetailsFindTilePresenter(
                tileId, factory.tilesDelegate, factory.tileRingDelegate, factory.nodeCache, factory.uiHandler, factory.tilesListeners,
                factory.timeToRingTracker, factory.tileStateManagerFactory, factory.tileSubject, factory.workExecutor, factory.tileSchedulers,
                factory.tileConnectionChangedListeners, factory.proximityStateProvider, factory.proximityMeterFeatureManager,
                factory.tileDeviceDb, args.volume, args.waitForFirstConnect, factory.findUxFeatureManager,
                factory.dcsConnectivityTracker
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.obj_details_find_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The control's new label string is forwarded as it is.
        binding.volumeControl.setVolumeControlChangedListener { volume -> findPresenter().onVolumeChanged(volume) }
        // The button ends a ring in progress ("done").
        binding.btnRing.setOnClickListener { findPresenter().stopRinging() }
        // The listeners above also call findPresenter, so the presenter exists either way.
        findPresenter().attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated runs before onResume, so the view is already attached here.
        findPresenter().onResume()
    }

    override fun onPause() {
        super.onPause()
        // The base presenter's onPause clears compositeDisposable, which stops the streams started
        // in onResume.
        findPresenter().onPause()
    }

    override fun onDestroyView() {
        // Safe-call: if no presenter was ever created, this does not create one.
        presenter?.detachView()
        super.onDestroyView()
    }

    override fun showProximity(proximityStateEvent: ProximityStateEvent) {
        binding.proximityMeter.visibility = View.VISIBLE
        binding.proximityMeter.setState(proximityStateEvent.level)
        // The RSSI is shown as a whole number; toInt drops any fraction toward zero.
        binding.txtRssi.text = proximityStateEvent.rawRssi.toInt().toString()
    }

    override fun hideProximity() {
        binding.proximityMeter.visibility = View.GONE
    }

    override fun showProgress() {
        binding.progressFind.visibility = View.VISIBLE
        binding.txtFindStatus.setText(R.string.searching_for_tile)
    }

    /**
     * The presenter reads the control's current label back through this.
     */
    override fun getVolume(): String = binding.volumeControl.volume

    override fun showVolumeLabel(label: String) {
        // The control and the text label get the same string.
        binding.volumeControl.volume = label
        binding.txtVolume.text = label
    }

    override fun showVolumeUpdating() {
        binding.progressFind.visibility = View.VISIBLE
    }

    override fun showRingStopped() {
        binding.progressFind.visibility = View.GONE
        binding.txtFindStatus.text = null
        // The ring button stays disabled until setRingControls or setControlsEnabled enables it
        // again.
        binding.btnRing.isEnabled = false
    }

    override fun showDisconnectedState() {
        binding.progressFind.visibility = View.GONE
        binding.txtFindStatus.setText(R.string.done_details_disconnected)
        // The volume control stays visible but is disabled, along with the ring button.
        setControlsEnabled(find = false, needsShow = true)
    }

    /**
     * find enables both the volume control and the ring button, but needsShow sets the visibility
     * of the volume control only.
     */
    override fun setControlsEnabled(find: Boolean, needsShow: Boolean) {
        binding.volumeControl.setVolumeControlEnabled(find)
        binding.btnRing.isEnabled = find
        binding.volumeControl.visibility = if (needsShow) View.VISIBLE else View.GONE
    }

    override fun setRingControls(find: Boolean, needsShow: Boolean) {
        binding.btnRing.isEnabled = find
        binding.btnRing.visibility = if (needsShow) View.VISIBLE else View.GONE
    }

    /**
     * Progress is hidden, the status reads ringing and the ring button is enabled.
     */
    override fun setRingingState(isPhoneTrackerTile: Boolean, needsShow: Boolean) {
        binding.progressFind.visibility = View.GONE
        binding.txtFindStatus.setText(R.string.status_ringing)
        setRingControls(find = true, needsShow = needsShow)
        // A phone tracker rings the phone, so there is no Tile volume to change.
        binding.volumeControl.setVolumeControlEnabled(!isPhoneTrackerTile)
    }

    override fun setRssiVisible(needsShow: Boolean) {
        // Toggles only the RSSI text; the proximity meter keeps its own visibility.
        binding.txtRssi.visibility = if (needsShow) View.VISIBLE else View.GONE
    }
}
