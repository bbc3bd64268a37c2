/*
 * Drives a tile detail screen. It switches between a connected look and an unreachable look,
 * places a Google map so the tile's location sits level with the tile icon, and shows extra debug
 * text when the "show_ods_debug_info" option is on. The injected presenter is bound in
 * onViewCreated and then calls the DetailsMainView methods here. Many of those methods only
 * forward to the host activity through PelteDorDelegate. The binding exists only between
 * onCreateView and onDestroyView, so every binding!! in a view callback assumes the view is alive.
 * The MapView's lifecycle is forwarded by hand.
 */
package com.garnoto.tile.peltedor

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.garnoto.tile.R
import com.garnoto.tile.ble.TileBleClient
import com.garnoto.tile.contacttheowner.ContactOwnerFlow
import com.garnoto.tile.contacttheowner.CtoSource
import com.garnoto.tile.databinding.PelteDorMainBinding
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.locationhistory.TileLocationRepository
import com.garnoto.tile.tilestate.TileDetailState
import com.garnoto.tile.utils.TileUtils
import com.garnoto.tile.utils.ViewUtils
import com.garnoto.tile.utils.imageloader.ImageRequester
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.android.ble.TileEvent
import com.pelsaza.android.data.table.Node.NodeType
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.time.TileClock
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.android.fadeIn
import com.pelsaza.utils.android.fadeOut
import com.pelsaza.utils.android.setDebouncedClick
import com.pelsaza.utils.android.views.setClickableText
import app.peltedor.actions.DetailsMapListener
import app.peltedor.actions.DetailsMapReadyCallback
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber
import kotlin.math.roundToInt

@AndroidEntryPoint
class DetailsMainFragment : Hilt_DetailsMainFragment(), DetailsMainView {

    companion object {

        @JvmField
        val DEFAULT_FLAG = 0
    }

    @Inject
    lateinit var productCatalog: ProductCatalog

    /**
     * The BehaviorSubject holds the latest Tile; its value is null until a tile has been emitted,
     * which is why every read here goes through ?. and skips the work in that case.
     */
    @field:[Inject Named("tileSubject")]
    lateinit var tileSubject: BehaviorSubject<Tile>

    /**
     * This field is nullable and not lateinit, so a missing presenter can be detected; onCreate
     * answers that case with delegate.onRemoveTile(), and every other use goes through ?.
     */
    @JvmField
    @Inject
    var presenter: DetailsMainPresenter? = null

    @Inject
    lateinit var tileLocationRepository: TileLocationRepository

    @Inject
    lateinit var debugOptionsFeatureManager: DebugOptionsFeatureManager

    @Inject
    lateinit var tileClock: TileClock

    @Inject
    lateinit var schedulers: TileSchedulers

    /**
     * This is non-null only from onCreateView until onDestroyView; any binding!! outside that
     * window throws NullPointerException.
     */
    var binding: PelteDorMainBinding? = null

    /**
     * This holds subscriptions made in onResume. onPause calls clear(), which disposes them but
     * keeps the bag usable for the next resume.
     */
    private val foregroundBag = CompositeDisposable()

    /**
     * This is null until it is assigned and is reset in onDestroyView; showLocation skips all
     * camera work while it is null.
     */
    var googleMap: GoogleMap? = null
    /**
     * This is the host activity cast in onAttach and cleared in onDetach, so calls through ?. do
     * nothing while detached.
     */
    var delegate: PelteDorDelegate? = null
    @Inject
    lateinit var tileBleClient: TileBleClient

    val whyClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // The isAdded check makes a tap that arrives after the fragment is removed do nothing.
            if (isAdded) {
                delegate?.openLocationHistory()
            }
        }
    }

    val findingTipsClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            if (isAdded) {
                delegate?.openTipsToFindTile()
            }
        }
    }

    override fun showTileImage(tileId: String?) {
        delegate?.openRingtone(tileId)
    }

    override fun showContactOwnerFlow(flow: ContactOwnerFlow, source: CtoSource) {
        delegate?.openContactTheOwner(flow, source)
    }

    /**
     * When NWF is on, the panic badge is shown. If the tile is not owned by the phone, the
     * out-of-range text also becomes a bold link with a black-tinted chevron that starts the
     * contact-owner flow. When NWF is off, only the badge is hidden and the text is left as it
     * was.
     */
    override fun updateActionButtons(isNWFOn: Boolean, isOwnedByPhone: Boolean) {
        if (isNWFOn) {
            binding!!.include.iconBadgePanic.visibility = View.VISIBLE

            if (!isOwnedByPhone) {
                binding!!.tileOORText.setText(R.string.contact_owner_nwf_is_on)
                binding!!.tileOORText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_chevron_right_gray,
                    0
                )
                val colorStateList = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), R.color.black)
                )
                binding!!.tileOORText.compoundDrawableTintList = colorStateList
                binding!!.tileOORText.typeface = Typeface.DEFAULT_BOLD
                // This click is registered through setDebouncedClick, unlike the plain listener in
                // showNodeState.
                binding!!.tileOORText.setDebouncedClick {
                    presenter?.openContactOwner(
                        ContactOwnerFlow.NWF_OFF, CtoSource.DETAILS_FLOW
                    )
                }
            } else {
                binding!!.tileOORText.typeface = Typeface.DEFAULT
                val resId = if (isOwnedByPhone) R.string.nwf_text_phone else R.string.nwf_text_tile
                binding!!.tileOORText.setText(resId)
            }
        } else {
            binding!!.include.iconBadgePanic.visibility = View.GONE
        }
    }

    override fun showUwbFind(tileId: String?) {
        delegate?.openTileSettings(tileId)
    }

    /**
     * Renders the unreachable state. The info, location and last-seen texts are hidden, the
     * indicator turns gray, and the message text depends on the node type and on showFindingTips.
     */
    @SuppressLint("StringFormatInvalid")
    override fun showNodeState(
        nodeType: NodeType,
        showScanning: TileDetailState,
        showFindingTips: Boolean
    ) {
        binding!!.txtInfo.visibility = View.GONE
        binding!!.txtLocation.visibility = View.GONE
        binding!!.txtLastSeenAgo.visibility = View.GONE
        // When the fragment has no context, the color change is skipped and the rest still runs.
        context?.also {
            binding!!.include.connectedIndicator
                .setColor(ContextCompat.getColor(it, R.color.lost_tile_light_gray))
        }

        // For TAG nodes the whole out-of-range block is hidden, although its text below is still
        // set.
        val shouldShowFindComponents = nodeType != NodeType.TAG
        binding!!.tileOORLayout?.isVisible = shouldShowFindComponents

        // For phones, the message gets a "why" link that opens location history through
        // whyClickableSpan.
        if (nodeType == NodeType.PHONE) {
            setClickableText(
                requireActivity(),
                binding!!.tileOORText,
                getString(R.string.obj_details_phone_not_reachable),
                getString(R.string.fmp_why),
                whyClickableSpan,
                R.color.black,
                R.attr.colorAccent
            )
        } else {
            if (showFindingTips) {
                setClickableText(
                    requireContext(),
                    binding!!.tileOORText,
                    getString(R.string.tips_call_to_action, tileSubject.value?.name),
                    getString(R.string.tips_call_to_action_link),
                    findingTipsClickableSpan,
                    R.color.black,
                    R.attr.colorAccent
                )
            } else {
                // This is the fallback message: "unable to connect" with an info icon and chevron,
                // and a tap goes to onClickMessage.
                binding!!.tileOORText.typeface = Typeface.DEFAULT
                binding!!.tileOORText.setOnClickListener(this::onClickMessage)
                binding!!.tileOORText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_info_orange,
                    0,
                    R.drawable.ic_chevron_right_gray,
                    0
                )
                // Clearing the tint lets the icons keep their own colors, undoing the black tint
                // that updateActionButtons may have applied.
                binding!!.tileOORText.compoundDrawableTintList = null
                binding!!.tileOORText.setTypeface(Typeface.DEFAULT_BOLD)

                binding!!.tileOORText.text = getString(R.string.unable_to_connect)
            }
        }

        // The Find button is hidden and the lost circle shown. Disabling the icon stops its
        // onClickTile listener from firing, because a disabled view does not deliver clicks.
        ViewUtils.setVisibility(
            View.GONE,
            binding!!.include2.btnMain
        )
        binding!!.include.connectedIndicator.visibility = View.INVISIBLE
        binding!!.include.lostCircle.visibility = View.VISIBLE
        binding!!.include.imgTileIcon.isEnabled = false

        showStateDebug(showScanning)
    }

    /**
     * REFRESH only fades the map in. UPDATE waits for the next layout pass so that screen
     * positions are measured before the camera is placed. Every other action is ignored.
     */
    override fun showLocation(viewState: LocationViewState) {
        when (viewState.action) {
            LocationViewAction.REFRESH -> binding!!.mapView.fadeIn(300L)
            LocationViewAction.UPDATE -> {
                binding!!.pelteDorMainView.addOnLayoutChangeListener(object :
                    View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so it runs once for each UPDATE; left
                        // in place, every later layout would recenter the camera.
                        view.removeOnLayoutChangeListener(this)
                        val map = googleMap
                        if (map != null) {
                            // This first, instant move centers the tile's location at zoom 18. The
                            // projection used below is based on this camera.
                            map.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(
                                        viewState.latitude,
                                        viewState.longitude
                                    ), 18f
                                )
                            )

                            // Screen coordinates of the map and the icon are taken so the icon's
                            // offset inside the map can be worked out.
                            val fauxMapLocation = IntArray(2)
                            binding!!.mapView.getLocationOnScreen(fauxMapLocation)
                            val fauxMapOrigin = Point(fauxMapLocation[0], fauxMapLocation[1])

                            val imageLocation = IntArray(2)
                            binding!!.include.imgTileIcon.getLocationOnScreen(imageLocation)
                            val imageOrigin = Point(imageLocation[0], imageLocation[1])

                            // Re-center the camera so the tile's location lines up with the tile icon
                            val iconX = binding!!.include.imgTileIcon.width / 2f +
                                (imageOrigin.x - fauxMapOrigin.x)
                            // The vertical offset is mirrored around the map's middle. With a map
                            // height of 1000, an icon top 200 below the map top and an icon height
                            // of 80, iconY = 1000 - 200 - 40 = 760. Centering the camera there
                            // moves the tile's location from 500 up to 240, the icon's center.
                            val iconY = binding!!.mapView.height - (imageOrigin.y - fauxMapOrigin.y) -
                                binding!!.include.imgTileIcon.height / 2f
                            val iconPosition = Point(iconX.roundToInt(), iconY.roundToInt())

                            // This must come after the instant moveCamera, or the conversion would
                            // use the old camera.
                            val iconLatLng = map.projection.fromScreenLocation(iconPosition)

                            map.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    iconLatLng, 18f
                                )
                            )
                            // The map-loaded callback is given the fragment itself.
                            map.setOnMapLoadedCallback(
                                DetailsMapListener(this@DetailsMainFragment)
                            )
                        }
                    }
                })
                // Forcing a layout pass makes sure the one-shot listener above actually fires.
                binding!!.pelteDorMainView.requestLayout()
            }
            else -> Unit
        }
    }

    override fun showLastSeenDays(lastTimestamp: Long) {
        delegate?.openTimestampDetails(lastTimestamp)
    }

    /**
     * Renders the connected state. The faux map fades in while the real map fades out, and the
     * indicator turns green.
     */
    @SuppressLint("StringFormatInvalid")
    override fun showTileState(showScanning: TileDetailState, nodeType: NodeType) {
        binding!!.pelteDorFauxMap.root.fadeIn(300L)
        binding!!.mapView.fadeOut(300L)
        binding!!.txtInfo.visibility = View.GONE
        context?.also { ctx ->
            binding!!.include.connectedIndicator
                .setColor(ContextCompat.getColor(ctx, R.color.obj_detail_dk_green))
        }

        val shouldShowFindComponents = nodeType != NodeType.TAG
        // For TAG nodes the Find button and the location texts are left untouched.
        if (shouldShowFindComponents) {
            ViewUtils.setVisibility(
                View.VISIBLE,
                binding!!.include2.btnMain,
                binding!!.txtLastSeenAgo,
                binding!!.txtLocation
            )
            binding!!.include2.btnMain.setBackgroundResource(R.drawable.single_tile_main_green_button_bg_2)
            binding!!.include2.btnMain.setText(R.string.find)
            binding!!.txtLastSeenAgo.setText(R.string.now_seen_ago)
            binding!!.txtLocation.text = getString(R.string.nearby_location)
        }
        binding!!.include.connectedIndicator.visibility = View.VISIBLE
        binding!!.tileOORLayout.visibility = View.GONE
        binding!!.include.lostCircle.visibility = View.GONE
        binding!!.include.imgTileIcon.isEnabled = true

        showStateDebug(showScanning)
    }

    override fun showTileTitle(tileName: String?) {
        delegate?.onOptionSelected(binding!!.include.iconCircleContainer, tileName)
    }

    override fun showDefaultState() {
        delegate?.onRemoveTile()
    }

    /**
     * Unlike the other debug texts, this one is shown without checking the debug option.
     */
    override fun showDistance(distance: String) {
        binding!!.debugOdsNearbyDevicesDensity.text = "Nearby Devices Density: $distance dps"
        binding!!.debugOdsNearbyDevicesDensity.visibility = View.VISIBLE
    }

    override fun loadTileImage(imageRequester: ImageRequester, tileName: String) {
        imageRequester.into(binding!!.include.imgTileIcon, null)
        delegate?.onRenameTile(tileName)
    }

    /**
     * Only the event's class name is shown, and only when the debug option is on.
     */
    override fun onTileEvent(event: TileEvent) {
        if (debugOptionsFeatureManager.getBoolean("show_ods_debug_info")) {
            binding!!.debugOdsLastTileEvent.text = "Bus: ${event.javaClass.simpleName}"
            binding!!.debugOdsLastTileEvent.visibility = View.VISIBLE
        }
    }

    /**
     * Removing the listener makes taps on the message do nothing while loading.
     */
    override fun showLoading() {
        binding!!.tileOORText.setOnClickListener(null)
    }

    /**
     * A null requester fades the background out. Otherwise the background fades in, the last-seen
     * text turns white, and the image loads. The white color is not reverted when the requester is
     * null.
     */
    override fun setImageRequester(imageRequester: ImageRequester?) {
        when (imageRequester) {
            null -> binding!!.imgBkgDetail.fadeOut(300L)
            else -> {
                binding!!.imgBkgDetail.fadeIn(300L)
                binding!!.txtLastSeenAgo.setTextColor(
                    ContextCompat.getColor(
                        binding!!.txtLastSeenAgo.context,
                        R.color.white
                    )
                )
                imageRequester.into(binding!!.imgBkgDetail, null)
            }
        }
    }

    override fun onAttach(context: Context) {
        // The delegate is set here so that onCreate can already use it.
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement PelteDorDelegate.
        delegate = activity as PelteDorDelegate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Maps SDK is initialized before the MapView is created in onCreateView.
        MapsInitializer.initialize(requireContext())
        if (presenter == null) {
            delegate?.onRemoveTile()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment adds the returned root itself.
        binding = PelteDorMainBinding.inflate(inflater, container, false)
        // MapView needs its lifecycle forwarded: onCreate here, onResume and onPause below, and
        // onDestroy in onDestroyView.
        binding!!.mapView.onCreate(savedInstanceState)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The map is destroyed before the binding is dropped. googleMap is cleared because it
        // belongs to the destroyed MapView.
        binding!!.mapView.onDestroy()
        binding = null
        googleMap = null
        super.onDestroyView()
    }

    override fun onDetach() {
        delegate = null
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        // Disposing the pending location load here stops its callbacks from touching the view
        // after the fragment leaves the foreground.
        foregroundBag.clear()
        binding!!.mapView.onPause()
    }

    /**
     * Each resume hides the delegate's close button and asks it to refresh. With the debug option
     * on, it loads the current tile's location once and shows it formatted as last seen, or the
     * no-location text on error. Nothing is loaded if no tile has been emitted.
     */
    override fun onResume() {
        super.onResume()
        binding!!.mapView.onResume()
        delegate?.setShowCloseButton(false)
        delegate?.onRefresh()
        if (debugOptionsFeatureManager.getBoolean("show_ods_debug_info")) {
            tileSubject.value?.also { tile ->
                foregroundBag.add(
                    tileLocationRepository.loadTileLocation(tile.id)
                        .observeOn(schedulers.mainThread())
                        .subscribeBy(
                            onError = { error ->
                                binding!!.debugOdsLocText.setText(R.string.no_location_available)
                            },
                            onSuccess = { tileLocation ->
                                val visibleTileLocation = tileLocation.location
                                val text = TileUtils.formatLastSeen(
                                    visibleTileLocation.timestamp,
                                    tileClock
                                )
                                binding!!.debugOdsLocText.text = text

                                Timber.i("TileLocation: tileId=${tileLocation.tileId}, request ts=${tileClock.currentTimeMillis()}, " +
                                        "location ts=${visibleTileLocation.timestamp}, last seen = $text")
                            })
                )
                // The text is made visible right away, so it shows its earlier content until the
                // load finishes.
                binding!!.debugOdsLocText.visibility = View.VISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isViewCreated = true
        // The presenter is bound with the view's lifecycle rather than the fragment's.
        presenter?.bind(this, viewLifecycleOwner.lifecycle)
        // The main button calls displayMessage with null.
        binding!!.include2.btnMain.setDebouncedClick {
            presenter?.displayMessage(null)
        }
        binding!!.include.imgTileIcon.setOnClickListener(this::onClickTile)
        // The map is requested asynchronously, and the callback receives this fragment.
        binding!!.mapView.getMapAsync(DetailsMapReadyCallback(this))
    }

    override fun showUnableToConnect() {
        delegate?.openViewerSupport()
    }

    override fun setupActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.apply {
            visibility = View.VISIBLE
            formatActionBar(ActionBarBaseFragment.DEFAULT_ACTION_BAR_FORMAT)
            // The title is the current tile's name, or null when no tile has been emitted.
            actionBarView.setActionBarTitle(tileSubject.value?.name)
        }
    }

    /**
     * This matches showTileTitle but passes null as the name.
     */
    private fun onClickTile(v: View) {
        delegate?.onOptionSelected(binding!!.include.iconCircleContainer, null)
    }

    /**
     * Calls the presenter with the clock and the current tile's id, and does nothing when there is
     * no tile or presenter.
     */
    private fun onClickMessage(v: View) {
        tileSubject.value?.also { tile -> presenter?.onClockTick(tileClock, tile.id) }
    }

    fun showStateDebug(showScanning: TileDetailState?) {
        // Debug text is written only when the "show_ods_debug_info" option is on.
        if (debugOptionsFeatureManager.getBoolean("show_ods_debug_info")) {
            binding!!.debugOdsConnection.text = "State: $showScanning"
            binding!!.debugOdsConnection.visibility = View.VISIBLE
        }
    }

    /**
     * Sets up the "this phone" look. The indicator and a "this phone" label are shown, the lost
     * circle, last-seen text and main button are hidden, and the icon is disabled so it ignores
     * taps.
     */
    override fun hideContent() {
        binding!!.include.connectedIndicator.visibility = View.VISIBLE
        binding!!.txtLocation.visibility = View.VISIBLE
        binding!!.txtLocation.text = getString(R.string.this_phone)
        binding!!.include.lostCircle.visibility = View.GONE
        binding!!.txtLastSeenAgo.visibility = View.GONE
        binding!!.include2.btnMain.visibility = View.GONE
        binding!!.include.imgTileIcon.isEnabled = false
    }
}
