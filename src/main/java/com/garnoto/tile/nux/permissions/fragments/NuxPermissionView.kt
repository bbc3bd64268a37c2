/*
 * View contract for permission screens that can offer a skip confirmation dialog.
 */
package com.garnoto.tile.nux.permissions.fragments

interface NuxPermissionView {

    fun showSkipDialog()
}
