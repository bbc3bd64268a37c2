/*
 * Declares a single start entry point for a database browser.
 */
package com.pelsaza.android.data.objectbox

interface DbBrowser {
    fun start()
}
