package com.garnoto.tile.dialogs

import androidx.fragment.app.FragmentActivity

/**
 * The shop's checkout page in a full-screen web dialog. [source] names the screen that opened it
 * (e.g. "details_shop"). WebDialog starts loading [url] as soon as the dialog is built, so with
 * [shouldPrefetchContent] the page is ready when it opens; without it the page is loaded again
 * when the dialog is shown, so the user sees it fresh.
 */
class ECommerceWebDialog(
    activity: FragmentActivity,
    val url: String?,
    title: String?,
    val source: String?,
    val shouldPrefetchContent: Boolean
) : WebDialog(activity, url, title) {

    override fun show() {
        if (!shouldPrefetchContent && url != null) {
            getWebView().loadUrl(url)
        }
        super.show()
    }
}
