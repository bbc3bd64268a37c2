/*
 * Wraps a delegate GATT callback so that each event it overrides is first written to the Timber
 * debug log and then handed on with the same arguments. Logging always comes before forwarding, so
 * the log line for an event appears before anything the delegate does in response. Characteristic
 * and descriptor events also log their current byte value through BytesUtils.bytesToHex, while
 * connection, MTU, PHY, RSSI, reliable-write and discovery events log only their status codes and
 * numbers.
 */
package com.pelsaza.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import com.garnoto.tile.ble.gatt.TileBleGattCallback
import com.pelsaza.utils.common.BytesUtils
import timber.log.Timber

/**
 * Register this in place of the delegate when connecting; it holds no state of its own beyond the
 * delegate reference.
 */
class LoggingBleGattCallback(private val delegate: TileBleGattCallback) :
        BluetoothGattCallback() {

    override fun onCharacteristicChanged(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?
    ) {
        // A null characteristic and a null value both give the text "null", so logging a missing
        // payload cannot throw before the delegate is reached.
        val value: String = characteristic?.value?.let { BytesUtils.bytesToHex(it) } ?: "null"
        Timber.d("onCharacteristicChanged - uuid=${characteristic?.uuid}, address=${gatt?.device?.address} value=$value")
        // The delegate receives the same characteristic object, so the logged value is the one the
        // delegate will read.
        delegate.onCharacteristicChanged(gatt, characteristic)
    }

    override fun onCharacteristicRead(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?,
            status: Int
    ) {
        val value: String = characteristic?.value?.let { BytesUtils.bytesToHex(it) } ?: "null"
        Timber.d("onCharacteristicRead - uuid=${characteristic?.uuid}, status=$status, address=${gatt?.device?.address} value=$value")
        delegate.onCharacteristicRead(gatt, characteristic, status)
    }

    override fun onCharacteristicWrite(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?,
            status: Int
    ) {
        val value: String = characteristic?.value?.let { BytesUtils.bytesToHex(it) } ?: "null"
        Timber.d("onCharacteristicWrite - uuid=${characteristic?.uuid}, status=$status, address=${gatt?.device?.address} value=$value")
        delegate.onCharacteristicWrite(gatt, characteristic, status)
    }

    /**
     * Nothing is converted here: status and newState are logged as raw integers, exactly as passed
     * on.
     */
    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
        Timber.d("onConnectionStateChange - status=$status, newState=$newState, address=${gatt?.device?.address}")
        delegate.onConnectionStateChange(gatt, status, newState)
    }

    override fun onDescriptorRead(
            gatt: BluetoothGatt?,
            descriptor: BluetoothGattDescriptor?,
            status: Int
    ) {
        // Same null handling as the characteristic callbacks: a missing descriptor or value is
        // logged as "null".
        val value: String = descriptor?.value?.let { BytesUtils.bytesToHex(it) } ?: "null"
        Timber.d("onDescriptorRead - uuid=${descriptor?.uuid}, status=$status, address=${gatt?.device?.address}, value=$value")
        delegate.onDescriptorRead(gatt, descriptor, status)
    }

    override fun onDescriptorWrite(
            gatt: BluetoothGatt?,
            descriptor: BluetoothGattDescriptor?,
            status: Int
    ) {
        val value: String = descriptor?.value?.let { BytesUtils.bytesToHex(it) } ?: "null"
        Timber.d("onDescriptorWrite - uuid=${descriptor?.uuid}, status=$status, address=${gatt?.device?.address}, value=$value")
        (delegate as BluetoothGattCallback).onDescriptorWrite(gatt, descriptor, status)
    }

    /**
     * The logged mtu is the value reported to this callback, before the delegate acts on it.
     */
    override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
        Timber.d("onMtuChanged - mtu=$mtu, status=$status, address=${gatt?.device?.address}")
        delegate.onMtuChanged(gatt, mtu, status)
    }

    /**
     * txPhy and rxPhy are logged as raw integers; onPhyUpdate below uses the same format.
     */
    override fun onPhyRead(gatt: BluetoothGatt?, txPhy: Int, rxPhy: Int, status: Int) {
        Timber.d("onPhyRead - txPhy=$txPhy, rxPhy=$rxPhy, status=$status, address=${gatt?.device?.address}")
        delegate.onPhyRead(gatt, txPhy, rxPhy, status)
    }

    override fun onPhyUpdate(gatt: BluetoothGatt?, txPhy: Int, rxPhy: Int, status: Int) {
        Timber.d("onPhyUpdate - txPhy=$txPhy, rxPhy=$rxPhy, status=$status, address=${gatt?.device?.address}")
        delegate.onPhyUpdate(gatt, txPhy, rxPhy, status)
    }

    override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {
        Timber.d("onReadRemoteRssi - rssi=$rssi, status=$status, address=${gatt?.device?.address}")
        delegate.onReadRemoteRssi(gatt, rssi, status)
    }

    override fun onReliableWriteCompleted(gatt: BluetoothGatt?, status: Int) {
        Timber.d("onReliableWriteCompleted - status=$status, address=${gatt?.device?.address}")
        delegate.onReliableWriteCompleted(gatt, status)
    }

    /**
     * The service list itself is not logged, only the status and device address.
     */
    override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
        Timber.d("onServicesDiscovered - status=$status, address=${gatt?.device?.address}")
        delegate.onServicesDiscovered(gatt, status)
    }

}
