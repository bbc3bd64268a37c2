/*
 * Runs a location-permission onboarding screen. On view creation it reads the flow argument, asks
 * the helper whether the system prompt can still be shown, attaches the presenter and logs a reach
 * event. It then registers a multi-permission launcher whose result either passes the first
 * granted permission to the subclass or moves the presenter on. Subclasses supply the views and
 * the request, grant and rationale hooks. This base wires the buttons, a sequential
 * fade-and-resize transition for the rationale group, a privacy-policy link and a skip dialog.
 * Each user action is logged as a Dcs event carrying the presenter's canAskForPermission value.
 */
package com.garnoto.tile.nux.permissions.fragments.location

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Group
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.garnoto.tile.R
import com.garnoto.tile.activities.WebActivity
import com.garnoto.tile.dialogs.IconListDialog
import com.garnoto.tile.fragments.BaseFragment
import com.garnoto.tile.listeners.PermissionDialogReceiver
import com.garnoto.tile.location.LocationSystemPermissionHelper
import com.garnoto.tile.utils.LocalizationUtils
import com.garnoto.tile.utils.ViewUtils
import com.pelsaza.android.analytics.dcs.Dcs

abstract class AbstractNuxLocationPermissionFragment : BaseFragment(), NuxLocationPermissionView {

    /**
     * These three must be assigned before onViewCreated runs, because it reads them there; reading
     * an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: NuxLocationPermissionPresenter
    lateinit var permissionResultLauncher: ActivityResultLauncher<Array<String>>
    lateinit var locationPermissionHelper: LocationSystemPermissionHelper

    /**
     * Null when there are no arguments or the EXTRA_FLOW key is absent; setupViews shows the skip
     * button only for the values sign_up and sign_in.
     */
    var flow: String? = null
    var canAskForPermission = false
    /**
     * Filled by setupViews and used by showWhyAllowInfo to animate the rationale toggle.
     */
    private val transitionSet = TransitionSet()

    abstract val imageView: ImageView
    abstract val transitionsContainer: ViewGroup
    abstract val titleText: TextView
    abstract val descriptionText: TextView
    abstract val okButton: Button
    abstract val skipButton: Button
    abstract val rationaleGroup: Group

    abstract fun requestPermission()
    abstract fun onPermissionGranted(permission: String)
    abstract fun updateRationaleVisibility(isRationaleVisible: Boolean)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            flow = it.getString("EXTRA_FLOW")
        }
        // Computed once per view creation and copied to the presenter; later click events read the
        // presenter's copy rather than this field.
        canAskForPermission = locationPermissionHelper.canAskForPermissions(activity)
        presenter.attach(this, lifecycle)
        presenter.flow = flow
        presenter.canAskForPermission = canAskForPermission
        val event = Dcs.createEvent("DID_REACH_NUX_LOCATION_PERMISSION_SCREEN")
        event.putString("flow", flow)
        event.putBoolean("can_ask_for_permission", canAskForPermission)
        event.logger.logEvent(event)

        permissionResultLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                // Any granted permission is enough to continue
                for (permission in permissions.entries) {
                    // Iteration stops at the first true entry, so {FINE=false, COARSE=true} calls
                    // onPermissionGranted(COARSE) once. A map with no true entry, including an
                    // empty one, falls through to the presenter calls below.
                    if (permission.value == true) {
                        onPermissionGranted(permission.key)
                        return@registerForActivityResult
                    }
                }
                // permission denied
                presenter.goToLocationPermissionScreen()
                presenter.trackPermissionSelected()
            }

        setupViews()

        // Runs after setupViews, so these resources are the last ones set on the views here when
        // the system prompt can no longer be shown.
        if (!canAskForPermission) {
            imageView.setImageResource(R.drawable.ic_location_green)
            titleText.setText(R.string.location_permission_title)
            descriptionText.setText(R.string.location_rationale_allow_steps_cant_ask)
            okButton.setText(R.string.ok)
        }
    }

    open fun setupViews() {
        // Build animations
        val fadeIn = Fade(Fade.IN)
        fadeIn.duration = 200
        val fadeOut = Fade(Fade.OUT)
        fadeOut.duration = 200
        val changeBounds = ChangeBounds()
        changeBounds.duration = 200
        // Sequential ordering plays fade-out, then the bounds change, then fade-in, each for 200
        // ms, so one toggle takes about 600 ms.
        transitionSet.ordering = TransitionSet.ORDERING_SEQUENTIAL
        transitionSet.addTransition(fadeOut)
        transitionSet.addTransition(changeBounds)
        transitionSet.addTransition(fadeIn)

        // In any other flow, including a null flow, skipButton keeps whatever visibility the
        // layout gives it and gets no listener.
        if (flow == "sign_up" || flow == "sign_in") {
            skipButton.visibility = View.VISIBLE
            skipButton.setOnClickListener {
                // Logs two events: the screen action "skip" and the display of the
                // skip_location_access pop-up.
                presenter.view?.showSkipDialog()
                val event = Dcs.createEvent("DID_TAKE_ACTION_NUX_LOCATION_PERMISSION_SCREEN")
                event.putBoolean("can_ask_for_permission", presenter.canAskForPermission)
                event.putString("action", "skip")
                event.logger.logEvent(event)
                val popUpEvent = Dcs.createEvent("DID_SHOW_POP_UP")
                popUpEvent.putString("name", "skip_location_access")
                popUpEvent.putString("type", "location")
                popUpEvent.logger.logEvent(popUpEvent)
            }
        }

        okButton.setOnClickListener {
            // The permission request itself starts in hideRationaleDetails. The logged action is
            // "next" when the system prompt can still be shown and "ok" otherwise.
            presenter.view?.hideRationaleDetails()
            val event = Dcs.createEvent("DID_TAKE_ACTION_NUX_LOCATION_PERMISSION_SCREEN")
            event.putBoolean("can_ask_for_permission", presenter.canAskForPermission)
            event.putString("action", if (presenter.canAskForPermission) "next" else "ok")
            event.logger.logEvent(event)
        }

        // The rationale starts hidden, and the subclass hook is told so.
        updateRationaleVisibility(false)
    }

    /**
     * Makes the policy link text inside tvDescription clickable through ViewUtils and draws it in
     * a medium sans-serif typeface on top of the default link styling.
     */
    fun setupPrivacyPolicyLink(tvDescription: TextView) {
        val clickablePrivacyPolicy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Set to true before leaving the screen to show the policy page.
                presenter.skipNextStart = true
                presenter.view?.showLocationSettings()

                val event = Dcs.createEvent("DID_TAKE_ACTION_NUX_LOCATION_PERMISSION_SCREEN")
                event.putBoolean("can_ask_for_permission", presenter.canAskForPermission)
                event.putString("action", "privacy_policy")
                event.logger.logEvent(event)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            }
        }
        ViewUtils.setClickableLinkText(
            activity,
            tvDescription,
            getString(R.string.location_rationale_policy),
            getString(R.string.location_rationale_policy_link),
            clickablePrivacyPolicy,
            R.color.base_gray_10,
            R.attr.colorNuxTextSecondary,
        )
    }

    override fun showWhyAllowInfo() {
        // Must run before the visibility change below, so that the change is animated with
        // transitionSet.
        TransitionManager.beginDelayedTransition(transitionsContainer, transitionSet)

        // Toggles the group: GONE becomes VISIBLE, while VISIBLE or INVISIBLE becomes GONE, and
        // the subclass hook is told the new state.
        if (rationaleGroup.visibility == View.GONE) {
            rationaleGroup.visibility = View.VISIBLE
            updateRationaleVisibility(true)
        } else {
            rationaleGroup.visibility = View.GONE
            updateRationaleVisibility(false)
        }
    }

    /**
     * No-op here; onDestroyView calls it, and subclasses can override it.
     */
    override fun clearViews() {}

    override fun hideRationaleDetails() {
        // Starts the permission request through the helper and does not change rationale
        // visibility. The helper reports back through the receiver below.
        locationPermissionHelper.requestLocationPermission(
            activity,
            object : PermissionDialogReceiver {

                override fun onShowRationale(show: Boolean) {
                    // When the helper reports that the rationale may be shown, the subclass
                    // request runs again; otherwise the user is sent to the app's settings page.
                    if (show) requestPermission() else locationPermissionHelper.openAppSettings(
                        activity,
                    )
                }

                override fun onRequestPermission() {
                    requestPermission()
                }

                // A grant reported by the helper moves the presenter on the same way as the
                // launcher's no-grant path.
                override fun onPermissionGranted(permission: String?) {
                    presenter.goToLocationPermissionScreen()
                    presenter.trackPermissionSelected()
                }
            },
        )
    }

    override fun showSkipDialog() {
        // No dialog is shown while the fragment has no activity.
        activity?.let {
            val dialog = IconListDialog.build(
                it,
                R.string.dialog_skip_location_title,
                R.string.dialog_skip_location_msg,
                R.string.go_back,
                {
                    val event = Dcs.createEvent("DID_TAKE_ACTION_POP_UP")
                    event.putString("name", "skip_location_access")
                    event.putString("type", "location")
                    event.putString("action", "go_back")
                    event.logger.logEvent(event)
                },
                R.string.skip,
                {
                    // Only the skip choice moves the presenter on; go back only logs its event.
                    presenter.goToLocationPermissionScreen()
                    val event = Dcs.createEvent("DID_TAKE_ACTION_POP_UP")
                    event.putString("name", "skip_location_access")
                    event.putString("type", "location")
                    event.putString("action", "skip")
                    event.logger.logEvent(event)
                },
                null,
                R.drawable.ic_circle_phone to R.string.dialog_skip_find_your_phone,
                R.drawable.ic_circle_location to R.string.dialog_skip_update_your_tiles_location,
                R.drawable.ic_circle_tile to R.string.dialog_skip_activate_devices,
            )
            dialog.show()
        }
    }

    override fun showLocationSettings() {
        // Requires an attached fragment, because activity!! throws NullPointerException when
        // activity is null.
        val context: Context = activity!!
        // The privacy_policy string resource is used as the URL and opened in WebActivity with the
        // current locale code.
        val url = context.resources.getString(R.string.privacy_policy)
        WebActivity.start(context, url, LocalizationUtils.getLocaleCode())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the superclass has destroyed the view, so overrides of clearViews run once
        // the view is already torn down.
        clearViews()
    }
}
