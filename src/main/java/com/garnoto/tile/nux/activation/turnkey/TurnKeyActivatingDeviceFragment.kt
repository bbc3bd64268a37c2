/*
 * Hosts a Compose activation screen, starts the view model with the QR code URL and product group
 * code from the arguments, and turns each command the view model emits into a dialog or a callback
 * to the hosting activity. Commands are collected only while the view is at least STARTED. Error
 * commands show a non-cancelable dialog whose OK button ends the flow through the listener, and a
 * product code mismatch asks whether to follow a redirect URL. Success passes the tile id and
 * product code to the listener. At most one dialog is tracked in activeDialog, and showing a new
 * one dismisses the old one.
 */
package com.garnoto.tile.nux.activation.turnkey

import android.app.Dialog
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
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.garnoto.tile.R
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.pelsaza.utils.kotlin.getClassSimpleName
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Shows the activation progress for a scanned QR code and reports errors or
 * the activation result to the hosting activity.
 */
@AndroidEntryPoint
class TurnKeyActivatingDeviceFragment : Hilt_TurnKeyActivatingDeviceFragment(), BackpressConsumer {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Stays null when the activity does not implement the interface, and every callback through it
     * is then skipped by the safe calls.
     */
    private var interactionListener: TurnKeyActivatingDeviceInteractionListener? = null
    private val viewModel: TurnKeyActivatingDeviceViewModel by viewModels()
    private var activeDialog: Dialog? = null
    /**
     * Checked by reference in the collector and held only by this fragment instance, so a
     * recreated fragment starts with no handled command.
     */
    private var lastHandledCommand: QrViewCommand? = null

    @Inject
    lateinit var debugOptionsFeatureManager: DebugOptionsFeatureManager

    override fun consumesBackPress(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireActivity()).apply {
            setContent {
                TurnKeyActivatingDeviceScreen()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set once the view exists, so listener calls from the collector and the dialogs see the
        // current activity.
        interactionListener = activity as? TurnKeyActivatingDeviceInteractionListener
        // The collector is set up before the view model is given any input below.
        subscribeToViewModelCommands()

        val qrCodeUrl = arguments?.getString("qr_code_url")
        val productGroupCode = arguments?.getString("product_group_code")
        // Both arguments are required, and if either is missing the screen reports
        // ErrorProductCodeFetch, which shows the invalid QR dialog.
        if (qrCodeUrl != null && productGroupCode != null) {
            viewModel.initialize(qrCodeUrl, productGroupCode)
        } else {
            viewModel.dispatchCommand(QrViewCommand.ErrorProductCodeFetch)
        }
    }

    private fun subscribeToViewModelCommands() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and relaunched when it
            // returns, which is why the restart check below is needed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.command.collect { command ->
                    // The latest command is delivered again on each restart; skip one already handled.
                    if (command === lastHandledCommand) return@collect
                    lastHandledCommand = command
                    // Uses a subject-less when so that equality checks on the plain commands and
                    // type checks on the commands that carry data fit in one block. A command that
                    // matches no branch is still recorded as handled.
                    when {
                        command == QrViewCommand.ErrorAlreadyAssociated -> {
                            handleError(R.string.quadro_previously_activated_title,
                                R.string.quadro_previously_activated_body, command)
                        }
                        // Three different failures share one invalid QR message.
                        command == QrViewCommand.InvalidQrCode
                            || command == QrViewCommand.InvalidIdInQrCode
                            || command == QrViewCommand.ErrorProductCodeFetch -> {
                            handleError(R.string.quadro_activation_invalid_qr_title,
                                R.string.quadro_activation_invalid_qr_body, command)
                        }
                        command == QrViewCommand.ErrorActivationFailed -> {
                            handleError(R.string.quadro_activation_failed_title,
                                R.string.quadro_activation_failed_body, command)
                        }
                        command == QrViewCommand.NetworkFailure -> {
                            handleError(R.string.reset_connected_failed_no_internet_title,
                                R.string.internet_down, command)
                        }
                        command is QrViewCommand.ProductCodeMismatch -> {
                            redirectPrompt(command.redirectUrl)
                        }
                        command is QrViewCommand.Success -> {
                            // No dialog is shown or dismissed here, so the activity takes over
                            // from this point.
                            interactionListener?.onDeviceActivated(command.tileId, command.productCode)
                        }
                    }
                }
            }
        }
    }

    private fun redirectPrompt(redirectUrl: String) {
        // Dismisses any previous dialog so that only one is on screen.
        activeDialog?.dismiss()
        activeDialog = MaterialDialog(requireContext(), ModalDialog).apply {
            title(R.string.quadro_activation_invalid_cto_qr_title)
            message(R.string.quadro_activation_invalid_cto_qr_body)
            positiveButton(R.string.quadro_activation_cto_prompt_action) {
                // The redirect URL is passed to the listener as a one-element array.
                interactionListener?.onPermissionsRequired(arrayOf(redirectUrl))
                it.dismiss()
                activeDialog = null
            }
            negativeButton(R.string.cancel) {
                interactionListener?.onCancel()
                it.dismiss()
                activeDialog = null
            }
            // Not cancelable, so the user must pick a button, and each button clears activeDialog.
            cancelable(false)
        }.also {
            it.show()
        }
    }

    private fun handleError(
        titleRes: Int,
        bodyRes: Int,
        command: QrViewCommand,
        exitOnDismiss: Boolean = true
    ) {
        activeDialog?.dismiss()
        activeDialog = MaterialDialog(requireContext(), ModalDialog).apply {
            title(titleRes)
            message(bodyRes)
            cancelable(false)
            positiveButton(R.string.ok) {
                it.dismiss()
                if (exitOnDismiss) {
                    interactionListener?.onCancel()
                }
                activeDialog = null
            }
        }.also {
            it.show()
        }

        // Only when both flags are on, a toast names the command's simple class name, for example
        // "Error: NetworkFailure".
        if (debugOptionsFeatureManager.isChangeEmailEnabled() && debugOptionsFeatureManager.getBoolean("show_errors")) {
            Toast.makeText(context, "Error: ${command.getClassSimpleName()}", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
