/*
 * Runs the screen for sharing a node with another user by email, from typed text or a picked
 * contact. The fragment inflates the layout, fills the list from ShareOptionListAdapter (which
 * holds the email entry) and registers itself as the presenter's view in onViewCreated. Email
 * edits, clear clicks, the Share button and picker results all go to ShareNodePresenter. The
 * presenter answers through ShareNodeView to show toasts, rewrite the email entry, toggle the
 * action bar's right button or navigate back. The adapter and list fields are set only in
 * onViewCreated, so view callbacks that reach them must come after it.
 */
package com.garnoto.tile.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import com.garnoto.tile.R
import com.garnoto.tile.databinding.FragmentShareNodeBinding
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.views.DynamicActionBarView
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import javax.inject.Inject

@AndroidEntryPoint
class ShareNodeFragment : Hilt_ShareNodeFragment(), ShareNodeView,
    ShareOptionListAdapter.EmailEnteredListener {

    /**
     * Bound to the view inflated in onCreateView, so it is usable only between onViewCreated and
     * onDestroyView.
     */
    private val binding by viewBinding(FragmentShareNodeBinding::bind)

    /**
     * Both lateinit fields are assigned in onViewCreated. Any view callback that reads them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var shareOptionListView: ListView
    lateinit var shareOptionListAdapter: ShareOptionListAdapter

    @Inject
    lateinit var presenter: ShareNodePresenter

    val navArgs by navArgs<ShareNodeFragmentArgs>()

    /**
     * The Activity Result API requires registering before the fragment is created, so this is a
     * property initializer. Both outcomes clear presenter.isSharing, which lets another share
     * start. A canceled pick shows a toast.
     */
    private val contactPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                presenter.isSharing = false
                // A RESULT_OK with no data intent only clears the flag: no contact is loaded and
                // no toast appears.
                result.data?.let { intent ->
                    presenter.loadContact(intent.data)
                }
            } else {
                presenter.isSharing = false
                Toast.makeText(context, R.string.could_not_load_contacts, Toast.LENGTH_LONG).show()
            }
        }

    override fun showInvalidEmail() {
        Toast.makeText(context, R.string.email_not_valid, Toast.LENGTH_LONG).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_share_node, container, false)


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the list's reference to the adapter. The next onViewCreated builds a new adapter.
        shareOptionListView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        injected = true
        shareOptionListView = binding.lvShareOptions
        shareOptionListAdapter =
            ShareOptionListAdapter(context as ViewComponentManager.FragmentContextWrapper, this)
        shareOptionListView.adapter = shareOptionListAdapter
        shareOptionListView.onItemClickListener =
            ShareOptionClickListener(this, 1)
        // Setting the view here lets every later presenter callback reach this fragment.
        presenter.view = this
        // Reads nodeName only when an arguments bundle exists, so the presenter gets null without
        // one.
        presenter.nodeName = arguments?.let { navArgs.nodeName }
    }

    override fun configureActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.apply {
            visibility = View.VISIBLE
            formatActionBar(ActionBarBaseFragment.ACTION_BAR_FORMAT)
            setActionBarTitle(getString(R.string.share_info_dialog_title))
            setBtnRightText(getString(R.string.share))
            // The Share button starts disabled. Only setShareButtonEnabled(true), called by the
            // presenter for a valid email, turns it on.
            btnRightText.isEnabled = false
        }
    }

    override fun onActionBarBackClicked(actionBar: DynamicActionBarView) {
        if (isAdded && activity != null) {
            activity?.onBackPressed()
        }
    }

    /**
     * Finishes the whole activity, unlike back, which only pops this screen.
     */
    fun onActionBarCloseClicked(actionBarView: DynamicActionBarView) {
        activity?.finish()
    }

    override fun onActionBarRightClick(actionBarView: DynamicActionBarView) {
        // Sends the text of the adapter's email entry. If there is no such entry, an empty string
        // goes to the presenter's validation.
        presenter.onShareClicked(navArgs.nodeId, shareOptionListAdapter.findEmailText()?.email ?: "")
    }

    override fun showAlreadyShared() {
        // Share results arrive asynchronously. This guard skips the toast once the fragment is no
        // longer attached.
        if (isAdded) {
            Toast.makeText(context, R.string.already_shared_tile, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showTileShared() {
        if (isAdded) {
            Toast.makeText(context, R.string.shared_tile, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showShareFailed() {
        if (isAdded) {
            Toast.makeText(context, R.string.share_tile_failed, Toast.LENGTH_SHORT).show()
        }
    }

    override fun setEmailText(email: String) {
        // Does nothing when the adapter has no email entry. notifyDataSetChanged redraws the list
        // so the new text appears.
        shareOptionListAdapter.findEmailText()?.let {
            it.email = email
            shareOptionListAdapter.notifyDataSetChanged()
        }
    }

    override fun onEmailChanged(email: String) {
        // Every edit re-checks the email and enables or disables the Share button.
        presenter.setShareButtonState(email)
    }

    override fun navigateBack() {
        if (isAdded) {
            activity?.onBackPressed()
        }
    }

    override fun showNoInternet() {
        if (isAdded) {
            Toast.makeText(context, R.string.internet_down, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onClearEmailClicked() {
        presenter.onEmailCleared()
    }

    override fun setShareButtonEnabled(enabled: Boolean) {
        if (isAdded) {
            // The safe calls skip the update when no action bar view is present.
            getActionBarView()?.btnRightText?.isEnabled = enabled
        }
    }

    /**
     * Returns true only when the picker was launched. The presenter stores this result as
     * isSharing.
     */
    override fun openContactPicker(): Boolean {
        return if (this.isAdded) {
            val intent = Intent(Intent.ACTION_PICK).apply {
                // Restricting the pick to email rows makes the returned URI point at an email
                // entry, which loadContact reads.
                type = ContactsContract.CommonDataKinds.Email.CONTENT_TYPE
            }
            contactPickerLauncher.launch(intent)
            true
        } else {
            false
        }
    }

    /**
     * The first argument fills both the message text and the subject. ShareNodePresenter supplies
     * the node name for it.
     */
    override fun showShareLinkChooser(email: String, link: String) {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, getString(R.string.i_want_to_share, email, link))
            putExtra(
                Intent.EXTRA_SUBJECT,
                getString(R.string.link_share_email_subject, email)
            )
            type = "text/plain"
        }

        // When no app can handle ACTION_SEND, nothing is shown and the user gets no feedback.
        if (sendIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivityForResult(
                Intent.createChooser(sendIntent, getString(R.string.share_a_link)),
                11
            )
        }
    }

    override fun showCannotShareWithSelf() {
        Toast.makeText(context, R.string.cannot_share_tile_with_yourself, Toast.LENGTH_LONG).show()
    }

    override fun showSharedWithInvite() {
        if (isAdded) {
            val status = getString(R.string.shared_with_invite)
            // Writes the invite status onto the email entry, if one exists. The toast shows either
            // way.
            shareOptionListAdapter.findEmailText()?.apply {
                statusMessage = status
                shareOptionListAdapter.notifyDataSetChanged()
            }
            Toast.makeText(context, R.string.shared_with_invite, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        @JvmField
        val TAG: String = ShareNodeFragment::class.java.name
    }
}
