/*
 * Supplies the version string that TileWebUrlProvider adds as app_version.
 */
package com.pelsaza.core.web

interface AppVersionProvider {
    fun getAppVersion(): String
}
