/*
 * Shows the NUX Bluetooth permission screen, where the user can turn the adapter on directly or,
 * in sign-up and sign-in, skip after confirming in a dialog. onViewCreated builds the presenter
 * from Dagger providers, attaches it to this fragment's lifecycle and wires the buttons. The
 * presenter then moves navigation forward once Bluetooth reports enabled. Each button press,
 * dialog choice and screen visit is logged as a Dcs analytics event.
 */
package com.garnoto.tile.nux.permissions.fragments.bluetooth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.garnoto.tile.R
import com.garnoto.tile.di.DaggerTileApplicationComponent
import com.garnoto.tile.dialogs.IconListDialog
import com.garnoto.tile.fragments.BaseFragment
import com.pelsaza.android.analytics.dcs.Dcs
import kotlinx.android.synthetic.main.frag_nux_permission_bluetooth.*

class NuxBluetoothPermissionFragment : BaseFragment(), NuxBluetoothPermissionView {

    // Built in onViewCreated, so view callbacks must not run before the view exists.
    lateinit var presenter: NuxBluetoothPermissionPresenter
    // Flow name from the EXTRA_FLOW argument, which decides whether skipping is offered.
    private var flow: String? = null

    override fun showSkipDialog() {
        activity?.apply {
            // Going back only logs the choice and does not navigate.
            val goBackListener = View.OnClickListener {
                val event = Dcs.buildEvent("DID_TAKE_ACTION_POP_UP")
                event.put("name", "skip_bluetooth")
                event.put("type", "bluetooth")
                event.put("action", "go_back")
                event.logger.logEvent(event)
            }
            val skipListener = View.OnClickListener {
                // Skipping reports the Bluetooth screen as done, so the navigator asks for
                // location permission next, or moves to the next screen with Bluetooth still off.
                presenter.navigateToBluetoothPermission()
                val event = Dcs.buildEvent("DID_TAKE_ACTION_POP_UP")
                event.put("name", "skip_bluetooth")
                event.put("type", "bluetooth")
                event.put("action", "skip")
                event.logger.logEvent(event)
            }
            IconListDialog.build(
                this,
                R.string.dialog_skip_bluetooth_title,
                R.string.dialog_skip_bluetooth_msg,
                R.string.go_back, goBackListener,
                R.string.skip, skipListener,
                null,
                R.drawable.ic_circle_tile to R.string.dialog_skip_activate_devices,
                R.drawable.ic_circle_volume to R.string.dialog_skip_ring_your_devices,
                R.drawable.ic_circle_phone to R.string.dialog_skip_find_your_phone
            ).show()
        }
    }

    // Both buttons are toggled together, so neither can be pressed while an enable request is
    // pending.
    override fun setButtonsEnabled(enabled: Boolean) {
        bluetoothSkipBtn.isEnabled = enabled
        bluetoothEnableBtn.isEnabled = enabled
    }

    override fun showEnableBluetoothError() {
        Toast.makeText(
            context,
            getString(R.string.permission_turn_on_bluetooth_failed),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.frag_nux_permission_bluetooth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isViewCreated = true
        // The cast ties this fragment to the generated Dagger component to reach its providers,
        // and any other component type throws ClassCastException.
        val component = getFragmentComponent() as DaggerTileApplicationComponent.ActivityComponentImpl.FragmentComponentImpl
        val activityComponent = component.activityComponent
        synchronousHandler = activityComponent.synchronousHandlerProvider.get()
        presenter = NuxBluetoothPermissionPresenter(
            activityComponent.nuxPermissionsNavigatorProvider.get(),
            activityComponent.tileApplicationComponent.bluetoothAdapterHelperProvider.get(),
            activityComponent.tileApplicationComponent.bleConnectionChangedManagerProvider.get()
        )
        flow = arguments?.getString("EXTRA_FLOW")
        // Attaching to the lifecycle lets the presenter register its Bluetooth listener in
        // onStart, which may navigate at once if Bluetooth is already on.
        presenter.attachView(this, lifecycle)

        val reachEvent = Dcs.buildEvent("DID_REACH_NUX_BLUETOOTH_PERMISSION_SCREEN")
        reachEvent.put("flow", flow)
        reachEvent.logger.logEvent(reachEvent)
        // Skipping bluetooth is only offered during sign up and sign in
        if (flow == "sign_up" || flow == "sign_in") {
            bluetoothSkipBtn.visibility = View.VISIBLE
            bluetoothSkipBtn.setOnClickListener {
                presenter.view?.showSkipDialog()
                val actionEvent = Dcs.buildEvent("DID_TAKE_ACTION_NUX_BLUETOOTH_PERMISSION_SCREEN")
                actionEvent.put("action", "skip")
                actionEvent.logger.logEvent(actionEvent)
                val popUpEvent = Dcs.buildEvent("DID_SHOW_POP_UP")
                popUpEvent.put("name", "skip_bluetooth")
                popUpEvent.put("type", "bluetooth")
                popUpEvent.logger.logEvent(popUpEvent)
            }
        }

        bluetoothEnableBtn.setOnClickListener {
            // Buttons stay disabled while the presenter waits for the adapter's state change,
            // which re-enables them only if Bluetooth turns out to be off.
            presenter.view?.setButtonsEnabled(false)
            val adapter = presenter.bluetoothAdapterHelper.bluetoothAdapter
            // A missing adapter or a rejected enable request re-enables the buttons at once and
            // shows an error toast. The event is logged either way.
            if (adapter == null || !adapter.enable()) {
                presenter.view?.showEnableBluetoothError()
                presenter.view?.setButtonsEnabled(true)
            }
            val event = Dcs.buildEvent("DID_TAKE_ACTION_NUX_BLUETOOTH_PERMISSION_SCREEN")
            event.put("action", "enable")
            event.logger.logEvent(event)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val TAG: String = NuxBluetoothPermissionFragment::class.java.name
    }

}
