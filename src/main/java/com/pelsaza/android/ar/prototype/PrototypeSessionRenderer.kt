/*
 * Feeds UWB readings and camera poses into a LocateSession, then draws the located position in a
 * Sceneform AR scene. onCameraPose stores the latest pose and locate result, and onUpdate reads
 * them on every frame. There it places or moves a tile, fills the debug text and turns the compass
 * arrow image. onResume starts loading the tile model asynchronously, marks the session
 * initialized and starts its recorder; onPause clears the flag and stops the recorder. When the
 * opaque flags are set, opaque materials in the given colour are built asynchronously and assigned
 * to the tile renderable.
 */
package com.pelsaza.android.ar.prototype

import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.ar.core.Pose
import com.google.ar.core.exceptions.NotTrackingException
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.SceneView
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3Evaluator
import com.google.ar.sceneform.rendering.Color
import com.google.ar.sceneform.rendering.MaterialFactory
import com.google.ar.sceneform.rendering.ModelRenderable
import com.garnoto.tile.R
import com.pelsaza.android.ar.view.RotatableNode
import com.pelsaza.android.ar.view.TextViewLogger
import com.pelsaza.locate.CameraData
import com.pelsaza.locate.LocateSession
import com.pelsaza.locate.UwbData
import com.pelsaza.locate.algorithm.LocateData
import com.pelsaza.locate.algorithm.Position
import com.pelsaza.locate.math.EwmaFrequencyCalculator
import com.pelsaza.locate.math.distanceBetween
import com.pelsaza.locate.math.toDegrees
import com.pelsaza.utils.kotlin.roundTo
import timber.log.Timber

private class PrototypeSessionRenderer(
    private val name: String,
    private val locateSession: LocateSession,
    private val modelUri: Uri?,
    private val sceneView: SceneView,
    private val arrowConfig: String,
    private val arrowView: ImageView,
    private val color: Color,
    private val tileOpaque: Boolean,
    private val arrowOpaque: Boolean,
    private val debugTextView: TextView,
    private val logger: TextViewLogger,
) : SessionRenderer {

    /**
     * Stays null until the model future started in onResume completes, so tile nodes created
     * earlier carry no renderable.
     */
    private var tileRenderable: ModelRenderable? = null
    private var anchorNode: AnchorNode? = null
    /**
     * Assigned only on the first placement, together with anchorNode, so anchorNode being non-null
     * is what guarantees this is initialized in the animation branch.
     */
    private lateinit var tileNode: Node
    private var rotatableNode: RotatableNode? = null

    /**
     * Written in onCameraPose and read on the next onUpdate; lastPosition makes tile placement run
     * only when the located position changes.
     */
    private var cameraPose: Pose? = null
    private var lastPosition: Position? = null
    private var locateData: LocateData? = null
    private val frequencyCalculator = EwmaFrequencyCalculator()

    override fun onUwbData(timestamp: Long, distance: Float, azimuth: Float?, elevation: Float?) {
        locateSession.onUwbData(UwbData(timestamp, distance, azimuth, elevation))
    }

    override fun onCameraPose(timestamp: Long, pose: Pose) {
        cameraPose = pose
        locateData = locateSession.locate(CameraData(timestamp, pose))
    }

    override fun onPause() {
        locateSession.initialized = false
        locateSession.recorder?.stop()
    }

    override fun onUpdate(sceneView: ArSceneView) {
        var position = locateData?.position

        // Place the tile when the position changes.
        if (position != null && position != lastPosition) {
            // Stored before the anchor is attempted, so a position whose anchor creation throws
            // NotTrackingException is not retried until the position changes.
            lastPosition = position

            applyTileMaterial(sceneView.context)
            applyArrowMaterial(sceneView.context)
            try {
                val anchor =
                    sceneView.session?.createAnchor(Pose.makeTranslation(position.toArray()))
                val newAnchorNode = AnchorNode(anchor).apply {
                    setParent(sceneView.scene)
                }

                // First placement keeps this anchor and hangs the tile on it. Later placements
                // either add another tile node at the new anchor (arrowOpaque) or move the
                // existing tile there; in that case the new anchor node stays in the scene with no
                // children.
                if (anchorNode == null) {
                    anchorNode = newAnchorNode
                    tileNode = Node().apply {
                        setParent(anchorNode)
                        setRenderable(tileRenderable)
                    }
                } else {
                    if (arrowOpaque) {
                        Node().apply {
                            setParent(newAnchorNode)
                            setRenderable(tileRenderable)
                        }
                    } else {
                        // Animates Node.worldPosition through its setter, with Vector3Evaluator
                        // interpolating from the tile's current position to the new anchor over 80
                        // ms; auto-cancel stops a still-running animator on the same target and
                        // property when a newer one starts.
                        ObjectAnimator().apply {
                            setAutoCancel(true)
                            target = tileNode
                            setObjectValues(tileNode.worldPosition, newAnchorNode.worldPosition)
                            propertyName = "worldPosition"
                            setEvaluator(Vector3Evaluator())
                            interpolator = AccelerateDecelerateInterpolator()
                            duration = 80
                            start()
                        }
                    }
                }
            } catch (e: NotTrackingException) {
                Timber.w("NotTrackingException: " + e.localizedMessage)
                logger.addMessage("NotTrackingException", -256)
            }

        }

        if (locateData?.position != null) {
            rotatableNode?.apply {
                if (parent == null) {
                    this@PrototypeSessionRenderer.sceneView.scene.addChild(this)
                }
                val cameraPose = checkNotNull(sceneView.arFrame).camera.pose
                // Camera rotation is currently ignored.
                val destRotation = Quaternion.identity()
                animateRotationTo(destRotation)
            }
        }

        locateData?.position?.let { position ->
            val distance = cameraPose?.translation?.let { distanceBetween(it, position.toArray()) }
            debugTextView.text = debugTextView.context?.getString(
                R.string.debug_algo,
                name,
                distance?.roundTo(2),
                position.x.roundTo(2),
                position.y.roundTo(2),
                position.z.roundTo(2),
                frequencyCalculator.frequency?.roundTo(2)
            )
        }

        locateData?.compass?.let { compass ->
            if (arrowConfig == "Compass") {
                arrowView.visibility = View.VISIBLE
                // Taking toDegrees(compass.angle) as 90 gives a rotation of 90, and as 0 gives
                // 180. The arrow is only shown for the "Compass" config and is never hidden again
                // here.
                arrowView.rotation = 180f - toDegrees(compass.angle)
            }
        }
    }

    override fun onResume() {
        applyTileMaterial(debugTextView.context)
        applyArrowMaterial(debugTextView.context)
        // Without a URI, tileRenderable stays null, so every tile node is empty and material
        // assignment fails.
        modelUri?.let {
            ModelRenderable.builder()
                .setSource(sceneView.context, it)
                .setIsFilamentGltf(true)
                .build()
                .thenAccept { modelRenderable ->
                    Timber.w("modelRenderable: $modelRenderable")
                    tileRenderable = modelRenderable
                }
                .exceptionally { exception ->
                    val message = "Unable to load renderable"
                    Timber.w(exception, message)
                    Toast.makeText(sceneView.context, "$message\n${exception.localizedMessage}", Toast.LENGTH_LONG)
                        .show()
                    // Returning null completes the chained future normally, so the load error goes
                    // no further than the log and toast.
                    null
                }
        }
        // Set as soon as loading starts, not when the model is ready.
        locateSession.initialized = true
        locateSession.recorder?.start()
    }

    private fun applyArrowMaterial(context: Context) {
        // When set, the opaque material is assigned to the tile renderable; with both flags set,
        // two identical materials are built and the later one to finish stays.
        if (!arrowOpaque) return
        MaterialFactory.makeOpaqueWithColor(context, color)
            .thenAccept { material ->
                checkNotNull(tileRenderable).apply {
                    this.material = material
                }
            }
            .exceptionally { exception ->
                val message = "Unable to apply material"
                Timber.w(exception, message)
                Toast.makeText(context, "$message\n${exception.localizedMessage}", Toast.LENGTH_LONG)
                    .show()
                null
            }
    }

    private fun applyTileMaterial(context: Context) {
        if (!tileOpaque) return
        MaterialFactory.makeOpaqueWithColor(context, color)
            .thenAccept { material ->
                checkNotNull(tileRenderable).apply {
                    this.material = material
                }
            }
            .exceptionally { exception ->
                val message = "Unable to apply material"
                Timber.w(exception, message)
                Toast.makeText(context, "$message\n${exception.localizedMessage}", Toast.LENGTH_LONG)
                    .show()
                null
            }
    }
}
