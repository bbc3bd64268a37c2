/*
 * Shows the screen that follows a claim, with an image, an action bar title and a message
 * containing a help-center link. onCreateView reads the navigation argument, binds the presenter
 * to the view lifecycle, hands it the source and inflates the layout. The presenter's onCreate
 * then calls showClaimImage and linkHelpCenter. The image and the title both depend on whether
 * presenter.startFlow is Basic. Back presses and link taps are passed to the presenter, which logs
 * them and navigates.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.garnoto.tile.R
import com.garnoto.tile.databinding.LirBasicClaimProcessingFragmentBinding
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.utils.android.setClickableText
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import javax.inject.Inject

class LirPostClaimFragment : Hilt_LirPostClaimFragment(), LirPostClaimView {

    @Inject
    lateinit var presenter: LirPostClaimPresenter

    lateinit var source: LirScreenId

    val binding by viewBinding(LirBasicClaimProcessingFragmentBinding::bind)

    override fun showClaimImage(source: LirScreenId) {
        // Only the Basic flow gets the educate image; PremiumProtect and every other StartFlow
        // value get the processing image.
        if (presenter.startFlow == StartFlow.Basic) {
            binding.postClaimImage.setImageResource(R.drawable.ic_image_basic_protect_educate)
        } else {
            binding.postClaimImage.setImageResource(R.drawable.ic_image_protect_processing)
        }
    }

    override fun setupActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.formatActionBar(ActionBarBaseFragment.DEFAULT_ACTION_BAR_FORMAT)
        // This uses the same Basic check as showClaimImage, so the title and the image always
        // match the same flow.
        if (presenter.startFlow == StartFlow.Basic) {
            actionBarView.setActionBarTitle(getString(R.string.lir_basic_reimbursement_title))
        } else {
            actionBarView.setActionBarTitle(getString(R.string.prem_feature_protect))
        }
    }

    override fun getActionBarView(): DynamicActionBarView {
        return binding.dynamicActionBar
    }

    override fun onActionBarBackClicked(actionBar: DynamicActionBarView) {
        presenter.onActionBack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // navArgs builds the arguments through LirPostClaimFragmentArgs.fromBundle, so a missing
        // "source" key gives BasicRegistration.
        source = navArgs<LirPostClaimFragmentArgs>().value.source
        val presenter = this.presenter
        val source = this.source
        // The presenter follows the view's lifecycle, not the fragment's. Source is assigned right
        // after this, and it must be set before the presenter's onCreate reads it, or the lateinit
        // access throws.
        presenter.bind(this, viewLifecycleOwner.lifecycle)
        presenter.source = source
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.lir_basic_claim_processing_fragment, container, false)
    }

    override fun linkHelpCenter() {
        // The help-center label is put into the message as a format argument, so its text appears
        // inside the message that is made clickable below.
        val xcoverHelpCenter = context?.getString(R.string.lir_xcover_help_center)
        val message = getString(R.string.lir_basic_protection_claim_processing_message, xcoverHelpCenter)
        val spannableString = SpannableString(message)
        binding.claimProcessingInfo.apply {
            setClickableText(spannableString, R.string.lir_xcover_help_center, ::onLinkNeedHelp)
        }
    }

    // Called with the id of the tapped link in the claim processing message.
    private fun onLinkNeedHelp(id: Int) {
        // Only taps that report the claimProcessingInfo id open the help center; any other id is
        // ignored.
        if (id == R.id.claimProcessingInfo) {
            presenter.onActionXcoverHelpCenter()
        }
    }
}
