package com.pelsaza.android.data.sharedprefs

/**
 * The session cookie store lives in com.pelsaza.android.network; this name joins the callers that
 * import it from the shared preferences package.
 */
typealias CookieDelegate = com.pelsaza.android.network.CookieDelegate
