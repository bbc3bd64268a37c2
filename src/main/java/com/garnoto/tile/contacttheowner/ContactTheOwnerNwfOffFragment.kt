package com.garnoto.tile.contacttheowner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garnoto.tile.R
import com.garnoto.tile.databinding.ContactTheOnwerNwfFragmentBinding
import com.garnoto.tile.utils.imageloader.ImageRequester
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import javax.inject.Inject

/**
 * The turn-notify-when-found-off screen of the contact-the-owner flow (ContactTheOwnerStartFragment
 * opens it for ContactOwnerFlow.NWF_OFF): shows the tile; its off button turns notify when found
 * off and then shows the confirmation, its done button closes.
 */
class ContactTheOwnerNwfOffFragment : Hilt_ContactTheOwnerNwfOffFragment(), ContactTheOwnerNwfOffView {

    val binding by viewBinding(ContactTheOnwerNwfFragmentBinding::bind)

    @Inject
    lateinit var presenter: ContactTheOwnerNwfOffPresenter

    /** The mode shown last; kept over a recreation, whose new presenter reads the tile as it is now. */
    private var shownMode: CTOMode? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The source that opened the flow is the discovery point of the presenter's events.
        presenter.discoveryPoint = ContactTheOwnerNwfOffFragmentArgs.fromBundle(requireArguments()).ctoSource.discoveryPoint
        savedInstanceState?.getString("cto_mode")?.let { presenter.ctoMode = CTOMode.valueOf(it) }
        presenter.bind(this, viewLifecycleOwner.lifecycle)
        return inflater.inflate(R.layout.contact_the_onwer_nwf_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        binding.notOffButton.setOnClickListener(NwfOffClickListener(this, 0))
        binding.doneButton.setOnClickListener(NwfOffClickListener(this, 2))
    }

    override fun getActionBarView() = binding.actionBar

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        shownMode?.let { outState.putString("cto_mode", it.name) }
    }

    override fun close() {
        requireActivity().finish()
    }

    /**
     * The tile's icon and name, as on the notify-when-found-on screen.
     */
    override fun showNodeIcon(imageRequester: ImageRequester, nodeName: String) {
        binding.showNodeIcon(imageRequester, nodeName)
    }

    /**
     * The owner-contact part shows when the owner's contact goes (or went) off with notify when
     * found; once off is confirmed, the off button hides.
     */
    override fun showCtoMode(mode: CTOMode, isTag: Boolean) {
        shownMode = mode
        binding.happensContainer.contact.visibility =
            if (mode == CTOMode.TURN_OFF_NWF_WITH_CONTACT || mode == CTOMode.OFF_CONFIRM_WITH_CONTACT) View.VISIBLE else View.GONE
        binding.notOffButton.visibility =
            if (mode == CTOMode.OFF_CONFIRM_WITH_CONTACT || mode == CTOMode.OFF_CONFIRM_WITHOUT_CONTACT) View.GONE else View.VISIBLE
    }
}
