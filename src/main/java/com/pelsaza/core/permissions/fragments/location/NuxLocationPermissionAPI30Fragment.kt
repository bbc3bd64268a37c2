/*
 * Shows one of two location-permission rationale steps, chosen by the "EXTRA_STEP" argument. Step
 * 1 requests foreground location and shows the "while using the app" image, and any other value
 * requests background location with the "all the time" image. The binding getters hand this
 * layout's views to the inherited screen logic, while presenter and listener receive the user's
 * actions. newInstance stores the arguments, onCreateView builds the binding, and onViewCreated
 * reads the step before calling super, so the inherited setup already sees the right step.
 */
package com.pelsaza.core.permissions.fragments.location

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.garnoto.tile.R
import com.pelsaza.core.databinding.FragNuxPermissionLocation2StepsBinding
import com.pelsaza.core.permissions.PermissionsConstants
import com.pelsaza.utils.android.views.setStyledClickableText
import com.pelsaza.utils.common.LocationPermissionHelperImpl
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NuxLocationPermissionAPI30Fragment(
) : Hilt_NuxLocationPermissionAPI30Fragment() {

    private lateinit var binding: FragNuxPermissionLocation2StepsBinding
    /**
     * Only the value 1 counts as step 1, and every other value, such as 2, 0 or 3, takes the step
     * 2 branches everywhere below.
     */
    private var step = DEFAULT_INT

    override fun getTitleText() = binding.locationRationaleTitle
    override fun getStepsText() = binding.locationRationaleSteps
    override fun getSkipButton() = binding.locationRationaleSkipBtn
    override fun getNextButton() = binding.locationRationaleNextBtn
    override fun getScrollInnerContainer(): ViewGroup = binding.scrollviewInnerContainer
    override fun getDropDownContentGroup() = binding.locationRationaleDropDownContentGroup
    override fun getRationaleImage(): ImageView = binding.locationRationaleImg

    override fun requestLocationPermission() {
        // For example, step 2 launches BACKGROUND_LOCATION, and so would step 0 or 3.
        val permissionName = if (step == 1) {
            PermissionsConstants.FOREGROUND_LOCATION
        } else {
            PermissionsConstants.BACKGROUND_LOCATION
        }
        permissionResultLauncher.launch(permissionName)
    }

    override fun updateDropDownTitle(isExpanded: Boolean) {
        val drawableId = when (isExpanded) {
            true -> R.drawable.ic_chevron_up
            else -> R.drawable.ic_chevron_down
        }
        // Tapping the title toggles the drop-down through the presenter, and underlining is turned
        // off so the title does not look like a plain link.
        val onClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                presenter.onDropDownToggled()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        // The "@{image}" token is formatted into the title text and passed again next to
        // drawableId, so the two strings must stay identical.
        setStyledClickableText(
            requireContext(),
            binding.locationRationaleDropDownTitle,
            getString(R.string.location_rationale_enable_location),
            getString(R.string.location_why_allow_all_the_time_android_11, "@{image}"),
            onClick,
            R.color.black,
            R.attr.colorAccent,
            drawableId,
            "@{image}",
            null
        )
    }

    override fun updateUi() {
        super.updateUi()
        val stepsTxt: Int
        val rationaleImage: Int
        // Only these step texts and images differ between the steps; the content header is the
        // same for both.
        if (step == 1) {
            stepsTxt = R.string.location_rationale_allow_step1_android_11
            rationaleImage = R.drawable.location_allow_while_using_the_app
        } else {
            stepsTxt = R.string.location_rationale_allow_step2_android_11
            rationaleImage = R.drawable.location_allow_all_the_time
        }

        binding.locationRationaleImg.setImageResource(rationaleImage)
        binding.locationRationaleSteps.setText(stepsTxt)
        binding.locationRationaleDropDownContentHeader.setText(R.string.location_rationale_drop_down_content_header_android_10)
        // The raw step number is shown, so a value such as 3 would display "3" alongside the step
        // 2 texts.
        binding.locationRationaleStep.text = step.toString()
        setupPolicyText(binding.locationRationalePolicyText)
    }

    override fun onAllowButtonClicked() {
        if (step == 1) {
            val locationMode =
                (presenter.locationPermissionHelper as LocationPermissionHelperImpl).locationMode
            presenter.analytics.trackLocationMode(locationMode)
            // Step 1 saves the mode and asks for its permissions; every other step advances.
            presenter.onLocationModeSaved()
            presenter.onNextStep()
        } else {
            presenter.onNextStep()
        }
    }

    /**
     * Next is routed to the listener by step, so the host decides what follows each step.
     */
    override fun onNextStepClicked() {
        if (step == 1) {
            listener.onFirstStepNext()
        } else {
            listener.onSecondStepNext()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is inflated without attaching it, because the fragment container attaches the
        // returned root itself.
        binding = FragNuxPermissionLocation2StepsBinding.bind(
            inflater.inflate(
                R.layout.frag_nux_permission_location_2_steps,
                container,
                false
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let { bundle ->
            step = bundle.getInt("EXTRA_STEP", DEFAULT_INT)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * A missing "EXTRA_STEP" argument therefore means step 1.
         */
        const val DEFAULT_INT = 1

        fun newInstance(step: Int, flow: String?) = NuxLocationPermissionAPI30Fragment().apply {
            // "EXTRA_FLOW" is stored here but never read in this class.
            arguments = bundleOf("EXTRA_FLOW" to flow, "EXTRA_STEP" to step)
        }
    }
}
