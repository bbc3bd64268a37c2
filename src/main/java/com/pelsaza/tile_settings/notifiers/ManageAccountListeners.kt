/*
 * Observable collection of ManageAccountListener callbacks for account-management requests.
 */
package com.pelsaza.tile_settings.notifiers

import com.pelsaza.utils.common.BaseObservableListeners

class ManageAccountListeners : BaseObservableListeners<ManageAccountListener>()
