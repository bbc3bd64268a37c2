/*
 * Runs the 2D find screen for one tile. It builds a view-model from the navigation node id and
 * `legacyFindConfig`, then starts it on resume and pauses it on pause. Several view-lifecycle
 * coroutines started in `onViewCreated` collect its flows and show them in a distance/direction
 * view, a radar, a scene view, text metrics and a scrolling log. Transition effects choose which
 * overlays are visible through `showUwbNavigator`, `hideUwbNavigator` and
 * `updateOverlayVisibility`. A hidden debug panel reads and writes `tileArFeatures` tuning values,
 * converting the here thresholds to feet with 3.28084.
 */
package com.pelsaza.android.ar

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.ar.sceneform.SceneView
import com.garnoto.tile.R
import com.pelsaza.android.ar.databinding.Fragment2dFindLegacyBinding
import com.pelsaza.android.ar.view.RadarViewHelper
import com.pelsaza.android.ar.viewmodel.viewModelsByFunc
import com.pelsaza.android.time.TimeProvider
import com.pelsaza.utils.android.fadeIn
import com.pelsaza.utils.android.fadeOut
import com.pelsaza.utils.android.onClickDebounced
import com.pelsaza.utils.android.setViewsVisibility
import com.pelsaza.utils.common.DistanceUnit
import com.pelsaza.utils.common.LocaleWrapper
import com.pelsaza.utils.kotlin.roundToDecimals
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce

/**
 * Supplies the base fragment with its log sink, camera preview view and background scene view, and
 * does all view wiring itself.
 */
class Tile2DFindFragmentLegacy : Tile2DFindBaseFragment() {

    @Inject
    lateinit var radarViewHelper: RadarViewHelper

    @Inject
    lateinit var timeProvider: TimeProvider

    @Inject
    lateinit var viewModelFactory: Tile2dFindViewModelImpl.Factory

    /**
     * Set from the navigation arguments in `onViewCreated`; the view-model factory lambda below
     * reads it.
     */
    lateinit var nodeId: String

    /**
     * The factory lambda reads the lateinit `nodeId`, so the view-model must not be created before
     * `onViewCreated` assigns it. `onViewCreated` does so before any collector touches
     * `viewModel`, and `onResume` always follows `onViewCreated`.
     */
    val viewModel: Tile2dFindViewModelImpl by viewModelsByFunc {
        viewModelFactory.create(nodeId, legacyFindConfig)
    }

    /**
     * Drops null or empty messages and prefixes the rest with a minute:second stamp, for example
     * "07:42: text". With no hour field, entries exactly an hour apart get the same stamp. Each
     * entry is appended to `scrollingLog`, so this may only run while the view binding exists.
     */
    override fun logMessage(content: String?) {
        if (content.isNullOrEmpty()) return
        val dateFormat = SimpleDateFormat("mm:ss")
        val currentDate = dateFormat.format(Date())
        binding.scrollingLog.append("$currentDate: $content\n")
    }

    override fun getPreviewView(): PreviewView = binding.miniCamView

    override fun createBackgroundSceneView(): SceneView = binding.sceneView

    @Inject
    lateinit var locale: LocaleWrapper

    @Inject
    lateinit var debugControlsHelper: FindFragmentDebugControlsHelper

    /**
     * Holds the binding only between `onCreateView` and `onDestroyView`. The non-null getter
     * throws if it is read outside that window.
     */
    private var _binding: Fragment2dFindLegacyBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection happens before inflation so that every `@Inject` field is ready when
        // `onViewCreated` and the collectors read it.
        TileArInjector.get().inject(this)
        val view = inflater.inflate(R.layout.fragment_2d_find_legacy, container, false)
        _binding = Fragment2dFindLegacyBinding.bind(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and pairs with `pause()` in `onPause`, so the view-model can be
        // started and stopped repeatedly over the fragment's life.
        viewModel.init(requireContext())
    }

    override fun onPause() {
        super.onPause()
        viewModel.pause()
    }

    // Applies the tile position recalibration time entered in the debug controls.
    private val dbgTilePosRecalibTimeTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Empty or non-numeric text such as "12a" gives null from `toLongOrNull` and is ignored,
        // so the last valid recalibration time stays in effect.
        override fun afterTextChanged(editable: Editable?) {
            val helper = debugControlsHelper
            editable?.toString()?.toLongOrNull()?.let { helper.tileArFeatures.setTilePosRecalibTime(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references held by the binding once the view is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args: Tile2DFindFragmentLegacyArgs by navArgs()
        nodeId = args.nodeId

        // Initialise Radar helper for lifecycle observer and view reference
        radarViewHelper.run {
            // The helper's lifecycle observer is attached to the radar's view-tree lifecycle
            // owner. If no owner is found, the observer is silently not added, but `radarView` is
            // still assigned.
            val radar = binding.radarView
            ViewTreeLifecycleOwner.get(radar)?.lifecycle?.addObserver(lifecycleObserver)
            radarView = radar
        }

        binding.uwb2dView.apply {
            // Thresholds are scaled by 3.28084 to feet, the same unit the view's `distance` is set
            // in below. For example, an entry threshold of 1.5 becomes about 4.92.
            distanceThreshold = tileArFeatures.getHereEntryThreshold() * 3.28084f
            distanceExitThreshold = tileArFeatures.getHereExitThreshold() * 3.28084f
        }

        // ----- Lifecycle-aware state observation -----
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Because of `launchWhenStarted`, collection suspends while the view lifecycle is
            // below STARTED and resumes afterwards.
            viewModel.viewStateFlow.collect { viewState ->
                binding.tileName.text = viewState.tileName

                // The instruction shows the "here" string only while `isHere` is true; otherwise
                // it is cleared to an empty string.
                val instructionRes = if (viewState.isHere) R.string.here else null
                binding.textInstruction.text = instructionRes?.let { getString(it) } ?: ""

                with(viewState) {
                    val distanceInFeet =
                        locale.convertDistance(distanceMeters, DistanceUnit.FEET).value

                    binding.uwb2dView.let { distanceView ->
                        val nowMs = timeProvider.currentTimeMillis()
                        // The view's tag holds the time of its last update. A missing tag reads as
                        // 0, so the first state always passes. The distance view then updates at
                        // most once every 1250 ms. For example, with the last update at 10_000, a
                        // state at 11_000 (diff 1000) is skipped and one at 11_300 (diff 1300) is
                        // applied. Skipped states still update the text fields below.
                        val lastUpdateMs =
                            distanceView.getTag(R.id.tile_tag_throttle)?.toString()?.toLong() ?: 0L

                        if (nowMs - lastUpdateMs > 1250) { // 1.25 seconds
                            distanceView.setTag(R.id.tile_tag_throttle, nowMs)
                            if (noRangeEventsFound) {
                                // With no range events, a fixed distance of 1000 is shown and
                                // `directionOffset` keeps its previous value.
                                distanceView.distance = 1000.0f
                                distanceView.updateDirectionState()
                            } else {
                                distanceView.distance = distanceInFeet
                                distanceView.directionOffset = azimuthDegreesAdjusted
                                distanceView.updateDirectionState()
                            }
                        }
                    }

                    binding.azimuth.text = "azimuth=$azimuthDegrees"
                    binding.adjustedAzimuth.text =
                        "adjusted=$azimuthDegreesAdjusted"
                    binding.averageAzimuthDelta.text =
                        "averageAzimuthDelta=$averageAzimuthDelta"
                    // Sets the colour by the size of the delta: below 10 is green, 10 up to below
                    // 20 is yellow, and anything else is red. For example, 15 shows yellow and 20
                    // shows red.
                    val colorId = when {
                        averageAzimuthDelta < 10f -> R.color.green
                        averageAzimuthDelta < 20f -> R.color.warning_yellow
                        else -> R.color.error_red
                    }
                    binding.averageAzimuthDelta.setTextColor(
                        ContextCompat.getColor(requireContext(), colorId)
                    )
                    // Any other BLE status leaves the label text and colour as they were last set.
                    when (bleStatus) {
                        TileFindClient.Event.BleConnected -> {
                            binding.bleStatus.setText(R.string.ble_connected)
                            binding.bleStatus.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.green
                                )
                            )
                        }

                        TileFindClient.Event.BleDisconnected -> {
                            binding.bleStatus.setText(R.string.ble_disconnected)
                            binding.bleStatus.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.error_red
                                )
                            )
                        }

                        else -> {}
                    }

                    // Update metrics texts
                    val distanceFeet = locale.convertDistance(viewState.distanceMeters, DistanceUnit.FEET).value
                    // Shows metres to two decimals alongside the same distance converted to feet
                    // at one decimal.
                    binding.distanceMeters.text =
                        "${
                            viewState.distanceMeters.roundToDecimals(numberOfDecimalPlaces = 2)
                        }m (${distanceFeet.roundToDecimals(numberOfDecimalPlaces = 1)}ft)"

                    // Rotate graphics based on azimuth
                    rotateNode(viewState.azimuthDegreesAdjusted)

                    // Reliability metrics
                    val percentage = viewState.dataReliability.percentage
                    val freq = viewState.dataReliability.updatesPerSecond
                    binding.dataReliabilityRate.text =
                        "reliability: ${
                            percentage.roundToDecimals(
                                numberOfDecimalPlaces = 0
                            )
                        }%, updates/sec: ${
                            freq.roundToDecimals(numberOfDecimalPlaces = 2)
                        }"
                }
            }
        }

        // Collect error messages
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Null messages are skipped; each non-null one opens an error dialog.
            viewModel.error.collect { message ->
                message?.let { showErrorDialog(requireActivity(), it) }
            }
        }

        // Collect ViewEffects
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.effectFlow.collect { effect ->
                when (effect) {
                    is Tile2DFindViewEffect.LogViewEffect -> {
                        logMessage(effect.appendLog)
                    }
                    is Tile2DFindViewEffect.TransitionViewEffect -> {
                        val transitionEffect = effect.transitionEffect
                        val viewState = effect.viewState
                        // Each transition is logged with the here and pitch flags from the view
                        // state that came with it.
                        logMessage("transitionEffect = $transitionEffect, isHere=${viewState.isHere}, ppi=${viewState.phonePitchInvalid}")

                        when {
                            // Connecting to service
                            transitionEffect == TransitionEffect.ToConnecting -> {
                                // The connecting and setup states hide the navigator, scene rings,
                                // instruction and volume icon and show the radar. The radar
                                // animation starts after `updateOverlayVisibility` has faded the
                                // radar in.
                                hideUwbNavigator()
                                updateOverlayVisibility(showRings = false, show2dViews = true, showUwb = false, hasNode = false)
                                radarViewHelper.radarView?.startRadarAnimation("Connecting...")
                            }

                            // Move around to get a stronger signal.
                            transitionEffect == TransitionEffect.ToSetupRanging -> {
                                hideUwbNavigator()
                                updateOverlayVisibility(showRings = false, show2dViews = true, showUwb = false, hasNode = false)
                                radarViewHelper.radarView?.startRadarAnimation("Move around to get a stronger signal.")
                            }

                            // ToRangingWithDirection
                            transitionEffect is TransitionEffect.ToRangingWithDirection ||
                                    transitionEffect is TransitionEffect.ToRanging -> {
                                showUwbNavigator()
                                updateOverlayVisibility(showRings = true, show2dViews = false, showUwb = true, hasNode = true)
                            }

                            // ToHere -- "Tile is close"
                            transitionEffect is TransitionEffect.ToHere -> {
                                showUwbNavigator()
                                updateOverlayVisibility(showRings = true, show2dViews = false, showUwb = true, hasNode = true)
                            }

                            // "ranging lost" state.
                            transitionEffect is TransitionEffect.ToRangingLost -> {
                                showUwbNavigator()
                                updateOverlayVisibility(showRings = true, show2dViews = false, showUwb = true, hasNode = true)
                            }

                            // Default - no transition
                            transitionEffect == TransitionEffect.None -> {
                                // Don't update visibility for no transition
                            }
                        }
                    }
                    else -> {}
                }
            }
        }

        // Show the hold-your-phone-upright prompt while the pitch is invalid
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // `debounce(1_000)` passes a value only after it has held for one second, so brief
            // pitch flickers never toggle the prompt.
            viewModel.pitchInvalid
                .debounce(1_000)
                .collect { phonePitchInvalid ->
                    logMessage("isPhonePitchInvalid=$phonePitchInvalid")
                    when {
                        phonePitchInvalid -> { binding.phonePitchWarningLayout.phoneUpright.fadeIn(250) }
                        !phonePitchInvalid -> { binding.phonePitchWarningLayout.phoneUpright.fadeOut(250) }
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The large distance readout is rounded to a whole number.
            viewModel.distance.collect { distance ->
                binding.distance.text = distance.value.roundToDecimals(numberOfDecimalPlaces = 0)
            }
        }

        // Log the loaded tile image URL
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.imageUrl.collect { url ->
                logMessage("loaded tileImageUrl=$url")
            }
        }
        // The camera preview starts only when the feature flag allows it.
        if (tileArFeatures.isCameraEnabled()) startCamera()

        // Debug data overlay and log
        if (tileArFeatures.isDebugOverlayEnabled()) {
            // The flag only ever turns these views on. Tapping the tile name later toggles the
            // data overlay either way.
            binding.dataOverlay.isVisible = true
            binding.scrollingLog.isVisible = true
        }

        // Exit delegates to the activity's back handling instead of navigating directly.
        binding.exitButton.setOnClickListener { requireActivity().onBackPressed() }
        // Lets the appended log text be scrolled inside its view.
        binding.scrollingLog.movementMethod = ScrollingMovementMethod()

        binding.tileName.setOnClickListener {
            binding.dataOverlay.isVisible = !binding.dataOverlay.isVisible
        }

        // Debounced so that rapid taps do not send several ring requests.
        binding.volumeIcon.onClickDebounced {
            viewModel.onRingRequested()
        }

        val debugControls = binding.debugControlsRoot
        debugControls.apply {
            // Here-zone entry/exit thresholds, shown in feet
            val hereRange = with(debugControlsHelper.tileArFeatures) {
                // The order is [entry, exit], matching the two slider thumbs; the destructuring in
                // the listener depends on exactly this order.
                listOf(
                    getHereEntryThreshold() * 3.28084f,
                    getHereExitThreshold() * 3.28084f
                )
            }
            dbgHereHitRange.values = hereRange
            hereEntryThresholdFt.text = "${hereRange[0].roundToDecimals(numberOfDecimalPlaces = 2)} ft"
            hereExitThresholdFt.text = "${hereRange[1].roundToDecimals(numberOfDecimalPlaces = 2)} ft"
            // Only user drags are written back, so setting `values` programmatically above does
            // not store anything. Feet are divided by 3.28084 to recover the stored unit; for
            // example, 6.56168 ft becomes 2.0.
            dbgHereHitRange.addOnChangeListener { slider, _, fromUser ->
                if (fromUser) {
                    val (entryFt, exitFt) = slider.values
                    debugControlsHelper.tileArFeatures.setHereEntryThreshold(entryFt / 3.28084f)
                    debugControlsHelper.tileArFeatures.setHereExitThreshold(exitFt / 3.28084f)
                    hereEntryThresholdFt.text = "${entryFt.roundToDecimals(numberOfDecimalPlaces = 2)} ft"
                    hereExitThresholdFt.text = "${exitFt.roundToDecimals(numberOfDecimalPlaces = 2)} ft"
                }
            }
        }
        with(debugControls) {
            val angleRange = with(debugControlsHelper.tileArFeatures) {
                listOf(getAngleDeltaFilterMin(), getAngleDeltaFilterMax())
            }
            // Angle delta limits are shown and stored as they are, with no unit conversion.
            dbgAngleDeltaFilterThresholds.values = angleRange
            dbgAngleDeltaFilterMin.text = angleRange[0].roundToDecimals(numberOfDecimalPlaces = 2)
            dbgAngleDeltaFilterMax.text = angleRange[1].roundToDecimals(numberOfDecimalPlaces = 2)
            dbgFilterAngles.isChecked = debugControlsHelper.tileArFeatures.isAngleFilterEnabled()
            dbgVirtualTileBearing.isChecked = debugControlsHelper.tileArFeatures.isVirtualTileBearingEnabled()
            dbgAngleDeltaFilterThresholds.addOnChangeListener { slider, _, fromUser ->
                if (fromUser) {
                    // The lower thumb becomes the minimum and the upper thumb the maximum, and
                    // both labels are refreshed.
                    val (minDelta, maxDelta) = slider.values
                    debugControlsHelper.tileArFeatures.setAngleDeltaFilterMin(minDelta)
                    debugControlsHelper.tileArFeatures.setAngleDeltaFilterMax(maxDelta)
                    dbgAngleDeltaFilterMin.text = minDelta.roundToDecimals(numberOfDecimalPlaces = 2)
                    dbgAngleDeltaFilterMax.text = maxDelta.roundToDecimals(numberOfDecimalPlaces = 2)
                }
            }
            // The angle filter switch writes straight through to the feature settings on each
            // change.
            dbgFilterAngles.setOnCheckedChangeListener { _, isChecked ->
                debugControlsHelper.tileArFeatures.setAngleFilterEnabled(isChecked)
            }
            // The text is filled before the watcher is attached, so the initial value is not
            // written back through `afterTextChanged`.
            dbgTilePosRecalibTime.apply {
                setText(debugControlsHelper.tileArFeatures.getTilePosRecalibTime().toString())
                addTextChangedListener(dbgTilePosRecalibTimeTextWatcher)
            }
            // The debug panel starts hidden. `showDbgControlsBtn` shows it and `dbgExitBtn` hides
            // it again.
            debugControls.debugControls.visibility = View.GONE
            dbgExitBtn.setOnClickListener { debugControls.debugControls.visibility = View.GONE }
        }
        binding.showDbgControlsBtn.setOnClickListener { debugControls.debugControls.visibility = View.VISIBLE }
    }

    /**
     * Fades the direction view out. `transitionView` is made INVISIBLE rather than GONE, so it
     * keeps its layout space.
     */
    fun hideUwbNavigator() {
        binding.uwb2dView.fadeOut(250)
        binding.transitionView.visibility = View.INVISIBLE
    }

    /**
     * Each flag controls its own views independently. Hidden views use INVISIBLE, so the layout
     * does not shift between states.
     */
    fun updateOverlayVisibility(showRings: Boolean, show2dViews: Boolean, showUwb: Boolean, hasNode: Boolean) {
        // Background scene view and distance overlays
        if (showRings) {
            setViewsVisibility(View.VISIBLE, binding.sceneView, binding.distance, binding.distanceLabel)
        } else {
            setViewsVisibility(View.INVISIBLE, binding.sceneView, binding.distance, binding.distanceLabel)
        }

        // Radar view - use RadarViewHelper for radar-specific operations
        if (show2dViews) {
            radarViewHelper.radarView?.fadeIn(500)
        } else {
            // Hiding the radar also stops its animation; only the connecting and setup branches
            // restart it, with new text.
            with(radarViewHelper) {
                radarView?.fadeOut(500)
                radarView?.stopRadarAnimation()
            }
        }

        // Instruction text and volume
        if (showUwb) {
            binding.textInstruction.fadeIn(250)
        } else {
            binding.textInstruction.fadeOut(250, View.INVISIBLE)
        }

        if (hasNode) {
            binding.volumeIcon.fadeIn(250)
        } else {
            binding.volumeIcon.fadeOut(250, View.INVISIBLE)
        }
    }

    /**
     * Reverses `hideUwbNavigator`, fading the direction view in and showing `transitionView`
     * again.
     */
    fun showUwbNavigator() {
        binding.uwb2dView.fadeIn(250)
        binding.transitionView.visibility = View.VISIBLE
    }
}
