package com.pelsaza.antitheft.utils

/**
 * [AntiTheftWebLauncher] defines a contract for handling web launches related to anti-theft
 */
interface AntiTheftWebLauncher {
    /**
     * open the Terms of Service page.
     */
    fun openTermsOfService()

    /**
     * Opens the help page; unlike openWebPage, it takes no key.
     */
    fun openHelpPage()

    /**
     * open a web page identified by the given key
     */
    fun openWebPage(pageUrl: String)
}
