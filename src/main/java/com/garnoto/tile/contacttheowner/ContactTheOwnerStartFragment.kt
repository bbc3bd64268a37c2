/*
 * Acts as the entry screen of the contact-the-owner flow and immediately routes to a follow-up
 * screen. onCreateView inflates its layout and reads the flow and the source as JSON extras from
 * the hosting activity's intent. It then attaches itself to the presenter. Last, it navigates to
 * the confirmation screen for the NWF_ON flow and to the contact form for any other flow.
 */
package com.garnoto.tile.contacttheowner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.garnoto.tile.R
import com.pelsaza.android.log.CrashlyticsLogger
import javax.inject.Inject

class ContactTheOwnerStartFragment : Hilt_ContactTheOwnerStartFragment(), ContactOwnerView {

    @Inject lateinit var presenter: ContactTheOwnerStartPresenter

    override fun showContactForm(contactSource: CtoSource) {
        findNavController().navigate(
            R.id.action_contactTheOwnerStartFragment_to_contactTheOwnerNwfOffFragment,
            ContactTheOwnerNwfOffFragmentArgs(contactSource).toBundle()
        )
    }

    override fun showConfirmation(contactSource: CtoSource) {
        findNavController().navigate(
            R.id.action_contactTheOwnerStartFragment_to_contactTheOwnerNwfOnFragment,
            ContactTheOwnerNwfOffFragmentArgs(contactSource).toBundle()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.frag_start_post_premium, container, false)

        val activity = requireActivity()
        val activityIntent = activity.intent

        // A missing extra and malformed JSON both end in IllegalArgumentException, with the parse
        // error logged to Crashlytics first, so the screen cannot open without a flow.
        val flow = activityIntent.getStringExtra("com.garnoto.tile.contacttheowner.flow")?.let<String, ContactOwnerFlow?> { json ->
            try {
                Gson().fromJson(json, ContactOwnerFlow::class.java)
            } catch (e: JsonSyntaxException) {
                CrashlyticsLogger.logException(e)
                null
            }
        }
            ?: throw IllegalArgumentException("Required value was null.")
        // Parsed under the same rules as the flow extra, so a missing or unreadable source also
        // throws.
        val source = activityIntent.getStringExtra("com.garnoto.tile.contacttheowner.source")?.let<String, CtoSource?> { json ->
            try {
                Gson().fromJson(json, CtoSource::class.java)
            } catch (e: JsonSyntaxException) {
                CrashlyticsLogger.logException(e)
                null
            }
        } ?: throw IllegalArgumentException("Required value was null.")

        // Set before navigating, so the presenter already has this fragment as its view.
        presenter.view = this

        // Any non-null flow other than NWF_ON goes to the contact form.
        if (flow == ContactOwnerFlow.NWF_ON) {
            showConfirmation(source)
        } else {
            showContactForm(source)
        }

        return view
    }
}
