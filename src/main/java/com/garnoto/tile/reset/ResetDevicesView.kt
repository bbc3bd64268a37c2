package com.garnoto.tile.reset

import com.garnoto.tile.presenters.BaseMvpView

/**
 * The list of the members of a group whose device can be reset.
 */
interface ResetDevicesView : BaseMvpView {
    fun showDevices(devices: List<DeviceItem>)
}
