package refresh;

import android.bluetooth.BluetoothGatt;

import java.lang.reflect.Method;

import timber.log.Timber;

/**
 * A GATT refresh posted on the BLE handler: run() clears the link's cached services through
 * BluetoothGatt's hidden refresh(). BleThreadDelegate.postCallback removes a pending one.
 */
public class RefreshTask implements Runnable {

    public final BluetoothGatt gatt;

    public RefreshTask(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    @Override
    public void run() {
        if (gatt == null) {
            return;
        }
        try {
            Method refresh = gatt.getClass().getMethod("refresh");
            Object result = refresh.invoke(gatt);
            Timber.d("[mac=" + gatt.getDevice().getAddress() + "] gatt refresh result=" + result);
        } catch (Exception e) {
            Timber.w("gatt refresh failed: " + e);
        }
    }
}
