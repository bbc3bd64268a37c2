/*
 * Shows the onboarding screen that explains the location permission. It inflates its layout into a
 * binding, injects its dependencies and hands the binding's views to the base fragment through the
 * getter overrides. setupUi picks wording for Android 10 and later or for earlier releases, and it
 * wires the title group to the presenter. Permission selection and the why-allow tap go through
 * the presenter, while skip calls the launcher directly.
 */
package com.garnoto.tile.nux.permissions.fragments.location

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.garnoto.tile.R
import com.garnoto.tile.constants.TileConstants
import com.garnoto.tile.databinding.FragNuxPermissionLocationBinding
import com.garnoto.tile.di.DaggerTileApplicationComponent

class NuxLocationPermissionFragment : AbstractNuxLocationPermissionFragment() {

    companion object {
        val TAG: String = NuxLocationPermissionFragment::class.java.name
    }

    /**
     * The permission argument is ignored, because trackPermissionSelected reads the current status
     * itself. Navigation is requested before the event is logged.
     */
    override fun onPermissionSelected(permission: String?) {
        presenter().goToLocationPermissionScreen()
        presenter().trackPermissionSelected()
    }

    override fun onSkipClicked() {
        // Skip bypasses the presenter entirely and passes the NUX location target to the launcher
        // with a null second argument.
        launcher().launch(TileConstants.NUX_LOCATION_TARGET, null)
    }

    /**
     * A true value picks the up chevron and false picks the down chevron, so the arrow points up
     * while the details are shown.
     */
    override fun updateDropDownArrow(show: Boolean) {
        val res = if (show) {
            R.drawable.ic_chevron_up
        } else {
            R.drawable.ic_chevron_down
        }
        binding.locationRationaleDropDownTitleArrow.setImageResource(res)
    }

    /**
     * Reads binding throughout, so it must run only after onCreateView has assigned it, or the
     * lateinit access throws.
     */
    override fun setupUi() {
        super.setupUi()
        // API 29 (Q) and above get the allow-all-the-time wording, and older releases get the
        // Android 9 strings. Both branches set the same image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.locationRationaleImg.setImageResource(R.drawable.ic_location_green)
            binding.locationRationaleSteps.setText(R.string.location_rationale_allow_steps_android_10)
            binding.locationRationaleDropDownTitle.setText(R.string.location_why_allow_all_the_time)
            binding.locationRationaleDropDownContentHeader.setText(R.string.location_rationale_drop_down_content_header_android_10)
        } else {
            binding.locationRationaleImg.setImageResource(R.drawable.ic_location_green)
            binding.locationRationaleSteps.setText(R.string.location_rationale_allow_steps_android_9)
            binding.locationRationaleDropDownTitle.setText(R.string.location_why_allow_location_permission)
            binding.locationRationaleDropDownContentHeader.setText(R.string.location_rationale_drop_down_content_header_android_9)
        }
        injectTileFormatIntoPolicy(binding.locationRationalePolicyText)

        // Every view referenced by the title group opens the "why allow" details
        binding.locationRationaleDropDownTitleGroup.referencedIds.forEach { id ->
            binding.locationRationaleDropDownTitleGroup.rootView.findViewById<View>(id).setOnClickListener {
                // Any view in the group, such as the arrow or the title, triggers both the info
                // display and the why_allow analytics event.
                presenter().onWhyAllowClicked()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLocationPermissionUpdated() {
        // No-op
    }

    /**
     * These getters let the base class reach the layout's views without knowing the binding type,
     * and each one needs binding to be set.
     */
    override fun getDropDownContentGroup(): Group = binding.locationRationaleDropDownContentGroup

    override fun getRationaleImage(): ImageView = binding.locationRationaleImg

    override fun getNextButton(): Button = binding.locationRationaleNextBtn

    override fun getSkipButton(): Button = binding.locationRationaleSkipBtn

    override fun getStepsText(): TextView = binding.locationRationaleSteps

    override fun getTitleText(): TextView = binding.locationRationaleTitle

    override fun getScrollInnerContainer(): ViewGroup = binding.scrollviewInnerContainer

    /**
     * Assigned in onCreateView, so any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragNuxPermissionLocationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with attachToRoot set to false so that the fragment framework
        // attaches it. The binding then wraps this same root.
        val root = inflater.inflate(R.layout.frag_nux_permission_location, container, false)
        binding = FragNuxPermissionLocationBinding.bind(root)
        (fragmentComponent() as DaggerTileApplicationComponent.ActivityComponentImpl.FragmentComponentImpl).inject(this)
        return binding.root
    }

}
