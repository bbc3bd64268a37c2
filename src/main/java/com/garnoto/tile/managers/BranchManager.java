/*
 * Handles incoming Branch deep-link parameters. processLink checks expiry, then sign-in and
 * verification requirements, then logs the open to analytics and hands a ready link to a handler
 * chosen by feature_name. Links blocked by missing login or verification, or with no handler, are
 * saved through the persistence delegate when the match is guaranteed, and getSavedLinks reloads
 * them. As a user-status listener, the manager replays saved links on logout and session reset so
 * they can complete once app state allows. Only a share_with_link handler is registered.
 */
package com.garnoto.tile.managers;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.branch.BranchFeature;
import com.garnoto.tile.branch.BranchFeatureFactory;
import com.garnoto.tile.branch.ShareWithLink;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.data.sharedprefs.PersistenceManager;
import com.pelsaza.android.network.UserStatusListener;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.utils.StringUtils;

import io.branch.referral.BranchError;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class BranchManager implements UserStatusListener {

    public interface BranchInitializedListener {
    }

    public interface BranchLinkListener {
        void onLinkReceived(String link);

        void onLinkError(BranchError branchError);
    }

    /**
     * Gson type token so that the parameter map is serialized as a Map<String, String> when
     * stored.
     */
    public static final Type STRING_MAP_TYPE = new TypeToken<Map<String, String>>() {
    }.getType();

    // Results of processLink; links ending with one of the last three may be stored for a later attempt.
    private static final int LINK_DONE = 0;
    private static final int LINK_READY = 1;
    private static final int LINK_NO_FEATURE = 2;
    private static final int LINK_LOGIN_REQUIRED = 3;
    private static final int LINK_VERIFICATION_REQUIRED = 4;
    public final AuthenticationDelegate authenticationDelegate;
    public final TileEventAnalyticsDelegate analyticsDelegate;
    public final PersistenceDelegate persistenceDelegate;
    public final Gson gson;
    public final TileClock clock;
    /**
     * Maps feature_name values to handlers; processLink casts each lookup to BranchFeature.
     */
    public HashMap featureHandlers;

    public BranchManager(AuthenticationDelegate authenticationDelegate,
                         PersistenceDelegate persistenceManager,
                         TileClock clock,
                         TileEventAnalyticsDelegate analyticsDelegate,
                         BranchFeatureFactory featureFactory) {
        this.authenticationDelegate = authenticationDelegate;
        this.gson = new Gson();
        this.featureHandlers = new HashMap();
        ShareWithLink shareWithLink = new ShareWithLink(featureFactory.firstDependency, featureFactory.secondDependency, featureFactory.thirdDependency, featureFactory.fourthDependency, featureFactory.fifthDependency);
        this.featureHandlers.put("share_with_link", shareWithLink);
        this.persistenceDelegate = persistenceManager;
        this.clock = clock;
        // Registering here is what lets onLoggedOut and onSessionReset retry saved links.
        authenticationDelegate.addUserStatusListener(this);
        this.analyticsDelegate = analyticsDelegate;
    }

    /**
     * The feature handlers by feature name (ShareNodePresenter reads them as features).
     */
    public HashMap getFeatures() {
        return featureHandlers;
    }

    /**
     * Turns a stored JSON object into a flat map, converting each value with StringUtils.asString.
     * On malformed JSON it prints the stack trace and returns an empty map, because the JSONObject
     * constructor fails before any key is read.
     */
    public static HashMap parseParams(String json) {
        HashMap paramsFromLink = new HashMap();
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                paramsFromLink.put(next, StringUtils.asString(jsonObject.get(next)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramsFromLink;
    }

    public static boolean isOpenUri(Uri uri) {
        return uri != null && "tileapp".equals(uri.getScheme()) && "open".equals(uri.getHost());
    }

    /**
     * Each stored JSON string is parsed back with parseParams. The list is newly built, so callers
     * may change stored links while iterating over it.
     */
    public final ArrayList<Map<String, String>> getSavedLinks() {
        ArrayList<Map<String, String>> savedLinkParams = new ArrayList<>();
        Map<String, String> savedLinks = this.persistenceDelegate.getSavedBranchLinks();
        for (String storageKey : savedLinks.keySet()) {
            savedLinkParams.add(parseParams(savedLinks.get(storageKey)));
        }
        return savedLinkParams;
    }

    /**
     * isFirstAttempt is true on first arrival and false on a retry, which only changes the log
     * text. LINK_READY is never returned; it always becomes LINK_DONE or LINK_NO_FEATURE.
     */
    public final int processLink(Map<String, String> map, boolean isFirstAttempt) {
        boolean isExpired = false;
        String str = "expiration_timestamp";
        // expiration_timestamp is parsed as a long and compared with the clock in milliseconds.
        // For example, 5000 against a clock at 5001 marks the link expired, while a link without
        // the key never expires.
        if (map.get(str) != null && this.clock.currentTimeMillis() > Long.parseLong(map.get(str))) {
            isExpired = true;
        }
        int isLinkValid = LINK_READY;
        if (isExpired) {
            Timber.i("Link is expired");
            isLinkValid = LINK_DONE;
        } else {
            boolean requiresVerification = false;
            // Login is checked before verification, so a signed-out user gets LINK_LOGIN_REQUIRED
            // even if the link also needs a verified user.
            boolean requiresLogin = TextUtils.equals(map.get("requires_signed_in_user"), "true") && !this.authenticationDelegate.isLoggedIn();
            if (requiresLogin) {
                Timber.i("User was not logged in");
                isLinkValid = LINK_LOGIN_REQUIRED;
            } else {
                if (TextUtils.equals(map.get("requires_verified_user"), "true") && !this.authenticationDelegate.hasUserUuid()) {
                    requiresVerification = true;
                }
                if (requiresVerification) {
                    Timber.i("User was logged in but not confirmed");
                    isLinkValid = LINK_VERIFICATION_REQUIRED;
                }
            }
            if (isLinkValid != LINK_READY) {
                String logPrefix = "Required App state for feature ";
                if (isFirstAttempt) {
                    Timber.i(logPrefix + "not found.  Storing link information");
                } else {
                    Timber.i(logPrefix + "still not found");
                }
            } else {
                // The open is logged before the handler lookup, so it is recorded even when no
                // handler exists for the feature.
                analyticsDelegate.logBranchFeatureOpened(map.get("feature_name"), map.get("branch_link_id"));
                BranchFeature feature = (BranchFeature) featureHandlers.get(map.get("feature_name"));
                if (feature != null) {
                    feature.acceptShare(map);
                    // An entry stored for the link earlier goes, so a later retry does not accept
                    // it again.
                    this.persistenceDelegate.removeBranchLink("branchLink: " + map.get("branch_link_id"));
                    isLinkValid = LINK_DONE;
                } else {
                    isLinkValid = LINK_NO_FEATURE;
                }
            }
        }
        // Expired and accepted links end here as LINK_DONE and are never stored.
        if (!Arrays.asList(new Integer[]{LINK_NO_FEATURE, LINK_LOGIN_REQUIRED, LINK_VERIFICATION_REQUIRED}).contains(isLinkValid)) {
            return LINK_DONE;
        }
        // A missing +match_guaranteed counts as "false", so such a pending link is not saved.
        if (TextUtils.equals(map.getOrDefault("+match_guaranteed", "false"), "true")) {
            String storageKey = "branchLink: " + map.get("branch_link_id");
            Timber.i("Storing Branch Link with storageKey: " + storageKey);
            // The key is built from branch_link_id in the same way as the removal on acceptance,
            // so a later successful retry removes this entry.
            this.persistenceDelegate.setBranchLink(storageKey, gson.toJson(map, STRING_MAP_TYPE));
        }
        return isLinkValid;
    }

    @Override
    public final void onLoggedOut() {
        // Each saved link is retried with isFirstAttempt false. A link still pending is stored again
        // under the same key.
        for (Map savedLink : getSavedLinks()) {
            processLink(savedLink, false);
        }
    }

    @Override
    public final void onSessionReset() {
        // Runs the same retry pass as onLoggedOut over a fresh list of the saved links.
        for (Map savedLink : getSavedLinks()) {
            processLink(savedLink, false);
        }
    }
}
