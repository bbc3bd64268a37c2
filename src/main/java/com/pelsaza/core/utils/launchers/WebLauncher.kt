/*
 * Browser-style navigation contract: load a URL, step back or forward through history, and reload.
 */
package com.pelsaza.core.utils.launchers

interface WebLauncher {
    fun loadUrl(url: String)
    fun goBack()
    fun goForward()
    fun reload()
}
