/*
 * Wraps a change to a list of battery recovery records as a Callable. The db, records, State,
 * Event and timestamp are captured up front and handed unchanged to ObjectBoxBatteryRecoveryDb
 * when call() runs.
 */
package com.pelsaza.android.data.objectbox;

import com.pelsaza.android.data.table.BatteryRecoveryData;

import java.util.List;
import java.util.concurrent.Callable;

public final class SaveRecoveriesCallable implements Callable {

    public final int taskId;
    public final ObjectBoxBatteryRecoveryDb recoveryDb;
    public final List records;
    public final BatteryRecoveryData.State state;
    public final BatteryRecoveryData.Event event;
    public final long timestamp;

    /**
     * taskId is the last argument: 0 means put, and any other value means update.
     */
    public SaveRecoveriesCallable(ObjectBoxBatteryRecoveryDb recoveryDb,
                           List records,
                           BatteryRecoveryData.State state,
                           BatteryRecoveryData.Event event,
                           long timestamp,
                           int taskId)
    {
        this.taskId = taskId;
        this.recoveryDb = recoveryDb;
        this.records = records;
        this.state = state;
        this.event = event;
        this.timestamp = timestamp;
    }

    // taskId selects which database operation this callable runs
    @Override
    public final Object call() {
        switch (taskId) {
            case 0:
                return ObjectBoxBatteryRecoveryDb.putBulkRecoveryDataState(recoveryDb, records, state, event, timestamp);
            // Any nonzero taskId, including negative values, takes the update path.
            default:
                return ObjectBoxBatteryRecoveryDb.updateBulkRecoveryDataState(recoveryDb, records, state, event, timestamp);
        }
    }
}
