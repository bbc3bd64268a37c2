/*
 * Shows a Compose contact-info screen during tile activation and routes the view model's commands
 * back to the hosting activity. onAttach takes the activity as the scanning interaction listener.
 * onViewCreated sets the hint, starts collecting commands, reads the tile id and product code
 * arguments, then gives the id to the view model and calls fetchData. GoToNextPage passes both
 * arguments to the listener, and FailedToUpdate shows a toast.
 */
package com.garnoto.tile.universalcontact

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.garnoto.tile.R
import com.garnoto.tile.nux.activation.turnkey.NuxActivationScanningInteractionListener
import com.garnoto.tile.universalcontact.ui.UniversalContactScreen
import com.pelsaza.core.ui.theme.TileTheme

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint // Annotation needed to prepare fragment for injection
class UniversalContactFragment : Hilt_UniversalContactFragment() {
    companion object {
        @JvmField
        val TAG: String = UniversalContactFragment::class.java.name
    }

    /**
     * Set from the fragment arguments in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activatedTileId: String
    lateinit var detectedProductCode: String

    lateinit var interactionListener: NuxActivationScanningInteractionListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement the listener,
        // so this fragment only works inside such an activity.
        interactionListener = activity as NuxActivationScanningInteractionListener
    }

    val viewModel: UniversalContactScreenViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireActivity()).apply {
            setContent {
                TileTheme {
                    // The lambdas call the view model each time the screen invokes them, so the
                    // screen gets the current filter type and triggers the save on demand.
                    UniversalContactScreen(viewModel.uiState, { viewModel.getFilterType() }, {
                        viewModel.onSaveAndContinue()
                    })
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.uiState.hint.value = getString(R.string.add_contact_info_message_placeholder)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection runs only while the view is at least STARTED, which comes after
                // onViewCreated has read both arguments, so GoToNextPage always sees them set.
                viewModel.viewCommands.collect { command ->
                    when (command) {
                        is UniversalContactViewCommand.GoToNextPage ->
                            interactionListener.onContactInfoComplete(activatedTileId, detectedProductCode, false)
                        is UniversalContactViewCommand.FailedToUpdate ->
                            Toast.makeText(context, "Failed to update owner contact info", Toast.LENGTH_SHORT).show()
                        is UniversalContactViewCommand.Initialized -> Unit
                    }
                }
            }
        }

        // Read the required tile id and product code arguments
        activatedTileId = requireNotNull(requireArguments().getString("activated_tile_uuid"))
        // requireArguments throws if there is no bundle, and requireNotNull throws if either key
        // is missing.
        detectedProductCode = requireNotNull(requireArguments().getString("product_code_detected"))

        // Populate view model with data using the tile id that we got from the fragment's launch
        // parameters
        viewModel.tileId = activatedTileId
        // The ?. call with == true turns a null or empty id into false, so loading starts only for
        // a non-empty id.
        viewModel.uiState.loading.value = viewModel.tileId?.isNotEmpty() == true
        viewModel.fetchData()
    }
}
