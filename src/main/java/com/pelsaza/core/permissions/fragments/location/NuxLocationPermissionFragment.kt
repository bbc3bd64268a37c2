/*
 * Shows a single-step location-permission rationale and requests PermissionsConstants.LOCATION in
 * one launch. updateUi picks its texts by platform version, using the "allow all the time" wording
 * from Android 10 (Q) upward and the plain permission wording below it. The drop-down arrow is a
 * separate ImageView, and the title group's views forward taps to presenter.onDropDownToggled. The
 * Allow button simply moves the presenter to its next step.
 */
package com.pelsaza.core.permissions.fragments.location

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.garnoto.tile.R
import com.pelsaza.core.databinding.FragNuxPermissionLocationBinding
import com.pelsaza.core.permissions.PermissionsConstants
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NuxLocationPermissionFragment : Hilt_NuxLocationPermissionFragment() {

    private lateinit var binding: FragNuxPermissionLocationBinding

    override fun getTitleText() = binding.locationRationaleTitle
    override fun getStepsText() = binding.locationRationaleSteps
    override fun getSkipButton() = binding.locationRationaleSkipBtn
    override fun getNextButton() = binding.locationRationaleNextBtn
    override fun getScrollInnerContainer(): ViewGroup = binding.scrollviewInnerContainer
    override fun getDropDownContentGroup() = binding.locationRationaleDropDownContentGroup
    override fun getRationaleImage(): ImageView = binding.locationRationaleImg

    /**
     * Both the foreground and background location needs go through one permission constant here,
     * unlike the two-step screen.
     */
    override fun requestLocationPermission() {
        permissionResultLauncher.launch(PermissionsConstants.LOCATION)
    }

    override fun updateDropDownTitle(isExpanded: Boolean) {
        val drawableId = when (isExpanded) {
            true -> R.drawable.ic_chevron_up
            else -> R.drawable.ic_chevron_down
        }
        // Here only the arrow image changes, whereas the two-step screen rebuilds its whole title
        // text.
        binding.locationRationaleDropDownTitleArrow.setImageResource(drawableId)
    }

    override fun updateUi() {
        super.updateUi()
        val rationaleImage: Int
        val stepsTxt: Int
        val dropDownTitleTxt: Int
        val dropDownContentHeader: Int
        // Both branches use the same image, so only the three strings depend on the version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            rationaleImage = R.drawable.ic_location_green
            stepsTxt = R.string.location_rationale_allow_steps_android_10
            dropDownTitleTxt = R.string.location_why_allow_all_the_time
            dropDownContentHeader =
                R.string.location_rationale_drop_down_content_header_android_10
        } else {
            rationaleImage = R.drawable.ic_location_green
            stepsTxt = R.string.location_rationale_allow_steps_android_9
            dropDownTitleTxt = R.string.location_why_allow_location_permission
            dropDownContentHeader = R.string.location_rationale_drop_down_content_header_android_9
        }

        binding.locationRationaleImg.setImageResource(rationaleImage)
        binding.locationRationaleSteps.setText(stepsTxt)
        binding.locationRationaleDropDownTitle.setText(dropDownTitleTxt)
        binding.locationRationaleDropDownContentHeader.setText(dropDownContentHeader)
        setupPolicyText(binding.locationRationalePolicyText)

        // A constraint Group receives no clicks itself, so each view it references gets the listener.
        with(binding.locationRationaleDropDownTitleGroup) {
            // updateUi can run more than once, and setOnClickListener replaces any earlier
            // listener, so the listeners do not stack up.
            referencedIds.forEach { id ->
                rootView.findViewById<View>(id).setOnClickListener {
                    presenter.onDropDownToggled()
                }
            }
        }
    }

    override fun onAllowButtonClicked() {
        // No mode is saved here, unlike step 1 of the two-step screen.
        presenter.onNextStep()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is inflated unattached, and the container adds the returned root.
        binding = FragNuxPermissionLocationBinding.bind(
            inflater.inflate(
                R.layout.frag_nux_permission_location,
                container,
                false
            )
        )
        return binding.root
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
