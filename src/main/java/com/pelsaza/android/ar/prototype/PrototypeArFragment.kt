/*
 * An AR prototype screen that lays a diagnostic overlay over the Sceneform AR view and drives up
 * to two side-by-side location renderers from one stream of ranging events. onCreate reads the
 * node id and injects dependencies, onCreateView builds the overlay, onResume builds one renderer
 * per enabled side and subscribes to the event stream, and onPause tears all of it down. Renderers
 * and the subscription live only between resume and pause, so each resume rebuilds them from the
 * current settings in arConfig. The file also defines a fixed pose and a 90-degree rotation at top
 * level.
 */
package com.pelsaza.android.ar.prototype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.google.ar.sceneform.Scene
import com.google.ar.sceneform.SceneView
import com.google.ar.sceneform.rendering.Color
import com.google.ar.sceneform.ux.ArFragment
import com.pelsaza.android.ar.ArAssets
import com.pelsaza.android.ar.FakeTileFindClient
import com.pelsaza.android.ar.TileArInjector
import com.pelsaza.android.ar.TileFindClient
import com.pelsaza.android.ar.TileFindProvider
import com.pelsaza.android.ar.view.TextViewLogger
import com.pelsaza.core.tiles.TileInfoProvider
import com.pelsaza.locate.LocateSession
import com.pelsaza.locate.LocateSessionCsvRecorder
import com.pelsaza.locate.algorithm.DistanceMlatAlgo
import com.pelsaza.locate.algorithm.EwmaPointsAlgo
import com.pelsaza.locate.algorithm.probabilistic.AlgoVersion
import com.pelsaza.locate.algorithm.probabilistic.ProbabilisticAlgo
import com.pelsaza.locate.join.InterpolateFilter
import com.pelsaza.locate.join.InterpolateJoin
import com.pelsaza.locate.join.SimpleJoin
import com.pelsaza.locate.math.EwmaFrequencyCalculator
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.kotlin.roundToDecimals
import com.pelsaza.utils.rx.emitOnTimeout
import com.garnoto.tile.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber
import android.graphics.Color as GraphicsColor
import com.google.ar.core.Pose
import com.google.ar.sceneform.math.Quaternion
import kotlin.math.sqrt

/**
 * The injected fields below are only filled by the inject call in onCreate, so nothing may read
 * them before that call.
 */
class PrototypeArFragment : ArFragment() {
    @Inject
    lateinit var tileInfoProvider: TileInfoProvider

    @Inject
    lateinit var tileFindProvider: TileFindProvider

    @Inject
    lateinit var tileSchedulers: TileSchedulers

    @Inject
    lateinit var arConfig: PrototypeArConfigRepo

    private lateinit var tvDebugText0: TextView
    private lateinit var tvDebugUwb: TextView
    private lateinit var tvDebugTile1: TextView
    private lateinit var tvDebugTile2: TextView

    private lateinit var leftArrow3dSceneView: SceneView
    private lateinit var rightArrowScene3dView: SceneView
    private lateinit var leftCompassImageView: ImageView
    private lateinit var rightCompassImageView: ImageView

    /**
     * Receives its TextView in onCreateView; addDebugMessage writes every message both here and to
     * Timber.
     */
    private val debugLogger = TextViewLogger(15)

    /**
     * Filled by renderSide on each resume and emptied in onPause, so it never holds renderers from
     * an earlier resume.
     */
    private val sessionRenderers = SessionRenderers()

    /**
     * Assigned in onCreate; the lazy properties below read it, so they must not be touched before
     * onCreate.
     */
    private lateinit var nodeId: String

    private val updateFrequencyCalculator = EwmaFrequencyCalculator()
    /**
     * Updated once per RangeUpdate event; its frequency appears in the UWB debug text.
     */
    private val rangeFrequencyCalculator = EwmaFrequencyCalculator()

    /**
     * Computed once per fragment instance, on first access of tileFindClient.
     */
    private val isUwbSupported: Boolean by lazy {
        tileInfoProvider.isUwbSupported(nodeId)
    }

    /**
     * Falls back to FakeTileFindClient for the same node when UWB is unsupported, so the rest of
     * the screen follows one code path. Being lazy, the same client serves every resume cycle.
     */
    private val tileFindClient: TileFindClient by lazy {
        if (isUwbSupported) {
            tileFindProvider.getTileFindClient(nodeId)
        } else {
            FakeTileFindClient(nodeId)
        }
    }

    /**
     * onPause calls clear, not dispose, so this container still accepts the new subscription made
     * on the next resume.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * One instance is kept so that the listener added in onResume is the same object removed in
     * onPause.
     */
    private val onUpdateListener: Scene.OnUpdateListener = PrototypeArUpdateListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: PrototypeArFragmentArgs by navArgs()
        // nodeId is set before inject runs, so the lazy properties depend on both steps being
        // done.
        nodeId = args.nodeId
        TileArInjector.component().inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The cast lets the overlay be added as a child; a root of another type would throw
        // ClassCastException here.
        val layout = requireNotNull(super.onCreateView(inflater, container, savedInstanceState)) as FrameLayout
        // Inflated without attaching, then added last in this method so it is drawn above the AR
        // surface.
        val overlay = inflater.inflate(R.layout.overlay_ar_diagnostic, container, false)
        tvDebugText0 = overlay.findViewById(R.id.debug_text_0)
        tvDebugUwb = overlay.findViewById(R.id.debug_text_1)
        tvDebugTile1 = overlay.findViewById(R.id.debug_text_2)
        tvDebugTile2 = overlay.findViewById(R.id.debug_text_3)

        // Transparent so the camera image stays visible behind the arrow models.
        leftArrow3dSceneView = overlay.findViewById<SceneView>(R.id.left_arrow_3d_scene_view).apply {
            setTransparent(true)
        }
        leftCompassImageView = overlay.findViewById(R.id.left_arrow_2d_image_view)
        rightArrowScene3dView = overlay.findViewById<SceneView>(R.id.right_arrow_3d_scene_view).apply {
            setTransparent(true)
        }
        rightCompassImageView = overlay.findViewById(R.id.right_arrow_2d_image_view)

        overlay.findViewById<TextView>(R.id.debug_log).let {
            debugLogger.textView = it
        }

        layout.addView(overlay)
        return layout
    }

    /**
     * Teardown mirrors onResume: scene views are paused, the update listener is removed, the event
     * subscription is dropped, and every renderer is paused and discarded before super.onPause.
     */
    override fun onPause() {
        leftArrow3dSceneView.pause()
        rightArrowScene3dView.pause()
        arSceneView.scene.removeOnUpdateListener(onUpdateListener)
        compositeDisposable.clear()
        sessionRenderers.renderers.forEach { it.onPause() }
        // Emptying the list keeps the next resume from adding duplicate renderers next to the old
        // ones.
        sessionRenderers.renderers.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Plane drawing and the setup hints are turned off on every resume.
        arSceneView.planeRenderer.isEnabled = false
        instructionsController.isEnabled = false
        arSceneView.scene.addOnUpdateListener(onUpdateListener)

        // A side whose OnOff setting is not "On" adds no renderer, so zero, one or two renderers
        // may run.
        renderSide(PrototypeArConfig.Side.LEFT, tvDebugTile1)
        renderSide(PrototypeArConfig.Side.RIGHT, tvDebugTile2)

        // Called after both sides are built, so the new renderers receive onResume.
        sessionRenderers.onResume()

        addDebugMessage("UWB: startSession", GraphicsColor.GREEN)
        // The stream gets a 1000 ms timeout on the main scheduler and a factory yielding NoSignal.
        // onErrorReturnItem turns an upstream error into one NoSignal followed by completion, so
        // onError below only sees failures raised after that point.
        emitOnTimeout(tileFindClient.events, 1000, TimeUnit.MILLISECONDS, tileSchedulers.main()) {
            TileFindClient.Event.NoSignal
        }.onErrorReturnItem(TileFindClient.Event.NoSignal).doOnNext {
            // Runs before observeOn, so the range rate counts events as they arrive upstream,
            // before they hop to the main thread.
            if (it is TileFindClient.Event.RangeUpdate) rangeFrequencyCalculator.update()
        }.observeOn(tileSchedulers.main()).subscribeBy(
                onError = { throwable ->
                    addDebugMessage("UWB: onError: ${throwable.localizedMessage}", GraphicsColor.RED)
                },
                onComplete = {
                    addDebugMessage("UWB: onComplete")
                },
                onNext = {
                    when (it) {
                        is TileFindClient.Event.RangeUpdate -> {
                            val localizationValue = it.rangeEvent
                            val elapsedRealtimeNanos = localizationValue.elapsedRealtimeNanos
                            val rangeM = localizationValue.distance
                            val azimuth = localizationValue.azimuth
                            val elevation = localizationValue.elevation
                            // Every active renderer gets the same sample: timestamp in
                            // nanoseconds, distance in metres, and azimuth and elevation, which
                            // may be null.
                            sessionRenderers.onUwbData(elapsedRealtimeNanos, rangeM, azimuth, elevation)

                            // All four values are rounded to two decimals; a null elevation,
                            // azimuth or frequency stays null through the safe call.
                            tvDebugUwb.text = getString(
                                    R.string.debug_uwb,
                                    localizationValue.distance.roundToDecimals(2),
                                    elevation?.roundToDecimals(2),
                                    azimuth?.roundToDecimals(2),
                                    rangeFrequencyCalculator.frequency?.roundToDecimals(2))
                        }
                        is TileFindClient.Event.DataReliabilityUpdate -> {
                            addDebugMessage("UWB: DataReliabilityUpdate: ${it.reliabilityRate} ${it.updateRate}")
                        }
                        TileFindClient.Event.BleDisconnected -> {
                            addDebugMessage("UWB: BleDisconnected", GraphicsColor.YELLOW)
                        }
                        TileFindClient.Event.BleConnected -> {
                            addDebugMessage("UWB: BleConnected", GraphicsColor.GREEN)
                        }
                        TileFindClient.Event.NoSignal -> {
                            addDebugMessage("UWB: NoSignal", GraphicsColor.YELLOW)
                        }
                        TileFindClient.Event.Init -> {
                            addDebugMessage("UWB: Init", GraphicsColor.GREEN)
                        }
                        is TileFindClient.Event.Error -> {
                            addDebugMessage("UWB: Error: ${it.error.localizedMessage}", GraphicsColor.RED)
                        }
                        is TileFindClient.Event.Log -> {
                            addDebugMessage("UWB: Log: ${it.message}")
                        }
                    }
                }
        ).also { compositeDisposable.add(it) }

        leftArrow3dSceneView.resume()
        rightArrowScene3dView.resume()
    }

    /**
     * Reads every setting for one side from arConfig and appends a PrototypeSessionRenderer
     * showing its status in the given TextView. An unknown Join or Algorithm value throws
     * IllegalArgumentException out of onResume.
     */
    private fun renderSide(side: PrototypeArConfig.Side, view: TextView) {
        val onOff = arConfig.getValueForSide(side, PrototypeArConfig.OnOff)
        if (onOff != "On") {
            addDebugMessage("${side.name}: $onOff")
            return
        }

        val tile = arConfig.getValueForSide(side, PrototypeArConfig.Tile)

        // Render
        sessionRenderers.renderers.add(
                // Init render
                PrototypeSessionRenderer(
                        tag = side.name,
                        session = arConfig.getValueForSide(side, PrototypeArConfig.Join)
                                .also { addDebugMessage("${side.name}: Join: $it") }
                                .let {
                                    // "Interpolated" builds a filter from 50 ms expressed in
                                    // nanoseconds (50,000,000) and the float values 0.01 and 1.0.
                                    when (it) {
                                        "Simple" -> SimpleJoin()
                                        "Interpolated" -> InterpolateJoin(
                                                InterpolateFilter(
                                                        TimeUnit.MILLISECONDS.toNanos(50),
                                                        0.01f,
                                                        1.0f)
                                        )
                                        else -> throw IllegalArgumentException("Unknown Join: $it")
                                    }
                                }.let { join ->
                                    LocateSession(
                                            join,
                                            arConfig.getValueForSide(side, PrototypeArConfig.Algorithm)
                                                    .also { addDebugMessage("${side.name}: Algorithm: $it") }
                                                    .let {
                                                        // The algorithm string picks the LocateSession
                                                        // algorithm, and only LEFT gets a
                                                        // LocateSessionCsvRecorder; RIGHT passes null.
                                                        when (it) {
                                                            "MLAT Distance Only" -> DistanceMlatAlgo()
                                                            "EWMA Points" -> EwmaPointsAlgo()
                                                            "Probabilistic" -> {
                                                                // AlgoVersion.valueOf throws
                                                                // IllegalArgumentException unless the
                                                                // ProbabilisticVersion setting exactly matches an
                                                                // enum constant name.
                                                                ProbabilisticAlgo(
                                                                        ProbabilisticAlgo.Config(
                                                                                algoVersion = AlgoVersion.valueOf(arConfig.getValueForSide(side, PrototypeArConfig.ProbabilisticVersion))
                                                                        )
                                                                )
                                                            }
                                                            else -> throw IllegalArgumentException("Unknown Algorithm: $it")
                                                        }
                                                    },
                                            if (side == PrototypeArConfig.Side.LEFT) LocateSessionCsvRecorder(requireContext()) else null
                                    )
                                },
                        arrowUrl = arConfig.getValueForSide(side, PrototypeArConfig.Arrow)
                                .also { addDebugMessage("${side.name}: Join: $it") }
                                .takeIf { it == "3D" }
                                ?.let {
                                    // arrowUrl is non-null only when Arrow is "3D": the blue model
                                    // for LEFT, the green one for RIGHT.
                                    when (side) {
                                        PrototypeArConfig.Side.LEFT -> ArAssets.ARROW_BLUE_URI
                                        PrototypeArConfig.Side.RIGHT -> ArAssets.ARROW_GREEN_URI
                                    }
                                },
                        arrowSceneView = when (side) {
                            PrototypeArConfig.Side.LEFT -> leftArrow3dSceneView
                            PrototypeArConfig.Side.RIGHT -> rightArrowScene3dView
                        },
                        arrowType = arConfig.getValueForSide(side, PrototypeArConfig.Arrow),
                        compassImageView = when (side) {
                            PrototypeArConfig.Side.LEFT -> leftCompassImageView
                            PrototypeArConfig.Side.RIGHT -> rightCompassImageView
                        },
                        arrowColor = when (side) {
                            // Channels are red, green, blue from 0 to 1, so LEFT is blue at 0.8
                            // and RIGHT is green at 0.8.
                            PrototypeArConfig.Side.LEFT -> Color(0f, 0f, 0.8f)
                            PrototypeArConfig.Side.RIGHT -> Color(0f, 0.8f, 0f)
                        },
                        isCube = tile == "Cube",
                        isPointTrail = tile == "PointTrail",
                        textView = view,
                        textViewRenderer = this.debugLogger)
        )
    }

    /**
     * A null color is passed to the logger unchanged; the same text also goes to Timber at debug
     * level.
     */
    private fun addDebugMessage(message: String, color: Int? = null) {
        Timber.d(message)
        debugLogger.addMessage(message, color)
    }

    companion object {
        const val ZERO = 0
    }
}

/**
 * Moves 0.5 m along negative z with the identity rotation.
 */
val defaultPose: Pose = Pose.makeTranslation(0.0f, 0.0f, -0.5f)
/**
 * Components are x, y, z, w: w = cos 45° and z = sin 45°, both √2/2 ≈ 0.7071, which is a 90-degree
 * rotation about the z axis.
 */
val rotation90: Quaternion =
    Quaternion(0.0f, 0.0f, sqrt(2.0).toFloat() / 2f, sqrt(2.0).toFloat() / 2f)
