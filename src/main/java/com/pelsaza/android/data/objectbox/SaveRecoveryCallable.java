/*
 * Single-battery counterpart of the list-based recovery callables. It captures a battery id
 * together with a State, an Event and a timestamp, and on call() passes them to
 * ObjectBoxBatteryRecoveryDb.
 */
package com.pelsaza.android.data.objectbox;

import com.pelsaza.android.data.table.BatteryRecoveryData;

import java.util.concurrent.Callable;

public final class SaveRecoveryCallable implements Callable {

    public final int taskId;
    public final ObjectBoxBatteryRecoveryDb recoveryDb;
    public final String batteryId;
    public final BatteryRecoveryData.State state;
    public final BatteryRecoveryData.Event event;
    public final long timestamp;

    /**
     * taskId 0 selects putRecoveryData, and every other value selects updateRecoveryData. All
     * fields are final, so one instance repeats the same operation with the same values each time
     * call() is invoked.
     */
    public SaveRecoveryCallable(ObjectBoxBatteryRecoveryDb recoveryDb, String batteryId,
                         BatteryRecoveryData.State state, BatteryRecoveryData.Event event,
                                long timestamp, int taskId) 
    {
        this.taskId = taskId;
        this.recoveryDb = recoveryDb;
        this.batteryId = batteryId;
        this.state = state;
        this.event = event;
        this.timestamp = timestamp;
    }

    // taskId selects which database operation this callable runs
    @Override
    public final Object call() {
        switch (taskId) {
            case 0:
                return ObjectBoxBatteryRecoveryDb.putRecoveryData(recoveryDb, batteryId, state, event, timestamp);
            default:
                return ObjectBoxBatteryRecoveryDb.updateRecoveryData(recoveryDb, batteryId, state, event, timestamp);
        }
    }
}
