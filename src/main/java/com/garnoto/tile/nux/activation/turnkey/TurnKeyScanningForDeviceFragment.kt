package com.garnoto.tile.nux.activation.turnkey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import app.nux.callbacks.ScanningRetryRunnable
import app.nux.callbacks.ScanningTitleRunnable
import com.afollestad.materialdialogs.MaterialDialog
import com.garnoto.tile.R
import com.garnoto.tile.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Looks for the devices the user turned on: the activation scan runs while the screen is shown,
 * and NuxActivationPresenter tells it what the scan found (connecting, the detected product, the
 * activation, a mismatch or an error). Arguments: product_group_codes, flow.
 */
@AndroidEntryPoint
class TurnKeyScanningForDeviceFragment : Hilt_TurnKeyScanningForDeviceFragment(),
    TurnKeyScanningForDeviceView {

    @Inject
    lateinit var presenter: TurnKeyScanningForDevicePresenter

    @Inject
    lateinit var executor: Executor

    var interactionListener: NuxActivationScanningInteractionListener? = null

    /** The dialog the screen shows last (the not-supported message of ScanningTitleRunnable). */
    var dialog: MaterialDialog? = null

    /** The views of turn_key_scanning_for_device_frag that the screen binds. */
    class Binding(val root: View) {
        val title: TextView = root.findViewById(R.id.title)
        val body: TextView = root.findViewById(R.id.body)
        val progress: View = root.findViewById(R.id.progress_bar)
        val activatingView: ComposeView = root.findViewById(R.id.activating_view)
        val retryButton: Button = root.findViewById(R.id.btn_retry)
        val helpButton: Button = root.findViewById(R.id.btn_help)
        val cancelButton: Button = root.findViewById(R.id.btn_cancel)
    }

    private var _binding: Binding? = null
    val binding: Binding get() = requireNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.turn_key_scanning_for_device_frag, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = Binding(view)
        interactionListener = activity as? NuxActivationScanningInteractionListener
        binding.retryButton.setOnClickListener { presenter.retry() }
        binding.helpButton.setOnClickListener { interactionListener?.onHelp() }
        binding.cancelButton.setOnClickListener {
            presenter.nuxActivationPresenter.stopActivatingAndDisconnect()
            interactionListener?.onScanCancelled()
        }
        presenter.start(
            this,
            arguments?.getStringArray(ARG_PRODUCT_GROUP_CODES) ?: emptyArray(),
            arguments?.getString(ARG_FLOW) ?: "activation"
        )
    }

    override fun onDestroyView() {
        presenter.stop()
        dialog?.dismiss()
        dialog = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Runs [runnable] on the screen's handler (the title runnables post through it) while the
     * views exist: they read [binding], and a post can outlive the view (cancel, the next step).
     */
    public override fun post(runnable: Runnable) {
        super.post { if (_binding != null) runnable.run() }
    }

    /**
     * NuxActivationPresenter calls the screen from the main thread and from its work executor
     * (the product check's result): the views are touched on the main thread, while they exist.
     */
    private fun ui(block: () -> Unit) {
        synchronousHandler.runOrPost { if (_binding != null) block() }
    }

    private fun showMessage(resId: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.failed_to_activate)
            .setMessage(resId)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    override fun showScanning() = ui {
        ViewUtils.setVisible(true, binding.progress)
        ViewUtils.setVisible(false, binding.retryButton)
        binding.body.setText(R.string.turn_key_scanning_body)
        post(ScanningRetryRunnable(this, 1))
    }

    override fun hideScanning() = ui {
        ViewUtils.setVisible(false, binding.progress)
    }

    override fun resumeScanning() {
        showScanning()
    }

    override fun resetScanning() = ui {
        ViewUtils.setVisible(false, binding.activatingView)
        showScanning()
    }

    /**
     * The scan stopped (Bluetooth went off, or the device being activated disconnected,
     * NuxActivationPresenter.onTileDisconnected): the user can look again.
     */
    override fun stopScanning() = ui {
        ViewUtils.setVisible(false, binding.progress)
        ViewUtils.setVisible(true, binding.retryButton)
        binding.body.setText(R.string.turn_key_scanning_stopped)
    }

    override fun showEmptyState() = ui {
        ViewUtils.setVisible(false, binding.progress)
        ViewUtils.setVisible(true, binding.retryButton)
        binding.body.setText(R.string.turn_key_no_device_found)
    }

    override fun showConnecting() = ui {
        ViewUtils.setVisible(true, binding.progress)
        post(ScanningRetryRunnable(this, 2))
    }

    override fun hideProgress() = ui {
        ViewUtils.setVisible(false, binding.progress)
    }

    override fun showToast(resId: Int) = ui {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
    }

    override fun showDialogMessage(resId: Int) = ui {
        AlertDialog.Builder(requireContext())
            .setMessage(resId)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    override fun showProductCode(productCode: String) {
        post(ScanningTitleRunnable(this, productCode, 0))
    }

    override fun showProductCodeError() = ui {
        showEmptyState()
        showMessage(R.string.failed_to_connect_tile_server)
    }

    override fun showProductNotFound(productCode: String?) = ui {
        showEmptyState()
        post(ScanningTitleRunnable(this, productCode.orEmpty(), 3))
    }

    override fun showDetectedProduct(productCode: String) {
        post(ScanningTitleRunnable(this, productCode, 0))
    }

    /**
     * The device is activated (NuxActivationProductTask 1 passes the activated tile's id first,
     * then the detected product code).
     */
    override fun showConfirmActivation(scannedProductPartNumber: String, snapshotProductPartNumber: String) = ui {
        interactionListener?.onProductsFound(snapshotProductPartNumber, arrayOf(scannedProductPartNumber))
    }

    /** The detected product is none of the picked product groups. */
    override fun showProductMismatch(currentProductPartNumber: String, switchingProductPartNumber: Array<String>) = ui {
        ViewUtils.setVisible(false, binding.progress)
        val deviceId = presenter.nuxActivationPresenter.activatingTileData?.tileUuid.orEmpty()
        interactionListener?.onDeviceScanned(deviceId, currentProductPartNumber, false)
    }

    /** The detected product is one the user picked: the activating step. */
    override fun showActivationScreen(productCode: String?, displayName: String) = ui {
        ViewUtils.setVisible(false, binding.progress)
        ViewUtils.setVisible(false, binding.retryButton)
        binding.title.text = getString(R.string.activating_partner, displayName)
        binding.body.text = ""
        binding.activatingView.setContent(ThemedActivatingDeviceScreenContent)
        ViewUtils.setVisible(true, binding.activatingView)
    }

    override fun showServerError() = ui {
        showEmptyState()
        showMessage(R.string.failed_to_connect_tile_server)
    }

    override fun showImageError() = ui {
        showEmptyState()
        showMessage(R.string.activation_failed)
    }

    override fun showAddTileError() = ui {
        showEmptyState()
        showMessage(R.string.activation_failed)
    }

    override fun showAlreadyAssociated() = ui {
        showEmptyState()
        showMessage(R.string.add_tile_error_already_associated)
    }

    /* No timers or scan views of their own: nothing in the code calls these. */

    override fun cancelPairingHandler() {}

    override fun removeLeScanView() {}

    override fun startInitTimer() {}

    override fun stopPairingPhaseTimer() {}

    companion object {
        const val TAG = "TurnKeyScanningForDeviceFragment"
        const val ARG_PRODUCT_GROUP_CODES = "product_group_codes"
        const val ARG_FLOW = "flow"
    }
}
