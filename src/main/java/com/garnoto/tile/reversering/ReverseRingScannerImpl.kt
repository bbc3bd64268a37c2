/*
 * Concrete reverse ring scanner. All scanning behaviour comes from BaseScanner, which receives the
 * context, adapter helper and scan window counter. This class only adds targetSdkHelper.
 */
package com.garnoto.tile.reversering

import android.annotation.SuppressLint
import android.content.Context
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.pelsaza.android.ble.scan.utils.ScanWindowCounter
import com.pelsaza.core.ble.utils.BluetoothAdapterHelper

@SuppressLint("MissingPermission")
class ReverseRingScannerImpl(
    context: Context,
    adapterWrapper: BluetoothAdapterHelper,
    scanWindowCounter: ScanWindowCounter,
    val targetSdkHelper: AppTargetSdkHelper,
) : BaseScanner(context, adapterWrapper, scanWindowCounter) {

}
