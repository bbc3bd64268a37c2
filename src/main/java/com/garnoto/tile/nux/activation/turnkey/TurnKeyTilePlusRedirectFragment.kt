/*
 * Hosts a Compose redirect screen whose state comes from a view model scoped to this fragment. The
 * view model is initialized once the view exists. Button taps open an external page and then
 * notify the host activity. The activity is reached only if it implements
 * TurnKeyTilePlusRedirectInteractionListener; otherwise the notification is silently skipped.
 */
package com.garnoto.tile.nux.activation.turnkey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.garnoto.tile.nux.activation.turnkey.compose.TilePlusRedirectScreen
import com.pelsaza.core.ui.theme.tileAndroidTheme
import com.pelsaza.utils.android.openUrl
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TurnKeyTilePlusRedirectFragment : Hilt_TurnKeyTilePlusRedirectFragment() {

    private val viewModel: TurnKeyTilePlusRedirectViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The screen is built with the activity as context and has no XML layout.
        return ComposeView(requireActivity()).apply {
            setContent {
                tileAndroidTheme {
                    // collectAsState recomposes the screen each time viewState emits a new value.
                    TilePlusRedirectScreen(
                        viewModel.viewState.collectAsState().value,
                        onActivateDevice = {
                            requireContext().openUrl("https://activate.example/add_device")
                            (activity as? TurnKeyTilePlusRedirectInteractionListener)
                                ?.onExternalLinkOpened()
                        },
                        onHowToAddDevice = {
                            requireContext().openUrl(
                                "https://help.example/hc/en-us/articles/10933406950039"
                            )
                            (activity as? TurnKeyTilePlusRedirectInteractionListener)
                                ?.onExternalLinkOpened()
                        },
                        onClose = {
                            if (isAdded) {
                                (activity as? TurnKeyTilePlusRedirectInteractionListener)
                                    ?.onClose()
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * This runs on every view creation, so initialize is called again when the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewCreated = true
        viewModel.initialize()
    }
}
