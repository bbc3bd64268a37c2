/*
 * Shows the Bluetooth-on step and leaves navigation to the host activity through
 * NuxBluetoothPermissionInteractionListener. The injected presenter is bound in onViewCreated and
 * calls back onBluetoothEnabled or setButtonsEnabled as the adapter state changes. The enable
 * button tries to switch the adapter on itself, and in the sign up and sign in flows a skip dialog
 * is offered. Button references are kept only from onViewCreated to onDestroyView, and
 * setButtonsEnabled uses safe calls, so a late presenter callback does nothing once the view is
 * gone.
 */
package com.pelsaza.core.permissions.fragments.bluetooth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import com.garnoto.tile.R
import com.garnoto.tile.dialogs.IconListDialog
import com.pelsaza.android.analytics.dcs.logEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The NUX screen that asks to turn Bluetooth on. The host activity moves the flow on once it is on
 * or the user skipped it.
 */
@AndroidEntryPoint
class NuxBluetoothPermissionFragment : Hilt_NuxBluetoothPermissionFragment(), NuxBluetoothPermissionView {

    @Inject
    lateinit var presenter: NuxBluetoothPermissionPresenter
    private var flow: String? = null
    private var enableButton: Button? = null
    private var skipButton: Button? = null

    /**
     * Resolved on every access, so it is null when the fragment is detached or the host does not
     * implement the interface; the navigation calls then do nothing.
     */
    private val listener: NuxBluetoothPermissionInteractionListener?
        get() = activity as? NuxBluetoothPermissionInteractionListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.frag_nux_permission_bluetooth, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val enableBtn = view.findViewById<Button>(R.id.bluetoothEnableBtn)
        val skipBtn = view.findViewById<Button>(R.id.bluetoothSkipBtn)
        enableButton = enableBtn
        skipButton = skipBtn
        // A missing argument gives null, which leaves the skip button as the layout sets it and
        // logs a null flow.
        flow = arguments?.getString("EXTRA_FLOW")
        presenter.bind(this, lifecycle)

        logEvent("DID_REACH_NUX_BLUETOOTH_PERMISSION_SCREEN") { putString("flow", flow) }
        // Skipping Bluetooth is only offered during sign up and sign in.
        if (flow == "sign_up" || flow == "sign_in") {
            skipBtn.visibility = View.VISIBLE
            skipBtn.setOnClickListener {
                showSkipDialog()
                logEvent("DID_TAKE_ACTION_NUX_BLUETOOTH_PERMISSION_SCREEN") { putString("action", "skip") }
                logEvent("DID_SHOW_POP_UP") {
                    putString("name", "skip_bluetooth")
                    putString("type", "bluetooth")
                }
            }
        }

        enableBtn.setOnClickListener {
            setButtonsEnabled(false)
            // The adapter is null where the device has no Bluetooth, and enable() returns false
            // when the request cannot be started. In both cases the error toast is shown and the
            // buttons are turned back on.
            val adapter = presenter.bluetoothAdapterHelper.bluetoothAdapter
            // On success the buttons stay disabled until the presenter hears the new state.
            @Suppress("DEPRECATION", "MissingPermission")
            if (adapter == null || !adapter.enable()) {
                showEnableBluetoothError()
                setButtonsEnabled(true)
            }
            logEvent("DID_TAKE_ACTION_NUX_BLUETOOTH_PERMISSION_SCREEN") { putString("action", "enable") }
        }
    }

    override fun onDestroyView() {
        // Clearing the references means a later setButtonsEnabled changes nothing and the
        // destroyed views are not held.
        enableButton = null
        skipButton = null
        super.onDestroyView()
    }

    /**
     * The presenter calls this in two cases: at start when Bluetooth is already on, and later when
     * the adapter reports that it turned on.
     */
    override fun onBluetoothEnabled() {
        listener?.navigateToBluetoothPermission()
    }

    // Both choices log the pop-up action. Only Skip moves the flow on.
    override fun showSkipDialog() {
        // Without an attached context, no dialog is shown.
        val context = context ?: return
        IconListDialog.build(
            context,
            R.string.dialog_skip_bluetooth_title,
            R.string.dialog_skip_bluetooth_msg,
            R.string.go_back,
            {
                logEvent("DID_TAKE_ACTION_POP_UP") {
                    putString("name", "skip_bluetooth")
                    putString("type", "bluetooth")
                    putString("action", "go_back")
                }
            },
            R.string.skip,
            {
                // Skip uses the same navigation call as a successful enable.
                listener?.navigateToBluetoothPermission()
                logEvent("DID_TAKE_ACTION_POP_UP") {
                    putString("name", "skip_bluetooth")
                    putString("type", "bluetooth")
                    putString("action", "skip")
                }
            },
            null,
            R.drawable.ic_circle_tile to R.string.dialog_skip_activate_devices,
            R.drawable.ic_circle_volume to R.string.dialog_skip_ring_your_devices,
            R.drawable.ic_circle_phone to R.string.dialog_skip_find_your_phone
        ).show()
    }

    override fun setButtonsEnabled(enabled: Boolean) {
        // Both buttons are off while an enable request is pending.
        enableButton?.isEnabled = enabled
        skipButton?.isEnabled = enabled
    }

    /**
     * Shown only when the enable request could not be started; the caller then turns the buttons
     * back on.
     */
    override fun showEnableBluetoothError() {
        Toast.makeText(
            context,
            getString(R.string.permission_turn_on_bluetooth_failed),
            Toast.LENGTH_LONG
        ).show()
    }

    companion object {
        val TAG: String = NuxBluetoothPermissionFragment::class.java.name
    }
}
