/*
 * Hosts the Compose tile-finding screen, asking for UWB ranging permission on creation and
 * building its view model from injected dependencies. onCreateView must inject and read nodeId
 * before the composition first touches viewModel, because the lazy factory reads those fields.
 */
package com.pelsaza.android.ar

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.pelsaza.android.ar.ui.tile2dFindingScreen
import com.pelsaza.core.ui.ComposeUtils
import com.pelsaza.core.ui.theme.AppTheme
import javax.inject.Inject
import javax.inject.Provider

class Tile2DFindFragment : Fragment() {

    /**
     * Used only when tileArFeatures reports navigation disabled, as chosen in
     * Tile2DFindFragmentViewModelFactory.
     */
    @Inject lateinit var viewModelFactory: Tile2dFindViewModelImpl.Factory

    @Inject
    lateinit var testFindViewModelProvider: Provider<Test2dFindViewModel>

    @Inject lateinit var tileArFeatures: TileArFeatures

    /**
     * Set from navigation arguments in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nodeId: String

    /**
     * Created lazily on first access inside setContent, after injection and nodeId are in place.
     */
    private val viewModel by viewModels<Tile2dFindViewModel> {
        Tile2DFindFragmentViewModelFactory(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestUwbPermissions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection runs here, not in onCreate, so onCreate must not touch the injected fields.
        TileArInjector.component.inject(this)

        nodeId = navArgs<Tile2DFindFragmentArgs>().value.nodeId

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    ComposeUtils()
                    tile2dFindingScreen(viewModel = viewModel)
                }
            }
        }
    }

    private fun requestUwbPermissions() {
        // Asks only when the permission is not already granted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.UWB_RANGING)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.UWB_RANGING), 0x100)
        }
    }

}
