/*
 * Broadcasts one data-change type to each registered listener, iterating the base class's snapshot
 * so registration changes made during dispatch don't disturb the loop.
 */
package com.garnoto.tile.car;

import com.garnoto.tile.common.BaseObservableListeners;
import com.garnoto.tile.listeners.CarSmartUpdateListener;

public class CarSmartUpdateListeners extends BaseObservableListeners<CarSmartUpdateListener> {

    public void dispatchDataChange(CarSmartUpdateListener.DataChangeType dataChangeType) {
        for (CarSmartUpdateListener listener : getIterable()) {
            listener.onDataChanged(dataChangeType);
        }
    }

}
