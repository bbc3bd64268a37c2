/*
 * Implementations build and return the Intent used by BLE utilities.
 */
package com.pelsaza.core.ble.utils

import android.content.Intent

interface BleUtilsDelegate {

    fun buildIntent(): Intent
}
