/*
 * Drives the share screen through ShareTileView along two paths. Sharing by email validates the
 * address, rejects one already in the tile's shared list, logs analytics and asks TilesDelegate to
 * share, mapping each callback to a view message. Sharing by link fetches a token through
 * ApiHelper, builds a link with BranchManager and passes it to the view's share intent. The
 * isSharing flag blocks a second contact pick or link share while one is in progress; link
 * callbacks or onActivityResult clear it.
 */
package com.garnoto.tile.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garnoto.tile.api.ApiHelper;
import com.garnoto.tile.branch.ShareWithLink;
import com.garnoto.tile.circles.responses.StringResponse;
import com.garnoto.tile.constants.AnalyticConstants;
import com.garnoto.tile.managers.BranchManager;
import com.garnoto.tile.network.ShareCallListener;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.utils.ValidationUtils;

import io.branch.referral.BranchError;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ShareTilePresenter extends BaseMvpPresenter<ShareTileView> {

    private final BranchManager branchManager;
    /**
     * Set while a contact pick or link request is outstanding. It is cleared on link success or
     * failure, on token failure, and on results for request codes 10 and 11.
     */
    private boolean isSharing;
    /**
     * Stored by shareViaLink so onShareLinkReceived can attach it to the link properties.
     */
    private String tileUuid;
    public String tileName;
    /**
     * Method reported by trackSharingEvent. It starts as EMAIL, becomes LINK in shareViaLink and
     * CONTACTS after a valid picked contact, and is not set back to EMAIL anywhere in this class.
     */
    private AnalyticConstants.SharingMethod sharingMethod = AnalyticConstants.SharingMethod.EMAIL;

    private AuthenticationDelegate authenticationDelegate;
    private TilesDelegate tilesDelegate;
    private ContactLoader contactLoader;
    private TileEventAnalyticsDelegate analyticsDelegate;
    private ApiHelper apiHelper;

    ShareTilePresenter(AuthenticationDelegate authenticationDelegate, TilesDelegate tilesDelegate,
                       ContactLoader contactLoader, TileEventAnalyticsDelegate analyticsDelegate,
                       ApiHelper apiHelper, BranchManager branchManager) {
        this.authenticationDelegate = authenticationDelegate;
        this.tilesDelegate = tilesDelegate;
        this.contactLoader = contactLoader;
        this.analyticsDelegate = analyticsDelegate;
        this.apiHelper = apiHelper;
        this.branchManager = branchManager;
    }

    public void setTileName(String tileName) {
        this.tileName = tileName;
    }

    public void clearInput() {
        view.setEnteredEmail("");
        view.setRightButtonEnabled(false);
    }

    public void updateShareButtonState(String email) {
        // Trims before validating, so surrounding spaces do not keep the button disabled.
        if (ValidationUtils.isValidEmail(email.trim())) {
            view.setRightButtonEnabled(true);
        } else {
            view.setRightButtonEnabled(false);
        }
    }

    public void openContactPicker() {
        if (isSharing) {
            return;
        }
        // The view's return value becomes the flag, so a picker that fails to launch leaves
        // sharing unlocked.
        isSharing = view.launchContactPicker();;
    }

    public void shareViaLink(String tileUuid) {
        if (isSharing) {
            return;
        }
        // Set before the request, so repeated taps are ignored until a callback or activity result
        // clears the flag.
        isSharing = true;
        sharingMethod = AnalyticConstants.SharingMethod.LINK;
        // Logged with the LINK method set just above, before the token request goes out.
        trackSharingEvent(tileUuid);
        this.tileUuid = tileUuid;
        apiHelper.getShareLinkToken(tileUuid, shareLinkCallback);
    }

    private void loadContactFromUri(Uri uri) {
        contactLoader.loadContact(uri, view.getViewContext(), contactLoadedListener);
    }


    private final BranchManager.BranchLinkListener branchLinkListener = new BranchManager.BranchLinkListener() {
        @Override
        public void onLinkCreated(String link) {
            isSharing = false;
            view.shareViaIntent(tileName, link);
        }

        @Override
        public void onLinkError(BranchError branchError) {
            isSharing = false;
            view.showShareFailure();
        }
    };

    private Callback<StringResponse> shareLinkCallback = new Callback<StringResponse>() {
        @Override
        public void success(StringResponse stringResponse, Response response) {
            // On success the flag stays set; it clears only once the link is built or fails.
            final String token = stringResponse.result;
            onShareLinkReceived(token);
        }

        @Override
        public void failure(RetrofitError error) {
            isSharing = false;
            view.showShareFailure();
        }
    };

    private final ContactLoader.ContactLoadedListener contactLoadedListener = contact -> {
        // The trimmed address is validated, and the view shows the reason if that fails. Only a
        // valid address fills the input and enables the button.
        final String address = contact.getEmail().trim();
        if (validateEmailAddress(address)) {
            view.setEnteredEmail(address);
            view.setRightButtonEnabled(true);
            sharingMethod = AnalyticConstants.SharingMethod.CONTACTS;
        }
    };

    /**
     * Returns false after telling the view why: a bad format is checked first, then an exact match
     * with the signed-in user's own email.
     */
    boolean validateEmailAddress(String email) {
        if (!ValidationUtils.isValidEmail(email)) {
            view.showInvalidEmailError();
            return false;
        }

        if (email.equals(authenticationDelegate.getUserEmail())) {
            view.showSelfShareError();
            return false;
        }

        return true;
    }

    public void shareTile(String uuid, String email) {
        if (!validateEmailAddress(email)) {
            return;
        }
        final List<String> sharedWithEmails = tilesDelegate.getTile(uuid).getSharedWithEmails();

        // contains uses String equality, so an address that differs only in letter case is not
        // treated as already shared.
        if (sharedWithEmails.contains(email)) {
            view.showAlreadySharedError();
            return;
        }

        // Disabled during the request. The failure and error callbacks re-enable it, while success
        // and already-added close the screen.
        view.setRightButtonEnabled(false);
        trackSharingEvent(uuid);
        tilesDelegate.shareTile(uuid, email, new ShareCallListener() {
            @Override
            public void onSuccess() {
                view.showShareSuccess();
                view.finishScreen();
            }

            @Override
            public void onFailure() {
                view.showShareFailure();
                view.setRightButtonEnabled(true);
            }

            @Override
            public void onError() {
                view.showGenericError();
                view.setRightButtonEnabled(true);
            }

            @Override
            public void onContactAlreadyAdded() {
                view.showContactAlreadyAdded();
                view.finishScreen();
            }
        });
    }

    private void trackSharingEvent(String uuid) {
        analyticsDelegate.logSharingEvent(uuid, sharingMethod);
    }

    private void onShareLinkReceived(String token) {
        final Context context = view.getViewContext();
        // Uses the tile name given by setTileName; the uuid comes from the field set in
        // shareViaLink.
        String shareMessage = context.getString(2131821492, tileName);
        ShareWithLink.ShareWithLinkProperties props = new ShareWithLink.ShareWithLinkProperties();
        props.tileUuid = this.tileUuid;
        props.token = token;
        branchManager.createShareLink(context, props, shareMessage, "share_with_link", branchLinkListener);
    }

    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Both request codes clear the flag whatever the result, so a cancelled picker or chooser
        // also unlocks sharing.
        if (requestCode == 10 || requestCode == 11) {
            isSharing = false;
        }

        // Only a successful contact pick is read; the returned URI goes to ContactLoader, whose
        // listener validates the email.
        if ((requestCode == 10) && (resultCode == Activity.RESULT_OK)) {
            loadContactFromUri(data.getData());
        }
    }
}
