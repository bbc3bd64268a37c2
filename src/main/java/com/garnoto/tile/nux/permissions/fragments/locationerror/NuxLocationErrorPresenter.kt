/*
 * Exposes the permissions navigator to the location error fragment's click handler.
 */
package com.garnoto.tile.nux.permissions.fragments.locationerror

import com.garnoto.tile.nux.permissions.NuxPermissionsNavigator
import com.pelsaza.mvx.BaseLifecyclePresenter

class NuxLocationErrorPresenter(val navigator: NuxPermissionsNavigator) : BaseLifecyclePresenter<Any>()
