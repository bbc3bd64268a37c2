package com.pelsaza.android.ar.prototype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.pelsaza.android.ar.TileArInjector
import com.pelsaza.core.ui.theme.AppTheme
import javax.inject.Inject

class PrototypeArConfigFragment : Fragment() {

    @Inject lateinit var configRepo: PrototypeArConfigRepo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which reads configRepo.
        TileArInjector.getComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme(false) {
                    // This list fixes which configs appear and their order; each value is read
                    // from preferences when composed.
                    val tileConfigs = listOf(
                        PrototypeArConfig.OnOff,
                        PrototypeArConfig.Join,
                        PrototypeArConfig.Algorithm,
                        PrototypeArConfig.ProbabilisticVersion,
                        PrototypeArConfig.Tile,
                        PrototypeArConfig.Arrow,
                    ).map { configRepo.getConfig(it) }
                    ConfigScreen(tileConfigs, ::onUpdate)
                }
            }
        }
    }

    /**
     * Persists both sides of the edited config under its name.
     */
    private fun onUpdate(data: ConfigData) {
        configRepo.updateConfig(data)
    }
}
