/*
 * Shared BLE status: an activation flag with a change stream, and GATT callbacks keyed by Tile
 * address. setBleActive in BleControlManager writes the flag and the subject. copyCallbacks hands
 * out snapshots for iteration, and addCallback prunes closed connections whenever a callback is
 * registered.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.ble.gatt.BaseBleGattCallback;
import com.garnoto.tile.ble.gatt.TileBleActivateGattCallback;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BleControlStatusManager {

    public final AtomicBoolean activated = new AtomicBoolean();
    /**
     * Emits each value that setBleActive sets, but gives new subscribers no earlier values, which
     * is why observeScanningForActivation prepends the flag.
     */
    public final PublishSubject<Boolean> statusSubject = PublishSubject.create();
    public TileBleActivateGattCallback activateGattCallback;

    public final Object lock = new Object();
    public final Map<String, BaseBleGattCallback> gattCallbacks;

    public BleControlStatusManager() {
        gattCallbacks = Collections.synchronizedMap(new HashMap<>());
    }

    public final BaseBleGattCallback findCallbackByAddress(String address) {
        for (BaseBleGattCallback callback : copyCallbacks()) {
            // address must not be null, since equals is called on it, and no match returns null.
            // The scan covers a snapshot, so a callback added meanwhile may be missed.
            if (address.equals(callback.macAddress)) {
                return callback;
            }
        }
        return null;
    }

    public final ArrayList<BaseBleGattCallback> copyCallbacks() {
        synchronized (lock) {
            return new ArrayList<>(gattCallbacks.values());
        }
    }

    /**
     * Whether BLE is in activation mode (scanning for a Tile to activate): the current value on
     * subscribe, then each change setBleActive makes.
     */
    public final Observable<Boolean> observeScanningForActivation() {
        // defer reads activated for each subscription and startWith emits it first.
        // distinctUntilChanged drops repeats, so setBleActive(true) right after a true start emits
        // nothing new.
        return Observable.defer(() -> statusSubject.startWith(activated.get())).distinctUntilChanged();
    }

    public final TileBleActivateGattCallback getActivateCallback() {
        synchronized (lock) {
            return activateGattCallback;
        }
    }

    public final void addCallback(String address, BaseBleGattCallback callback) {
        synchronized (lock) {
            // Drop callbacks whose GATT connection is already closed.
            HashSet<String> removables = new HashSet<>();
            // copyCallbacks takes lock again; Java monitors are reentrant, so this does not
            // deadlock.
            for (BaseBleGattCallback backgroundCallback : copyCallbacks()) {
                if (backgroundCallback.getGattMode()
                        == BaseBleGattCallback.BleGattMode.GATT_CLOSED) {
                    removables.add(backgroundCallback.macAddress);
                }
            }

            for (String removableAddress : removables) {
                synchronized (lock) {
                    gattCallbacks.remove(removableAddress);
                }
            }

            // Replaces any callback already stored at this address.
            gattCallbacks.put(address, callback);
        }
    }

}
