/*
 * Runs the three ways of sharing a node: a typed email, a picked contact or a link. onShareClicked
 * validates the email, skips addresses already in NodeShareHelper, logs analytics, looks up the
 * node and calls shareTileWithUser. That call's listener maps each outcome to a view message. For
 * contacts, performShareWithContacts opens the picker and the fragment passes the result URI to
 * loadContact. For links, performShareLink asks the server for a token, and linkTokenCallback has
 * the "share_with_link" Branch feature build a link for the view's chooser. isSharing blocks
 * overlapping contact and link shares until the flow's final callback, or the fragment's picker
 * result, clears it.
 */
package com.garnoto.tile.share

import android.content.Context
import android.net.Uri
import com.garnoto.tile.R
import com.garnoto.tile.analytics.AnalyticConstants
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.api.ApiHelper
import com.garnoto.tile.api.StringResponse
import com.garnoto.tile.branch.BranchFeature
import com.garnoto.tile.branch.ShareWithLink
import com.garnoto.tile.managers.BranchManager
import com.garnoto.tile.network.ShareCallListener
import com.garnoto.tile.network.TileCallback
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeShareHelper
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl
import com.pelsaza.android.data.table.Group
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.utils.common.ValidationUtils
import contacts.EmailInputWatcher
import io.branch.referral.BranchError

class ShareNodePresenter(
    val appContext: Context,
    private val authenticationDelegate: AuthenticationDelegate,
    private val tilesDelegate: TilesDelegate,
    nodeShareHelperImpl: NodeShareHelper,
    val contactLoader: ContactLoader,
    private val tileEventAnalyticsDelegate: TileEventAnalyticsDelegate,
    private val apiHelper: ApiHelper,
    private val branchManager: BranchManager,
    private val nodeCache: NodeCache
) : BaseMvpPresenter<ShareNodeView>() {

    var nodeName: String? = null
    /**
     * Read only as the link title in linkTokenCallback.
     */
    var nodeId: String? = null
    var isSharing = false
    private val nodeShareHelper: NodeShareHelper = nodeShareHelperImpl
    /**
     * performShareLink switches this to LINK and nothing here sets it back. A later email share in
     * the same presenter therefore logs LINK.
     */
    var sharingMethod: AnalyticConstants.SharingMethod = AnalyticConstants.SharingMethod.EMAIL

    /**
     * Ends the link flow: both outcomes clear isSharing. On success the view gets nodeName, or ""
     * when it is null, together with the link.
     */
    private val branchLinkListener = object : BranchManager.BranchLinkListener {
        override fun onLinkReceived(link: String) {
            isSharing = false
            view?.showShareLinkChooser(nodeName ?: "", link)
        }

        override fun onLinkError(error: BranchError) {
            isSharing = false
            view?.showShareFailed()
        }
    }

    /**
     * Passed to every ContactLoaderAsyncTask started by loadContact.
     */
    private val emailInputWatcher = EmailInputWatcher(this)

    /**
     * All three failure paths clear isSharing and show the share-failed message. Success hands off
     * to Branch, and branchLinkListener later clears the flag.
     */
    private val linkTokenCallback = object : TileCallback<StringResponse> {

        override fun onFailure(code: Int, failureMessage: String) {
            isSharing = false
            view?.showShareFailed()
        }

        override fun onSuccess(code: Int, responseBody: StringResponse) {
            val linkToken: String = responseBody.result
            val shareData = ShareWithLink.ShareWithLinkProperties().apply {
                title = nodeId
                token = linkToken
            }
            // If no "share_with_link" feature is registered, no link is created and the share
            // fails at once.
            val shareGenericBranchListener = branchManager.features["share_with_link"] as BranchFeature?
            if (shareGenericBranchListener == null) {
                isSharing = false
                view?.showShareFailed()
                return
            }
            // The link, or the error, arrives at branchLinkListener, which ends the flow.
            shareGenericBranchListener.createLink(
                appContext,
                shareData,
                appContext.getString(R.string.share_with_a_link, nodeName),
                branchLinkListener
            )
        }

        override fun onError(errorMessage: String) {
            isSharing = false
            view?.showShareFailed()
        }
    }

    /**
     * Opens the contact picker unless a share is running. A picker that failed to launch leaves
     * sharing unblocked.
     */
    fun performShareWithContacts() {
        if (isSharing) return
        // With no view attached the result is false, so sharing stays unblocked.
        isSharing = view?.openContactPicker() ?: false
    }

    /**
     * Asks the server for a share token for [nodeId]; linkTokenCallback turns it into a Branch
     * link. isSharing stays set until the link arrives or fails.
     */
    fun performShareLink(nodeId: String) {
        if (isSharing) return
        isSharing = true
        sharingMethod = AnalyticConstants.SharingMethod.LINK
        // Logged before the token request, so attempts that later fail are logged too.
        tileEventAnalyticsDelegate.logShareInitiated(nodeId, sharingMethod)
        apiHelper.getShareLinkToken(nodeId, linkTokenCallback)
    }

    fun onEmailCleared() {
        view?.setEmailText("")
        view?.setShareButtonEnabled(false)
    }

    fun isEmailShareable(emailAddress: String): Boolean {
        if (ValidationUtils.isValidEmail(emailAddress)) {
            if (emailAddress == authenticationDelegate.email) {
                view?.showCannotShareWithSelf()
                return false
            }
        } else {
            view?.showInvalidEmail()
            return false
        }
        return true
    }

    fun setShareButtonState(email: String) {
        // Strips leading and trailing control characters and spaces before validating
        val isEmailShareable = ValidationUtils.isValidEmail(email.trim { it <= ' ' })
        view?.setShareButtonEnabled(isEmailShareable)
    }

    fun onShareClicked(nodeId: String, email: String) {
        if (!isEmailShareable(email)) return

        val emailSet = nodeShareHelper.getEmails(nodeId)
        // This is an exact string match against the node's current share emails.
        if (emailSet.contains(email)) {
            view?.showAlreadyShared()
            return
        }
        // The button stays disabled until a failure callback re-enables it or success navigates
        // away. This email path never touches isSharing.
        view?.setShareButtonEnabled(false)
        tileEventAnalyticsDelegate.logShareInitiated(
            nodeId,
            sharingMethod
        )

        val node = nodeCache.findNodeById(nodeId)
        // A missing node reports a failed share and re-enables the button; a Group throws after
        // the share has been logged and the button disabled.
        if (node == null) {
            view?.showShareFailed()
            view?.setShareButtonEnabled(true)
            return
        }
        if (node is Group) throw RuntimeException("Group sharing is not supported.")

        // onSuccess and onShareCallFinished both leave the screen, the second after marking the
        // entry as invited. onComplete reports a failed share and onError reports no connection,
        // and both re-enable the button.
        val callback = object : ShareCallListener {

            override fun onSuccess() {
                this@ShareNodePresenter.view?.showTileShared()
                this@ShareNodePresenter.view?.navigateBack()
            }

            override fun onComplete() {
                this@ShareNodePresenter.view?.showShareFailed()
                this@ShareNodePresenter.view?.setShareButtonEnabled(true)
            }

            override fun onShareCallFinished() {
                this@ShareNodePresenter.view?.showSharedWithInvite()
                this@ShareNodePresenter.view?.navigateBack()
            }

            override fun onError() {
                this@ShareNodePresenter.view?.showNoInternet()
                this@ShareNodePresenter.view?.setShareButtonEnabled(true)
            }
        }
        tilesDelegate.shareTileWithUser(nodeId, email, callback)
    }

    fun loadContact(data: Uri?) {
        // The URI is passed on unchanged, even when it is null.
        ContactLoader.ContactLoaderAsyncTask(appContext, emailInputWatcher).execute(data)
    }
}
