/*
 * Holds the behaviour the NUX location permission screens share, while subclasses supply the
 * views, the permission set and the allow action. Setup runs in a fixed order. First, onAttach
 * takes the host as the interaction listener and registers the multi-permission launcher, whose
 * answer goes to presenter.onPermissionResult. Then onViewCreated hands the flow to the presenter,
 * binds it, logs the screen and calls updateUi. After that the presenter drives the view through
 * showDropDown, requestLocationPermission, showSkipDialog and onNextStepClicked. The last of these
 * passes control to the host.
 */
package com.pelsaza.core.permissions.fragments.location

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
import androidx.fragment.app.Fragment
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.garnoto.tile.R
import com.garnoto.tile.activities.WebActivity
import com.garnoto.tile.dialogs.IconListDialog
import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.utils.android.views.setStyledClickableText

/**
 * Shared body of the NUX location permission screens: the rationale with its drop-down, the
 * policy link, the skip dialog and the system permission request. Subclasses give the views and
 * the permissions they ask for.
 */
abstract class AbstractNuxLocationPermissionFragment : Fragment(), NuxLocationPermissionView {

    /**
     * Not assigned in this class; it must be set before onViewCreated, or reading the lateinit
     * property throws.
     */
    lateinit var presenter: NuxLocationPermissionPresenter
    lateinit var permissionResultLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Set in onAttach by casting the host context; a host that does not implement the interface
     * makes that cast throw ClassCastException.
     */
    lateinit var listener: NuxLocationPermissionInteractionListener

    /**
     * Copied from the EXTRA_FLOW argument; only "sign_up" and "sign_in" show the skip button.
     */
    var flow: String? = null
    /**
     * Kept for the fragment's lifetime and filled only once, on the first updateUi call.
     */
    private val transitionSet = TransitionSet()

    abstract fun getTitleText(): TextView
    abstract fun getStepsText(): TextView
    abstract fun getSkipButton(): Button
    abstract fun getNextButton(): Button
    abstract fun getScrollInnerContainer(): ViewGroup
    abstract fun getDropDownContentGroup(): Group
    abstract fun getRationaleImage(): ImageView

    abstract override fun requestLocationPermission()
    abstract fun updateDropDownTitle(isExpanded: Boolean)
    abstract fun onAllowButtonClicked()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity receives the step results.
        listener = context as NuxLocationPermissionInteractionListener
        // Registered before the fragment is created, as the result API requires.
        permissionResultLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                // The per-permission answers are not read; the presenter checks the current grant
                // state itself.
                presenter.onPermissionResult()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flow = arguments?.getString("EXTRA_FLOW")
        presenter.flow = flow
        presenter.bind(this, lifecycle)
        presenter.onScreenShown()
        updateUi()
    }

    /**
     * Sets up the buttons and the collapsed drop-down; subclasses set their texts after this.
     */
    open fun updateUi() {
        val fadeIn = Fade(Fade.IN)
        fadeIn.duration = 200
        val fadeOut = Fade(Fade.OUT)
        fadeOut.duration = 200
        val changeBounds = ChangeBounds()
        changeBounds.duration = 200
        // The steps run in sequence: the old content fades out over 200 ms, the bounds change over
        // 200 ms, and the new content fades in over 200 ms, about 600 ms in all.
        transitionSet.ordering = TransitionSet.ORDERING_SEQUENTIAL
        if (transitionSet.transitionCount == 0) {
            transitionSet.addTransition(fadeOut)
            transitionSet.addTransition(changeBounds)
            transitionSet.addTransition(fadeIn)
        }

        // The skip option is offered only during sign up and sign in.
        if (flow == "sign_up" || flow == "sign_in") {
            getSkipButton().visibility = View.VISIBLE
            getSkipButton().setOnClickListener { presenter.onSkip() }
        }
        getNextButton().setOnClickListener { onAllowButtonClicked() }

        // Every updateUi call shows the drop-down collapsed, with its title in the collapsed
        // state.
        getDropDownContentGroup().visibility = View.GONE
        updateDropDownTitle(false)
    }

    /**
     * Makes the link phrase inside the policy sentence a clickable span. A click first reports to
     * the presenter, which also skips the next onStart permission check, and then opens the
     * privacy page in WebActivity.
     */
    fun setupPolicyText(textView: TextView) {
        val clickablePrivacyPolicy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                presenter.onPrivacyPolicyClicked()
                val context = requireContext()
                WebActivity.start(context, null, context.getString(R.string.privacy_policy))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Draws the link in medium sans-serif on top of the default link paint.
                ds.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            }
        }
        setStyledClickableText(
            requireContext(),
            textView,
            getString(R.string.location_rationale_policy),
            getString(R.string.location_rationale_policy_link),
            clickablePrivacyPolicy,
            R.color.base_gray_10,
            R.attr.colorNuxTextSecondary,
            null,
            null,
            null
        )
    }

    override fun showDropDown(isExpanded: Boolean) {
        // Must come before the visibility change, or the change is not animated.
        TransitionManager.beginDelayedTransition(getScrollInnerContainer(), transitionSet)
        getDropDownContentGroup().visibility = if (isExpanded) View.VISIBLE else View.GONE
        updateDropDownTitle(isExpanded)
    }

    /**
     * The step is done: the host moves the flow on.
     */
    override fun onNextStepClicked() {
        // Reached through the presenter's onPermissionFlowComplete in three cases: after a grant,
        // on a return with the permission already granted, or on the skip choice.
        listener.onFirstStepNext()
    }

    override fun showSkipDialog() {
        // Without an attached context, no dialog is shown and no pop-up event is logged.
        val context = context ?: return
        IconListDialog.build(
            context,
            R.string.dialog_skip_location_title,
            R.string.dialog_skip_location_msg,
            R.string.go_back,
            {
                logEvent("DID_TAKE_ACTION_POP_UP") {
                    putString("name", "skip_location_access")
                    putString("type", "location")
                    putString("action", "go_back")
                }
            },
            R.string.skip,
            {
                // Only the skip choice moves the flow on.
                presenter.onPermissionFlowComplete()
                logEvent("DID_TAKE_ACTION_POP_UP") {
                    putString("name", "skip_location_access")
                    putString("type", "location")
                    putString("action", "skip")
                }
            },
            null,
            R.drawable.ic_circle_phone to R.string.dialog_skip_find_your_phone,
            R.drawable.ic_circle_location to R.string.dialog_skip_update_your_tiles_location,
            R.drawable.ic_circle_tile to R.string.dialog_skip_activate_devices,
        ).show()
        // Logged after show(), so the event records that the dialog was displayed.
        logEvent("DID_SHOW_POP_UP") {
            putString("name", "skip_location_access")
            putString("type", "location")
        }
    }
}
