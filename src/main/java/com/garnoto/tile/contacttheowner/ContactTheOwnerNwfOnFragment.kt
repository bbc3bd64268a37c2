package com.garnoto.tile.contacttheowner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.garnoto.tile.R
import com.garnoto.tile.databinding.ContactTheOnwerNwfFragmentBinding
import com.garnoto.tile.utils.imageloader.ImageRequester
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import javax.inject.Inject

/**
 * The notify-when-found screen of the contact-the-owner flow (ContactTheOwnerStartFragment opens
 * it for ContactOwnerFlow.NWF_ON): shows the tile, and its done button lets the presenter go on to
 * the owner's contact form (showNotifyWhenFound) or close.
 */
class ContactTheOwnerNwfOnFragment : Hilt_ContactTheOwnerNwfOnFragment(), ContactTheOwnerNwfOnView {

    val binding by viewBinding(ContactTheOnwerNwfFragmentBinding::bind)

    @Inject
    lateinit var presenter: ContactTheOwnerNwfOnPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The source that opened the flow is the discovery point of the presenter's events.
        presenter.discoveryPoint = ContactTheOwnerNwfOffFragmentArgs.fromBundle(requireArguments()).ctoSource.discoveryPoint
        presenter.bind(this, viewLifecycleOwner.lifecycle)
        return inflater.inflate(R.layout.contact_the_onwer_nwf_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isViewCreated = true
        binding.doneButton.setOnClickListener { presenter.onActionTaken() }
    }

    override fun showNotifyWhenFound(tileId: String) {
        findNavController().navigate(
            ContactTheOwnerNwfOnFragmentDirections.ActionContactTheOwnerNwfOnFragmentToUniversalContactFragment2(
                tileId, null, null, null, null
            )
        )
    }

    override fun close() {
        requireActivity().finish()
    }

    /**
     * The tile's icon and name, as the details screen's notify-when-found page shows them.
     */
    override fun showNodeIcon(imageRequester: ImageRequester, nodeName: String) {
        binding.showNodeIcon(imageRequester, nodeName)
    }

    /**
     * The owner-contact part shows only when the owner can be contacted. The presenter calls this
     * on each resume.
     */
    override fun showCtoMode(mode: CTOMode, isTag: Boolean) {
        val contact = view?.findViewById<View>(R.id.contact) ?: return
        contact.visibility = if (mode == CTOMode.OWNER_CONTACT_FORM) View.VISIBLE else View.GONE
    }
}

/** The tile's icon and name on the notify-when-found screens (on and off). */
internal fun ContactTheOnwerNwfFragmentBinding.showNodeIcon(imageRequester: ImageRequester, nodeName: String) {
    imageRequester.into(circularWidget.imgTileIcon, null)
    circularWidget.iconBadgePanic.visibility = View.VISIBLE
    circularWidget.lostCircle.visibility = View.VISIBLE
    circularWidget.connectedIndicator.visibility = View.GONE
    title.text = root.context.getString(R.string.obj_details_nwf_title, nodeName)
}
