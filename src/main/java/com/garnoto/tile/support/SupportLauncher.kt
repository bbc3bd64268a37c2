/*
 * Routes users to help content: it builds a help-center URL and opens it in an external viewer,
 * WebActivity or InAppHelpActivity. Feature-manager checks pick both the URL and the screen. A
 * feature-manager string can replace the localized URL, and the Japan UX flag sends help requests
 * to the external viewer. The class keeps no state of its own beyond the injected collaborators,
 * so its methods can be called in any order.
 */
package com.garnoto.tile.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.R
import com.garnoto.tile.activities.WebActivity
import com.garnoto.tile.featureflags.CannotConnectTipFeatureManager
import com.garnoto.tile.featureflags.JapanUxFeatureManager
import com.garnoto.tile.utils.LocalizationUtils
import java.util.Locale

class SupportLauncher(
    private val japanUxFeatureManager: JapanUxFeatureManager,
    private val localizationUtils: LocalizationUtils,
    val cannotConnectTipFeatureManager: CannotConnectTipFeatureManager
) {

    /**
     * Opens any URL the system can view; the new-task flag lets this work when the context is not
     * an Activity, which Android requires for startActivity from such contexts.
     */
    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            this.data = Uri.parse(url)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun getHelpCenterUrl(): String {
        val featureManager = japanUxFeatureManager

        // With the flag on, the URL is read from the feature manager as configured; otherwise a
        // localized help-center article URL is built.
        return if (featureManager.isChangeEmailEnabled()) {
            featureManager.getString("premium_help_center_url")
        } else {
            localizationUtils.buildHelpCenterUrl("articles/360002178974")
        }
    }

    fun openHelpCenterArticle(
        context: Context,
        articlePath: String,
        queryParam: String?
    ) {
        // This checks the feature manager held by localizationUtils, not japanUxFeatureManager as
        // getHelpCenterUrl does.
        val featureManager = localizationUtils.featureManager
        var helpCenterUrl = if (featureManager.isChangeEmailEnabled()) {
            // In this branch the configured URL is used as is, so articlePath is not appended.
            featureManager.getString("help_center_url")
        } else {
            // Help center locale for the device language, "en-us" when there is none
            val helpCenterLocale = LocalizationUtils.helpCenterLocales?.get(Locale.getDefault().language)
            "https://help.example/hc/%s/articles/".format(helpCenterLocale ?: "en-us") + articlePath
        }

        // A null queryParam leaves the URL unchanged; otherwise the URL provider rebuilds it with
        // the parameter and a null third argument.
        if (queryParam != null) {
            helpCenterUrl = localizationUtils.tileWebUrlProvider.buildUrl(helpCenterUrl, queryParam, null)
        }

        WebActivity.start(context, null, helpCenterUrl)
    }

    /**
     * Help for one device (the detail screen's help action): the in-app help screen under [title]
     * (InAppHelpActivity, the app-help article by default); the device's generation and name go
     * into the support request that its help pages open.
     */
    fun openDeviceHelp(context: FragmentActivity, isGen1: Boolean, tileName: String?, title: String) {
        // With Japan UX on, the external viewer opens the help-center root and the generation,
        // name and title are not passed anywhere.
        if (japanUxFeatureManager.isEnabled()) {
            openUrl(context, localizationUtils.buildHelpCenterUrl(""))
        } else {
            Intent(context, InAppHelpActivity::class.java).apply {
                putExtra("EXTRA_IS_GEN_1_TILE", isGen1)
                putExtra("EXTRA_TILE_NAME", tileName)
                putExtra("EXTRA_TITLE", title)
            }.also { context.startActivity(it) }
        }
    }

    fun openHelpCenter(context: FragmentActivity) {
        // Same branching as openDeviceHelp: external help-center root under Japan UX, otherwise
        // the same URL inside WebActivity.
        if (japanUxFeatureManager.isEnabled()) {
            openUrl(context, localizationUtils.buildHelpCenterUrl(""))
        } else {
            Intent(context, WebActivity::class.java).apply {
                putExtra("EXTRA_TITLE", context.getString(R.string.help_center))
                putExtra("EXTRA_URL", localizationUtils.buildHelpCenterUrl(""))
                // Added although the context is an Activity, so the web screen starts as a new
                // task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also { context.startActivity(it) }
        }
    }
}
