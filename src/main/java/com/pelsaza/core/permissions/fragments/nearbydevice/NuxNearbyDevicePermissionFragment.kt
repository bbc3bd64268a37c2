package com.pelsaza.core.permissions.fragments.nearbydevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.garnoto.tile.R
import com.garnoto.tile.dialogs.IconListDialog
import com.pelsaza.core.permissions.PermissionsConstants
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The NUX screen that asks for the nearby-devices permission, the first screen of the permission
 * flow. The host activity moves the flow on once the step is done or skipped.
 */
@AndroidEntryPoint
class NuxNearbyDevicePermissionFragment : Hilt_NuxNearbyDevicePermissionFragment(), NuxNearbyPermissionView {

    @Inject
    lateinit var presenter: NuxNearbyDevicePermissionPresenter
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    private val listener: NuxNearbyDevicePermissionInteractionListener?
        get() = activity as? NuxNearbyDevicePermissionInteractionListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the fragment is started, as the result API requires. Whatever the
        // answer, the flow moves on; the navigator reads the permission state.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                presenter.logNearbyDevicePermissionStatus("DID_SELECT_PERMISSION_NUX_NEARBY_DEVICE_PERMISSION_SCREEN")
                listener?.navigateToNearbyDevicePermission(true)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.frag_nux_permission_nearby_device, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val flow = arguments?.getString("EXTRA_FLOW")
        presenter.permissions = flow
        presenter.bind(this, lifecycle)

        listener?.let {
            view.findViewById<TextView>(R.id.nearbyDeviceBeforeActivatingText).text = it.beforeActivatingText
        }
        view.findViewById<Button>(R.id.nearbyDeviceAllowBtn).setOnClickListener(NuxNearbyActionClickListener(this, 0))
        // Skipping is only offered during sign up and sign in.
        if (flow == "sign_up" || flow == "sign_in") {
            val skipButton = view.findViewById<Button>(R.id.nearbyDeviceSkipBtn)
            skipButton.visibility = View.VISIBLE
            skipButton.setOnClickListener(NuxNearbyActionClickListener(this, 3))
        }
    }

    override fun requestPermission() {
        permissionLauncher.launch(PermissionsConstants.NEARBY_DEVICE_PERMISSIONS)
    }

    /**
     * The step is done (the permission is handled) or was skipped: the flow moves on.
     */
    override fun setContinueEnabled(isEnabled: Boolean) {
        listener?.navigateToNearbyDevicePermission(true)
    }

    override fun showSkipDialog() {
        val context = context ?: return
        IconListDialog.build(
            context,
            R.string.dialog_skip_nearby_device_title,
            R.string.dialog_skip_nearby_device_msg,
            R.string.go_back,
            NuxNearbyActionClickListener(this, 1),
            R.string.skip,
            NuxNearbyActionClickListener(this, 2),
            null,
            R.drawable.ic_circle_tile to R.string.dialog_skip_activate_devices,
            R.drawable.ic_circle_volume to R.string.dialog_skip_ring_your_devices,
            R.drawable.ic_circle_phone to R.string.dialog_skip_find_your_phone
        ).show()
    }

    companion object {
        val TAG: String = NuxNearbyDevicePermissionFragment::class.java.name
    }
}
