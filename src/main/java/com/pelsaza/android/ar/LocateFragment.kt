/*
 * Shows an ARCore camera scene with a Compose finding screen layered over it, and passes each
 * frame's camera pose to the view model. onCreate asks for UWB ranging permission if it is
 * missing. onCreateView runs injection, reads nodeId from the navigation args and stacks the
 * ComposeView on the parent's FrameLayout. onResume hides the plane and instruction overlays and
 * registers the per-frame listener. The view model is built lazily from nodeId and
 * viewModelFactory, so both must be set before the screen content or the listener first reads it.
 */
package com.pelsaza.android.ar

import android.Manifest.permission
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.ar.sceneform.Scene
import com.google.ar.sceneform.ux.ArFragment
import com.pelsaza.android.ar.ui.tile2dFindingScreen
import com.pelsaza.core.ui.ProvideComposeUtils
import com.pelsaza.core.ui.theme.tileAndroidTheme

/**
 * The view-model factory below passes this config to every instance it builds.
 */
val defaultConfig = Tile2DFindPresenterConfig(logId = "tile2d-find")

class LocateFragment : ArFragment() {
    // Scoped to this fragment. The factory ignores modelClass and always calls
    // viewModelFactory.create(nodeId, defaultConfig), so reading it before onCreateView fails on
    // uninitialised lateinit fields.
    private val viewModel: LocateViewModelImpl by viewModels({ this }, {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(nodeId, defaultConfig) as T
            }
        }
    })
    private val updateListener: Scene.OnUpdateListener = Scene.OnUpdateListener {
        // arFrame can be null, for example before the session has delivered a frame, and such
        // updates are skipped.
        val frame = arSceneView.arFrame ?: return@OnUpdateListener
        viewModel.updatePose(frame.timestamp, frame.camera.pose)
    }

    lateinit var nodeId: String

    lateinit var viewModelFactory: LocateViewModelImpl.Factory

    lateinit var tileArFeatures: TileArFeatures

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (ContextCompat.checkSelfPermission(requireContext(), permission.UWB_RANGING) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(permission.UWB_RANGING),
                256
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TileArInjector.getComponent().inject(this)
        val args: Tile2DFindFragmentArgs by navArgs()
        nodeId = args.nodeId
        val frame = requireNotNull(super.onCreateView(inflater, container, savedInstanceState)) as FrameLayout
        val context = requireContext()
        val tileView = ComposeView(context)
        tileView.setContent {
            tileAndroidTheme {
                ProvideComposeUtils()
                tile2dFindingScreen(viewModel = viewModel)
            }
        }
        frame.addView(tileView)
        return frame
    }

    override fun onResume() {
        super.onResume()
        arSceneView.planeRenderer.isEnabled = false
        instructionsController.isEnabled = false
        arSceneView.scene.addOnUpdateListener(updateListener)
    }
}
