package com.garnoto.tile.di.modules

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import java.security.SecureRandom

object BaseTileModule {
    @JvmStatic
    fun provideBluetoothAdapter(context: Context): BluetoothAdapter? {
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        return bluetoothManager?.adapter
    }

    @JvmStatic
    fun secureRandomLong(): Long {
        return SecureRandom().nextLong()
    }
}
