/*
 * Hosts a Compose contact screen in a fragment and turns the view model's commands into navigation
 * or an error toast. onCreateView builds the screen and routes its callbacks to the view model,
 * the hosting activity's delegate or the nav controller. onViewCreated then finds the delegate,
 * seeds the pending text and starts collecting commands. Last, it reads the fragment arguments and
 * passes them to the view model's initialize call along with the network country code.
 */
package com.pelsaza.tile_settings.fragments.contact

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.garnoto.tile.R
import com.pelsaza.core.ui.theme.tileAndroidTheme
import com.pelsaza.tile_settings.delegates.UniversalContactDelegate
import com.pelsaza.tile_settings.screens.contact.UniversalContactScreen
import com.pelsaza.tile_settings.viewmodels.contact.UniversalContactScreenViewModel
import com.pelsaza.tile_settings.viewmodels.contact.UniversalContactViewCommand
import com.pelsaza.utils.android.navigateUpOrFinish
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
open class UniversalContactFragment : Hilt_UniversalContactFragment() {

    /**
     * Set from the arguments in onViewCreated and sent to the delegate when a GoToNextPage command
     * arrives; a missing argument becomes an empty string.
     */
    private lateinit var tileId: String
    /**
     * Both flags stay false unless the arguments set them, because getBoolean returns false for an
     * absent key.
     */
    private var canGoBack = false
    private var canShowSkip = false
    private lateinit var detectedProductCode: String
    /**
     * Null when the activity does not implement UniversalContactDelegate; then skip does nothing
     * and GoToNextPage finishes the activity instead.
     */
    private var delegate: UniversalContactDelegate? = null

    /**
     * Scoped to this fragment, so the state survives view recreation but not removal of the
     * fragment.
     */
    private val viewModel: UniversalContactScreenViewModel by viewModels()

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireActivity()).apply {
            setContent {
                tileAndroidTheme {
                    // Save-and-skip emits GoToNextPage straight into the command flow, so it
                    // reaches the same handler as a successful save without calling
                    // onSaveAndContinue.
                    UniversalContactScreen(
                        uiState = viewModel.uiState,
                        onPrivacyPolicy = {
                            viewModel.webLauncher.loadUrl("ctocontact_privacypolicy")
                            viewModel.dcsAction("privacy_policy")
                        },
                        onSaveAndContinue = {
                            viewModel.onSaveAndContinue(it)
                        },
                        onSaveAndSkip = {
                            viewModel.commandFlow.tryEmit(
                                UniversalContactViewCommand.GoToNextPage
                            )
                        },
                        onBack = if (canGoBack) {
                            { findNavController().navigateUpOrFinish(requireActivity()) }
                        } else {
                            // A null callback is what the screen receives when back is not
                            // allowed.
                            null
                        },
                        onSkip = if (canShowSkip) {
                            { delegate?.onContactDismiss() }
                        } else {
                            null
                        }
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        delegate = activity as? UniversalContactDelegate

        // The placeholder is written before initialize runs.
        val pendingTitle = getString(R.string.add_contact_info_message_placeholder)
        viewModel.uiState.pendingText.value = pendingTitle

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED; it is cancelled on stop and
            // restarted on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.commands.collect { command ->
                    when (command) {
                        is UniversalContactViewCommand.GoToNextPage -> {
                            // The elvis branch runs when the delegate is null and falls back to
                            // closing the whole activity.
                            delegate?.onContactSubmit(tileId, detectedProductCode)
                                ?: run { activity?.finish() }
                        }

                        is UniversalContactViewCommand.Initialized -> Unit

                        is UniversalContactViewCommand.FailedToUpdate -> {
                            // Failure is only reported with a toast, and the user stays on this
                            // screen.
                            Toast.makeText(
                                context,
                                getString(R.string.update_contact_info_error),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }

        requireArguments().run {
            // The same values feed both the view model and the GoToNextPage handler.
            tileId = getString("tile_uuid") ?: ""
            detectedProductCode = getString("product_code_detected") ?: ""
            canGoBack = getBoolean("can_go_back")
            canShowSkip = getBoolean("can_show_skip")
            // When the argument is absent, a default UniversalContactScreenDcsContext is passed to
            // initialize.
            val dcsContext = getParcelable<UniversalContactScreenDcsContext>("dcs_context")
            val titleOverride = getString("title_override")
            val descriptionOverride = getString("instruction_override")
            val buttonLabelOverride = getString("action_button_label")
            val telephonyManager =
                requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            val isoCountryCode = telephonyManager?.networkCountryIso ?: ""
            viewModel.initialize(
                tileId,
                canGoBack,
                titleOverride,
                descriptionOverride,
                buttonLabelOverride,
                isoCountryCode,
                dcsContext ?: UniversalContactScreenDcsContext()
            )
        }
    }
}
