package com.garnoto.tile

import android.content.Context
import android.content.Intent
import com.garnoto.tile.activities.WebActivity
import com.garnoto.tile.utils.LocalizationUtils
import com.pelsaza.core.utils.launchers.WebLauncher

/**
 * The graph's WebLauncher: a page is opened in the app's web screen (WebActivity), in a task of
 * its own since the context is the application's. That screen keeps its own history, so back,
 * forward and reload are its own and do nothing here.
 */
class WebLauncherImpl(private val context: Context, val localizationUtils: LocalizationUtils) : WebLauncher {

    override fun loadUrl(url: String) {
        context.startActivity(
            Intent(context, WebActivity::class.java)
                .putExtra(WebActivity.EXTRA_URL, url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun goBack() {}

    override fun goForward() {}

    override fun reload() {}
}
