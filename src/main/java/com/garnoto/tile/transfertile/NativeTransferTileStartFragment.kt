/*
 * Runs the first screen of a tile ownership transfer. It reads the tile uuid, name and coverage
 * flag from arguments, shows the tile with a warning suited to its kind, and checks the two
 * entered emails before asking the transfer API to move the tile. The fragment is also the
 * presenter's view: it attaches itself in onCreateView and detaches in onDestroyView, and
 * callbacks held by the presenter reach the screen only through that field. A successful request
 * is passed on to the hosting NativeTransferTileActivity.
 */
package com.garnoto.tile.transfertile

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.garnoto.tile.R
import com.garnoto.tile.dialogs.BinaryActionsDialog
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.helpers.NodeIconHelper
import com.garnoto.tile.nux.postactivation.ActionRunnable
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.utils.NetworkUtils
import com.garnoto.tile.utils.imageloader.ImageRequester
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.android.analytics.dcs.logTileEvent
import com.pelsaza.android.analytics.dcs.logTileEventSimple
import com.pelsaza.utils.GeneralUtils
import com.pelsaza.utils.common.ValidationUtils

import java.util.concurrent.Executor

import javax.inject.Inject

class NativeTransferTileStartFragment : Hilt_NativeTransferTileStartFragment(),
    NativeTransferTileView {

    companion object {
        /**
         * Passed as the action bar visibility in setupActionBar.
         */
        const val ZERO = 0

        // Loads the tile image only while a view is attached to the presenter
        @JvmStatic
        fun showTileImage(fragment: NativeTransferTileStartFragment, requester: ImageRequester) {
            // This check keeps an image request that finishes after onDestroyView cleared the view
            // from touching tileImageView.
            if (fragment.presenter.view != null) {
                requester.into(fragment.tileImageView, null)
            }
        }
    }

    // region > Injection
    @Inject
    lateinit var presenter: NativeTransferTilePresenter
    @Inject
    lateinit var nodeIconHelper: NodeIconHelper
    @Inject
    lateinit var nodeCache: NodeCache
    @Inject
    lateinit var handler: Handler
    @Inject
    lateinit var executor: Executor
    // endregion

    // region > Views
    @BindView(R.id.transferTileTextView)
    lateinit var transferTileTextView: TextView
    @BindView(R.id.emailAddressField)
    lateinit var emailAddressField: TextView
    @BindView(R.id.emailAddressConfirmationField)
    lateinit var emailAddressConfirmationField: TextView
    @BindView(R.id.submitButton)
    lateinit var submitButton: Button
    @BindView(R.id.tileImageView)
    lateinit var tileImageView: ImageView
    @BindView(R.id.transferWarning)
    lateinit var transferWarning: TextView
    // endregion

    var tileUuid: String? = null
    var tileName: String? = null
    var coverageEnabled: Boolean = false

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    var transferActivity: NativeTransferTileActivity? = null
    var dialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments!! makes a fragment created without arguments fail here. getBoolean gives false
        // when EXTRA_COVERAGE is absent.
        arguments!!.let {
            tileUuid = it.getString("EXTRA_TILE_UUID")
            tileName = it.getString("EXTRA_TILE_NAME")
            coverageEnabled = it.getBoolean("EXTRA_COVERAGE")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.frag_transfer_tile_start, container, false)
        ButterKnife.bind(this, rootView)

        // attach this view to the presenter
        presenter.view = this
        logEvent("DID_REACH_TRANSFER_OWNERSHIP_SCREEN")

        // When the tile is cached, an ActionRunnable with this fragment and the tile is queued on
        // the executor. When it is not cached, the hosting activity is finished, though the prompt
        // text below is still set.
        nodeCache.getTileById(tileUuid)?.let {
            executor.execute(ActionRunnable(16, this, it))

            // check to see if the tile being transferred is a tag
            if (it.isTagType()) {
                transferWarning.text = getString(R.string.transfer_tile_body_tag)
            } else {
                // check if the tile being transferred is on coverage
                if (coverageEnabled) {
                    // Coverage is checked only for non-tag tiles, since tags get their own
                    // warning. The pop-up goes through the presenter view attached just above.
                    logTileEventSimple(tileUuid!!, "LIC_DID_SHOW_TRANSFER_TILE_IR_REMOVAL_POP_UP")
                    presenter.view?.showCoverageRemovalDialog()
                    transferWarning.text = getString(R.string.transfer_tile_coverage_body)
                }
            }
        } ?: run {
            requireActivity().finish()
        }

        transferTileTextView.text = getString(R.string.transfer_tile_prompt, tileName)
        return rootView
    }

    override fun onDestroy() {
        GeneralUtils.hideKeyboard(context, view)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Clearing the view stops TransferTileCallback and showTileImage from reaching this
        // fragment once its views are gone.
        presenter.view = null
        super.onDestroyView()
    }

    /**
     * The checks run in order: email format, then that the two fields match, then that the email
     * differs from the signed-in account's. Only after all three pass is the action logged, and
     * the request is sent only if a network is available. For example, a valid email that is
     * mistyped in the confirmation field shows the mismatch toast and sends nothing.
     */
    @OnClick(R.id.submitButton)
    fun onSubmitClicked() {
        val email = emailAddressField.text.toString()
        val confirmation = emailAddressConfirmationField.text.toString()
        // Both asserts run before any check, so a missing uuid or name throws even for invalid
        // input.
        val tileId = tileUuid!!
        val name = tileName!!
        if (ValidationUtils.isValidEmail(email)) {
            if (email != confirmation) {
                presenter.view?.showEmailsDontMatchError()
            } else if (email == presenter.authenticationDelegate.email) {
                presenter.view?.showOwnEmailError()
            } else {
                logEvent("DID_TAKE_ACTION_TRANSFER_OWNERSHIP_SCREEN", appendExtraParams = OnSubmitClickedAction)
                if (NetworkUtils.isNetworkAvailable(presenter.context)) {
                    // The callback keeps the email and name so that the success path can pass them
                    // on to the activity.
                    presenter.nativeTransferTileApi.transferTile(tileId, email,
                            TransferTileCallback(presenter, email, name))
                } else {
                    presenter.view?.showMessage(presenter.context.getString(R.string.internet_down))
                }
            }
        } else {
            presenter.view?.showInvalidEmailError()
        }
    }

    override fun showCoverageRemovalDialog() {
        // Cancel dismisses the dialog and goes back, but only while the fragment is added.
        // Continue only logs its choice in this listener.
        dialog = BinaryActionsDialog.create(requireActivity(), R.string.did_you_know, R.string.transfering_tile_dialog_content,
                R.string.cancel, View.OnClickListener {
            dialog?.dismiss()
            if (isAdded) {
                logTileEvent(tileUuid!!, "LIC_DID_TAKE_ACTION_TRANSFER_TILE_IR_REMOVAL_POP_UP", CancelCoverageTransferDialogAction)
                requireActivity().onBackPressed()
            }
        }, R.string.continue_label, View.OnClickListener {
            logTileEvent(tileUuid!!, "LIC_DID_TAKE_ACTION_TRANSFER_TILE_IR_REMOVAL_POP_UP", ContinueCoverageTransferDialogAction)
        }, null)
        dialog?.show()
    }

    override fun showEmailsDontMatchError() {
        if (isAdded) {
            Toast.makeText(activity, requireActivity().getString(R.string.transfer_emails_dont_match), Toast.LENGTH_LONG).show()
        }
    }

    override fun showOwnEmailError() {
        if (isAdded) {
            Toast.makeText(activity, requireActivity().getString(R.string.transfer_own_email), Toast.LENGTH_LONG).show()
        }
    }

    override fun showInvalidEmailError() {
        if (isAdded) {
            Toast.makeText(activity, requireActivity().getString(R.string.transfer_invalid_email), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * isAdded guards against TransferTileCallback calling in after the fragment has left its
     * activity, when requireActivity would throw.
     */
    override fun showMessage(text: String) {
        if (isAdded) {
            Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
        }
    }

    override fun onTransferRequested(email: String, tileName: String) {
        // Forwards the success to the hosting activity; transferActivity is null once the fragment
        // is detached.
        if (isAdded) {
            transferActivity?.onTransferRequested(email, tileName)
        }
    }

    // region > ActionBar Menu View
    override fun setupActionBar(actionBar: DynamicActionBarView) {
        actionBar.formatActionBar(ActionBarBaseFragment.DEFAULT_BUTTONS)
        actionBar.setVisibility(ZERO)
        actionBar.setActionBarTitle(getString(R.string.transfer_tile_title))
    }

    override fun onActionBarBackClicked(actionBar: DynamicActionBarView) {
        if (isAdded) {
            requireActivity().onBackPressed()
        }
    }
    // endregion

    // region > Lifecycle Management
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that is not a NativeTransferTileActivity fails at attach time with a
            // ClassCastException naming the context.
            transferActivity = context as NativeTransferTileActivity
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement NativeTransferTileActivity")
        }
    }

    override fun onDetach() {
        super.onDetach()
        transferActivity = null
    }
    // endregion
}
