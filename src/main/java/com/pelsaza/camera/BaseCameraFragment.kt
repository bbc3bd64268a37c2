/*
 * Drives a back-camera QR scanner inside a fragment that subclasses finish by handling detected
 * payloads. Once the view exists, setupCameraDependencies asks for the camera permission and posts
 * a task that, if the permission is already granted, creates a CameraClientImp, waits for the
 * camera provider and binds a preview plus a frame analyzer to the view's lifecycle. Each analyzed
 * frame's QR results update the bound overlay. A payload the overlay reports as inside its region
 * is passed to onQrPayloadDetected with a short vibration, but only when it differs from the last
 * one passed on. onDestroyView undoes the binding only if that setup actually finished.
 */
package com.pelsaza.camera

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garnoto.tile.R
import camera.qr.tasks.QrOverlayUpdater
import com.pelsaza.camera.views.QrBoundOverlay
import com.pelsaza.core.permissions.AndroidSystemPermissionHelper
import com.pelsaza.core.permissions.OnPermissionShowRationale
import com.pelsaza.core.permissions.RationaleDialogAutoLaunch
import java.util.concurrent.Executors

/**
 * androidSystemPermissionHelper must be assigned before onViewCreated runs, since that method uses
 * it at once.
 */
abstract class BaseCameraFragment : Fragment() {

    companion object {
        /**
         * Selects the setup branch of CameraTask; index 1 is passed as the grant callback and 2 as
         * the denial callback, and both do nothing.
         */
        const val INITIAL_INDEX = 0
    }

    lateinit var regionOfInterest: View
    lateinit var previewView: PreviewView
    lateinit var androidSystemPermissionHelper: AndroidSystemPermissionHelper

    lateinit var qrBoundOverlay: QrBoundOverlay

    lateinit var vibrator: Vibrator

    lateinit var cameraClient: CameraClient

    var rationaleDialog: Dialog? = null
    /**
     * Holds the most recent payload passed to onQrPayloadDetected; a code held in front of the
     * camera across many frames therefore fires once, and only a different payload fires again.
     */
    var lastPayload: String? = null

    abstract fun onQrPayloadDetected(payload: String)

    /**
     * Must run after onViewCreated, because it posts to regionOfInterest; the posted task runs
     * after the view is laid out and checks the permission at that moment.
     */
    fun setupCameraDependencies() {
        androidSystemPermissionHelper.requestPermission(
            fragment = this,
            onPermissionGranted = CameraTask(this, 1),
            rationaleListener = CameraRationaleListener(this),
            onPermissionDenied = CameraTask(this, 2)
        )

        regionOfInterest.post(CameraTask(this, 0))
        // API 31 (S) and later obtain the default vibrator through VibratorManager; older versions
        // use the VIBRATOR_SERVICE lookup.
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // cameraClient stays unset when the permission was missing at setup time, so there is
        // nothing to release.
        if (!::cameraClient.isInitialized) return
        val clientImp = (cameraClient as CameraClientImp)
        // Teardown runs only after the provider listener has set bound. Before that, the provider
        // and analyzer were never assigned, and the executor (if set) has started no thread.
        if (clientImp.bound) {
            clientImp.cameraProvider.unbindAll()
            clientImp.imageAnalyzer.clearAnalyzer()
            clientImp.cameraExecutor.shutdown()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration happens here, before setupCameraDependencies can issue its request.
        androidSystemPermissionHelper.registerPermissions(
            fragment = this,
            permissions = arrayOf(Manifest.permission.CAMERA),
        )
        previewView = view.findViewById(R.id.viewFinder)
        qrBoundOverlay = view.findViewById(R.id.qrBoundOverlay)
        regionOfInterest = view.findViewById(R.id.regionOfInterest)
    }

    private class CameraTask(
        private val fragment: BaseCameraFragment,
        private val index: Int
    ) : Runnable {
        override fun run() {
            when (index) {
                INITIAL_INDEX -> {
                    if (ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        fragment.apply {
                            val clientImp = CameraClientImp(requireContext())
                            cameraClient = clientImp
                            // The executor is created before the provider future resolves, so the
                            // analyzer built in the listener can run on it.
                            clientImp.cameraExecutor = Executors.newSingleThreadExecutor()
                            val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
                            // The listener runs on the main thread once the provider is ready;
                            // there it wires the preview to previewView and attaches a
                            // QrImageAnalyzer whose results reach QrPayloadsListener.
                            cameraProviderFuture.addListener(
                                {
                                    clientImp.cameraProvider = cameraProviderFuture.get()
                                    clientImp.preview = Preview.Builder()
                                        .build()
                                        .also {
                                            it.setSurfaceProvider(previewView.surfaceProvider)
                                        }
                                    clientImp.imageAnalyzer = ImageAnalysis.Builder()
                                        .build()
                                        .also {
                                            it.setAnalyzer(
                                                clientImp.cameraExecutor,
                                                QrImageAnalyzer(QrPayloadsListener(fragment))
                                            )
                                        }
                                    // Set before bindCamera, which returns without binding while
                                    // bound is false; onDestroyView also uses this flag to decide
                                    // whether to release the provider, analyzer and executor.
                                    clientImp.bound = true
                                    clientImp.bindCamera(viewLifecycleOwner)
                                },
                                ContextCompat.getMainExecutor(requireContext())
                            )
                        }
                    }
                }
                1 -> Unit
                2 -> Unit
            }

        }
    }

    private class QrPayloadsListener(private val fragment: BaseCameraFragment) :
        (List<QrPayload>) -> Unit {
        override fun invoke(qrPayloads: List<QrPayload>) {
            fragment.apply {
                // The overlay redraw is posted to the overlay view's queue rather than done
                // inline.
                qrBoundOverlay.post(QrOverlayUpdater(fragment, qrPayloads))
                qrBoundOverlay.qrWithinRegion?.let { nullableQrPayload ->
                    nullableQrPayload.payload.let {
                        if (lastPayload != nullableQrPayload.payload) {
                            lastPayload = it
                            // A 100 ms one-shot pulse at amplitude 10 on the 1 to 255 scale, then
                            // the subclass hook.
                            vibrator.vibrate(VibrationEffect.createOneShot(100, 10))
                            onQrPayloadDetected(it)
                        }
                    }
                }
            }
        }
    }

    private class CameraRationaleListener(private val fragment: BaseCameraFragment) :
        OnPermissionShowRationale {
        override fun onRationaleResult(permission: String, showRationale: Boolean) {
            fragment.apply {
                // Dismissing the previous dialog first leaves at most one rationale dialog on
                // screen when this callback repeats.
                rationaleDialog?.dismiss()
                rationaleDialog =
                    androidSystemPermissionHelper.buildPermissionDialog(
                        context,
                        RationaleDialogAutoLaunch(androidSystemPermissionHelper, permission),
                        showRationale,
                        R.string.camera_permission_required,
                        R.string.camera_permission_explanation_tag,
                        R.string.ignore,
                        R.string.ok,
                    )
                rationaleDialog!!.show()
            }
        }
    }
}
