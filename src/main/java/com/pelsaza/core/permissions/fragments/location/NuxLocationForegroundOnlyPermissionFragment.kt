/*
 * Supplies the shared location permission fragment with views from the
 * frag_nux_permission_location binding and with the foreground-only permission set. onCreateView
 * creates the binding and every getter reads it, so none of them may be called before
 * onCreateView. updateUi runs the shared setup first, then sets this variant's image and texts. It
 * also makes every view in the drop-down title group toggle the drop-down through the presenter.
 * The allow button goes straight to presenter.onNextStep, which logs the action and then calls
 * back requestLocationPermission.
 */
package com.pelsaza.core.permissions.fragments.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.garnoto.tile.R
import com.pelsaza.core.databinding.FragNuxPermissionLocationBinding
import com.pelsaza.core.permissions.PermissionsConstants
import dagger.hilt.android.AndroidEntryPoint

/**
 * Single-screen variant that asks for foreground location only (no background step), with the
 * "while using the app" wording.
 */
@AndroidEntryPoint
class NuxLocationForegroundOnlyPermissionFragment : Hilt_NuxLocationForegroundOnlyPermissionFragment() {

    private lateinit var binding: FragNuxPermissionLocationBinding

    override fun getTitleText() = binding.locationRationaleTitle
    override fun getStepsText() = binding.locationRationaleSteps
    override fun getSkipButton() = binding.locationRationaleSkipBtn
    override fun getNextButton() = binding.locationRationaleNextBtn
    override fun getScrollInnerContainer(): ViewGroup = binding.scrollviewInnerContainer
    override fun getDropDownContentGroup() = binding.locationRationaleDropDownContentGroup
    override fun getRationaleImage(): ImageView = binding.locationRationaleImg

    override fun requestLocationPermission() {
        // Launches the launcher registered in onAttach with fine and coarse location only; its
        // answer comes back through presenter.onPermissionResult.
        permissionResultLauncher.launch(PermissionsConstants.FOREGROUND_LOCATION)
    }

    override fun updateDropDownTitle(isExpanded: Boolean) {
        // Up chevron when expanded, down chevron when collapsed.
        val drawableId = when (isExpanded) {
            true -> R.drawable.ic_chevron_up
            else -> R.drawable.ic_chevron_down
        }
        binding.locationRationaleDropDownTitleArrow.setImageResource(drawableId)
    }

    override fun updateUi() {
        super.updateUi()
        binding.locationRationaleImg.setImageResource(R.drawable.location_allow_while_using_the_app)
        binding.locationRationaleSteps.setText(R.string.location_rationale_allow_step1_android_11)
        binding.locationRationaleDropDownTitle.setText(R.string.location_why_allow_location_permission)
        binding.locationRationaleDropDownContentHeader.setText(R.string.location_rationale_drop_down_content_header_android_9)
        setupPolicyText(binding.locationRationalePolicyText)

        with(binding.locationRationaleDropDownTitleGroup) {
            // A ConstraintLayout Group only references views, so each referenced view gets the
            // click listener, found from the root of the inflated hierarchy.
            referencedIds.forEach { id ->
                rootView.findViewById<View>(id).setOnClickListener {
                    presenter.onDropDownToggled()
                }
            }
        }
    }

    override fun onAllowButtonClicked() {
        presenter.onNextStep()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragNuxPermissionLocationBinding.bind(
            inflater.inflate(
                R.layout.frag_nux_permission_location,
                container,
                false
            )
        )
        return binding.root
    }
}
