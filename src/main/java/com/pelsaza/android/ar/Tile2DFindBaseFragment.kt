/*
 * Puts a green arrow model into a Sceneform scene view and can bind a CameraX back-camera preview
 * beneath it. Subclasses supply the preview view, the scene view and logging. On view creation it
 * requests any missing UWB ranging and camera permissions and loads the arrow asynchronously. The
 * node exists only once loading succeeds, and startCamera is left for subclasses to call.
 */
package com.pelsaza.android.ar

import android.Manifest.permission
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.ar.sceneform.SceneView
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.ModelRenderable
import com.pelsaza.android.ar.view.RotatableNode

val requiredPermissions = arrayOf(
    permission.UWB_RANGING,
    permission.CAMERA
)

/**
 * Arrow position, half a metre along negative z from the scene root.
 */
val defaultOffset = Vector3(0.0f, 0.0f, -0.5f)

abstract class Tile2DFindBaseFragment : Fragment() {

    private val TAG: String by lazy { javaClass.simpleName }

    // Created on first use. The view checks in onPause and onResume keep it from being built for a
    // fragment that has no view.
    val backgroundSceneView: SceneView by lazy {
        createBackgroundSceneView()
    }

    lateinit var tileArFeatures: TileArFeatures

    private var node: RotatableNode? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        TileArInjector.getComponent().inject(this)
    }

    abstract fun logMessage(message: String)

    abstract val previewView: PreviewView

    abstract fun createBackgroundSceneView(): SceneView

    fun rotateNode(degrees: Float) {
        // The angle keeps its sign while ranging is active and is negated otherwise, so 30 becomes
        // -30. Nothing happens until the arrow has loaded.
        val newDegrees = if (tileArFeatures.isRangingActive) degrees else -degrees
        node?.animateRotationTo(getRotation(newDegrees))
    }


    override fun onPause() {
        super.onPause()
        if (view != null) {
            backgroundSceneView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (view != null) {
            backgroundSceneView.resume()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        logMessage("onRequestPermissionResult")
        if (requestCode == 256) {
            // Re-reads the current grant state instead of using grantResults.
            if (hasAllPermissions()) {
                logMessage("All permissions already granted!")
            } else {
                // permissions and grantResults share the same order
                val rejectedPermissions = permissions
                    .indices
                    .filter { grantResults[it] == PackageManager.PERMISSION_DENIED }
                    .map { permissions[it] }
                // With permissions [UWB_RANGING, CAMERA] and results [GRANTED, DENIED], the list
                // logged is [CAMERA].
                logMessage("Permissions not granted for: $rejectedPermissions")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!hasAllPermissions()) {
            logMessage("Not all permissions are granted.  Requesting...")
            // Both permissions are requested together, under the code matched in
            // onRequestPermissionsResult.
            requestPermissions(
                requiredPermissions,
                256
            )
        } else {
            logMessage("All permissions already granted")
        }

        ModelRenderable.builder()
            .setSource(requireContext(), ArAssets.ARROW_GREEN_URI)
            .setIsFilamentGltf(true)
            .build()
            .thenAccept { renderable ->
                node = RotatableNode().also {
                    it.renderable = renderable
                    it.localPosition = defaultOffset
                    backgroundSceneView.scene.addChild(it)
                }
            }
            .exceptionally { throwable ->
                logMessage("Unable to load renderable: ${throwable.message}")
                // Returning null completes the future normally after logging, and node stays null,
                // so rotateNode does nothing.
                null
            }
    }

    fun hasAllPermissions(): Boolean {
        return requiredPermissions.all {
            ContextCompat.checkSelfPermission(requireContext(), it) ==
                    PackageManager.PERMISSION_GRANTED
        }
    }

    fun startCamera() {
        // Makes the scene background transparent so that only its models are drawn over what lies
        // beneath.
        backgroundSceneView.setTransparent(true)
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        cameraProviderFuture.let {
            val executor = ContextCompat.getMainExecutor(requireContext())
            // Runs on the main thread once the provider is ready, so get() returns without
            // waiting.
            it.addListener({
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                // Clearing earlier bindings first lets startCamera be called again without
                // stacking use cases. The camera then follows this fragment's lifecycle.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview)
            }, executor)
        }
    }
}
