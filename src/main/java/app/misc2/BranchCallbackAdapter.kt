/*
 * Holds three untyped values and serves either as a Branch init listener or as an RxJava
 * ObservableOnSubscribe, and the meaning of each value depends on which callback runs. On init, it
 * stops early on an error, on null params or on a launch without a clicked link. Otherwise it
 * prunes expired saved links, builds a string map of the link parameters, logs an install on a
 * first session and passes the map to branchManager.processLink. A result of 4 opens email
 * confirmation, and a non-null listener always triggers deep link handling. On subscribe, it
 * starts GATT and TRM on a TrmRssiProvider that feeds the emitter.
 */
package app.misc2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils


import com.garnoto.tile.activities.MainActivity
import com.garnoto.tile.branch.BranchFeature
import com.garnoto.tile.managers.BranchManager
import com.garnoto.tile.nux.emailconfirmation.NuxEmailConfirmationActivity
import com.garnoto.tile.rssi.CalibratedRssiEvent
import com.garnoto.tile.rssi.TrmRssiProvider
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.utils.StringUtils

import app.activities.MainActivityAction

import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * For onInitFinished these must be a BranchManager, an Activity and an optional
 * BranchInitializedListener. For subscribe they must be a TrmRssiProvider, a String and a
 * CompositeDisposable, or the casts throw.
 */
class BranchCallbackAdapter(
    val first: Any,
    val second: Any,
    val third: Any?
) : Branch.BranchReferralInitListener, ObservableOnSubscribe<Any> {

    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        val branchManager = first as BranchManager
        val context: Context = second as Activity
        val listener = third as BranchManager.BranchInitializedListener?
        var linkResult = 0
        // The labeled run block lets return@handleLink skip the rest of the link handling while
        // still reaching the email and listener steps below.
        run handleLink@{
            if (error != null) {
                Timber.e(error.message)
                return@handleLink
            }
            if (referringParams == null) {
                Timber.i("Branch.io:  No error but referringParams are null as well")
                return@handleLink
            }
            val isFirstSession = try {
                // JSONObject.get throws JSONException when the key is absent, so a missing
                // +clicked_branch_link ends in the catch. Comparing via toString accepts both
                // boolean false and the string "false".
                if (TextUtils.equals(referringParams.get("+clicked_branch_link").toString(), "false")) {
                    // launched without clicking on a branch link
                    return@handleLink
                }
                // A missing +is_first_session yields false rather than an exception, because has
                // is checked before get.
                referringParams.has("+is_first_session") &&
                    TextUtils.equals(referringParams.get("+is_first_session").toString(), "true")
            } catch (e: JSONException) {
                Timber.e(e.message)
                return@handleLink
            }
            Timber.i("Launched app from Branch Link")
            val persistenceDelegate: PersistenceDelegate = branchManager.persistenceDelegate
            val savedBranchLinks = persistenceDelegate.savedBranchLinks
            // Drop saved links that are missing or past their expiration time
            for (key in savedBranchLinks.keys) {
                val savedLink = savedBranchLinks[key]
                if (savedLink == null) {
                    persistenceDelegate.removeBranchLink(key)
                    continue
                }
                // Saved links with no expiration_timestamp are kept. Otherwise the value is
                // compared directly with clock.currentTimeMillis(): expiration 1000 with clock
                // 1001 removes the link, while equal values keep it.
                val expirationTimestamp =
                    BranchManager.parseParams(savedLink)["expiration_timestamp"] as String?
                var expired = false
                if (expirationTimestamp != null) {
                    val expiresAt = expirationTimestamp.toLong()
                    if (branchManager.clock.currentTimeMillis() > expiresAt) {
                        expired = true
                    }
                }
                if (expired) {
                    persistenceDelegate.removeBranchLink(key)
                }
            }
            val params = BranchManager.parseParams(referringParams.toString())
            val linkParams = HashMap<String, String?>()
            // Every parsed value is copied under its key, and the cast requires each value to be a
            // String or null.
            for (key in params.keys as Set<String>) {
                linkParams[key] = params[key] as String?
            }
            val featureName = params["feature_name"] as String?
            val feature = branchManager.featureHandlers[featureName] as BranchFeature?
            if (feature != null) {
                for (key in feature.keys) {
                    if (params[key] != null) {
                        linkParams[key] = params[key] as String?
                    }
                }
            }
            if (isFirstSession) {
                // Both values come from linkParams and are null when the link lacks feature_name
                // or branch_link_id.
                val linkFeatureName = StringUtils.fromLowerUnderscore(linkParams["feature_name"])
                val linkId = linkParams["branch_link_id"]
                branchManager.analyticsDelegate.logBranchLinkInstall(linkFeatureName, linkId)
            }
            // The true flag and the map are handed to processLink, and only a return value of 4 is
            // acted on below.
            linkResult = branchManager.processLink(linkParams, true)
        }
        // Result 4 opens the email confirmation screen
        if (linkResult == 4) {
            val email = branchManager.authenticationDelegate.email
            val intent = Intent(context, NuxEmailConfirmationActivity::class.java)
            intent.putExtra("email", email)
            intent.putExtra("flow", "branch_link")
            // product_group_codes is put explicitly as a null String, so the extra exists without
            // a value.
            intent.putExtra("product_group_codes", null as String?)
            context.startActivity(intent)
        }
        if (listener != null) {
            // This runs even when link handling stopped early, and it requires listener to also be
            // a MainActivityAction.
            MainActivity.handleDeepLinkFeatures((listener as MainActivityAction).activity)
        }
    }

    /**
     * Each subscription starts a new GATT and TRM session, with second as the identifier and third
     * collecting the disposables. The emitter cast to ObservableEmitter<CalibratedRssiEvent> is
     * unchecked at runtime.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        (first as TrmRssiProvider).startGattAndTrm(second as String, third as CompositeDisposable, emitter as ObservableEmitter<CalibratedRssiEvent>)
    }

}
