/*
 * Opens a share-referral dialog in a Chrome custom tab when the fragment resumes, then returns the
 * redirect's query parameters as the hosting activity's result. onCreate must run first, because
 * it builds the referralClient that onResume and onActivityResult both read and write. onResume
 * launches CustomTabMainActivity with request code 1 and a fresh random state value.
 * onActivityResult accepts a URL only if it starts with the same redirect URI and its state
 * matches. Both a failed launch and any result for request code 1 end in setUpActivity, which sets
 * the result and finishes the activity.
 */
package com.facebook.referrals

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import com.facebook.CustomTabMainActivity
import com.facebook.FacebookSdk
import com.facebook.internal.CustomTab
import com.facebook.internal.CustomTabUtils
import com.facebook.internal.Utility
import com.facebook.login.CustomTabPrefetchHelper
import java.math.BigInteger
import java.security.SecureRandom

open class ReferralFragment : Fragment() {

    /**
     * Created in onCreate; as with any lateinit property, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @VisibleForTesting lateinit var referralClient: ReferralClient

    /**
     * When referralClient.a is not added or has no activity, the result is dropped and nothing is
     * finished.
     */
    private fun setUpActivity(resultCode: Int, data: Intent?) {
        val fragment = referralClient.a
        if (fragment.isAdded) {
            fragment.activity?.let {
                it.setResult(resultCode, data)
                it.finish()
            }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        referralClient = ReferralClient(this)
    }

    final override fun onResume() {
        super.onResume()

        val fragment = referralClient.a
        // Stays false unless every check below passes and the tab is launched; false then reports
        // failure through setUpActivity.
        var callstartActivityForResult = false
        fragment.activity?.let {
            // Without the internet permission no tab is started, and the activity finishes with
            // RESULT_CANCELED and an error message.
            if (it.checkCallingOrSelfPermission(Manifest.permission.INTERNET) ==
                PackageManager.PERMISSION_GRANTED) {
                // getChromePackage is queried only when no package is stored yet; a null answer
                // means no tab is launched.
                if (referralClient.b == null) {
                    referralClient.b = CustomTabUtils.getChromePackage()
                }
                if (referralClient.b != null) {
                    callstartActivityForResult = true
                    val parameters = Bundle()
                    // challenge echoed back in the "state" parameter of the redirect
                    referralClient.c = BigInteger(100, SecureRandom()).toString(32)
                    // The redirect URI is built from the app id exactly as onActivityResult builds
                    // it, since that method accepts only URLs that start with this value.
                    parameters.putString(
                        "redirect_uri",
                        CustomTabUtils.getValidRedirectURI("fb" + FacebookSdk.getApplicationId() + "://authorize"))
                    parameters.putString("app_id", FacebookSdk.getApplicationId())
                    parameters.putString("state", referralClient.c)
                    if (FacebookSdk.hasCustomTabsPrefetching) {
                        CustomTabPrefetchHelper.mayLaunchUrl(CustomTab.a(parameters, "share_referral"))
                    }
                    val intent = Intent(it, CustomTabMainActivity::class.java)
                    intent.putExtra("CustomTabMainActivity.extra_action", "share_referral")
                    intent.putExtra("CustomTabMainActivity.extra_params", parameters)
                    if (referralClient.b == null) {
                        referralClient.b = CustomTabUtils.getChromePackage()
                    }
                    intent.putExtra("CustomTabMainActivity.extra_chromePackage", referralClient.b)
                    // Request code 1 is the only code onActivityResult acts on.
                    fragment.startActivityForResult(intent, 1)
                }
            }
        }

        if (!callstartActivityForResult) {
            val intent = Intent()
            intent.putExtra(
                "error_message",
                "Failed to open Referral dialog: Chrome custom tab could not be started. Please make sure internet permission is granted and Chrome is installed")
            setUpActivity(Activity.RESULT_CANCELED, intent)
        }
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Starts as the custom tab's own result code and becomes RESULT_CANCELED only when the
        // state check fails.
        var code = resultCode
        if (requestCode == 1) {
            if (data != null) {
                val url = data.getStringExtra("CustomTabMainActivity.extra_url")
                // A missing URL, or one outside the redirect URI, leaves data untouched, so the
                // activity gets the tab's own code and extras.
                if (url != null &&
                    url.startsWith(CustomTabUtils.getValidRedirectURI("fb" + FacebookSdk.getApplicationId() + "://authorize"))) {
                    val values = Utility.parseUrlQueryString(Uri.parse(url).query)
                    var isValid = true
                    // The stored value is compared with the returned state once and then cleared;
                    // e.g. a stored value abc and a redirect ending in ?state=abc mark the
                    // response valid.
                    if (referralClient.c != null) {
                        isValid = referralClient.c == values.getString("state")
                        referralClient.c = null
                    }
                    if (isValid) {
                        // On success the parsed query parameters of the redirect URL are added to
                        // the result intent as extras.
                        data.putExtras(values)
                    } else {
                        data.putExtra("error_message", "The referral response was missing a valid challenge string.")
                        code = Activity.RESULT_CANCELED
                    }
                }
            }
            // Runs even when data is null, so the activity still finishes with the tab's result
            // code.
            setUpActivity(code, data)
        }
    }
}
