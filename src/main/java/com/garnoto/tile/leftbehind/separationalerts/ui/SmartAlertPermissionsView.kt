/*
 * Receives the permissions presenter's items: cleared, refilled one by one, then shown or hidden.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui

import com.garnoto.tile.presenters.BaseMvpView

interface SmartAlertPermissionsView : BaseMvpView {
    fun addItem(item: SmartAlertPermissionItem)
    fun clearItems()
    fun setVisibility(visibility: Int)
}
