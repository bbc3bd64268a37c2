/*
 * Shows one step of a two-step location permission rationale screen, choosing images, text,
 * analytics events and the presenter's navigation from a single step number. newInstance packs the
 * step into the fragment arguments, onCreateView inflates the binding and fills the presenter and
 * helpers, and onViewCreated reads the step back before handing over to the superclass. The base
 * class reaches this layout's views only through the getter overrides, all of which read the
 * binding.
 */
package com.garnoto.tile.nux.permissions.fragments.location

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import com.garnoto.tile.R
import com.garnoto.tile.constants.TileConstants
import com.garnoto.tile.databinding.FragNuxPermissionLocation2StepsBinding
import com.garnoto.tile.utils.ViewUtils

class NuxLocationPermissionAPI30Fragment : AbstractNuxLocationPermissionFragment() {

    private lateinit var binding: FragNuxPermissionLocation2StepsBinding

    /**
     * Only 1 is treated as the first step; any other value, such as 2 or 3, takes the second-step
     * branch everywhere in this class.
     */
    private var step: Int = 1

    /**
     * The flow argument is not used here; the branch depends only on step, so step 1 goes to the
     * location screen and every other step goes to the background screen, with selection tracked
     * in both cases.
     */
    override fun onNextClick(flow: String) {
        if (step == 1) {
            presenter.apply {
                goToLocationPermissionScreen()
                trackPermissionSelected()
            }
        } else {
            presenter.apply {
                goToBackgroundPermissionScreen()
                trackPermissionSelected()
            }
        }
    }

    override fun sendAnalyticsEvent() {
        if (step == 1) {
            analytics().logEvent(TileConstants.NUX_FLOW_ENABLE_LOCATION_1, null)
        } else {
            analytics().logEvent(TileConstants.NUX_FLOW_ENABLE_LOCATION_2, null)
        }
    }

    /**
     * Each getter reads the lateinit binding, so calling one before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    override fun getRationaleImage(): ImageView = binding.locationRationaleImg

    override fun getNextButton(): Button = binding.locationRationaleNextBtn

    override fun getSkipButton(): Button = binding.locationRationaleSkipBtn

    override fun getStepsText(): TextView = binding.locationRationaleSteps

    override fun getTitleText(): TextView = binding.locationRationaleTitle

    override fun getDropDownContentGroup(): Group = binding.locationRationaleDropDownContentGroup

    override fun getScrollInnerContainer(): ViewGroup = binding.scrollviewInnerContainer

    override fun setRationaleDropDown(isExpandedView: Boolean) {
        // The chevron points up while the section is expanded and down while it is collapsed.
        val endIconRes = if (isExpandedView) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                presenter.onWhyAllowClicked()
            }

            // Only underlining is turned off; other paint settings are left as they are.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        // The same "@{image}" token is formatted into the second string and also passed as the
        // last argument, so changing one without the other makes them differ.
        ViewUtils.i(
            activity,
            binding.locationRationaleDropDownTitle,
            getString(R.string.location_rationale_enable_location),
            getString(R.string.location_why_allow_all_the_time_android_11, "@{image}"),
            clickableSpan,
            R.color.black,
            R.attr.colorAccent,
            endIconRes,
            "@{image}"
        )
    }

    override fun onContentReady() {}

    override fun updateStepViews() {
        super.updateStepViews()

        val imageId: Int
        val descriptionId: Int

        // With step 2 this picks the all-the-time image and step-2 text; with step 3 it picks the
        // same resources, but the label below still shows "3".
        if (step == 1) {
            imageId = R.drawable.location_allow_while_using_the_app
            descriptionId = R.string.location_rationale_allow_step1_android_11
        } else {
            imageId = R.drawable.location_allow_all_the_time
            descriptionId = R.string.location_rationale_allow_step2_android_11
        }

        binding.apply {
            locationRationaleImg.setImageResource(imageId)
            locationRationaleSteps.setText(descriptionId)
            locationRationaleDropDownContentHeader.setText(R.string.location_rationale_drop_down_content_header_android_10)
            locationRationaleStep.text = step.toString()
            setupPolicyText(binding.locationRationalePolicyText)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned first, because the view getters and updateStepViews read
        // it.
        binding = FragNuxPermissionLocation2StepsBinding.inflate(inflater, container, false)
        fragmentComponent().apply {
            synchronousHandler = synchronousHandler()
            presenter = createNuxLocationPermissionPresenter()
            locationSystemPermissionHelper = locationSystemPermissionHelper()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments, or without EXTRA_STEP, the step stays at 1.
        arguments?.let {
            step = it.getInt("EXTRA_STEP", 1)
        }
        // Step is set before the superclass call, so anything that superclass does here that reads
        // step sees the argument value and not the default.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val fragmentTag: String = NuxLocationPermissionAPI30Fragment::class.java.name

        /**
         * The bundle key EXTRA_STEP must match the key read in onViewCreated, or every instance
         * shows step 1.
         */
        fun newInstance(flow: String, step: Int): NuxLocationPermissionAPI30Fragment {
            return NuxLocationPermissionAPI30Fragment().apply {
                arguments = bundleOf(
                    "EXTRA_FLOW" to flow,
                    "EXTRA_STEP" to step
                )
            }
        }
    }
}
