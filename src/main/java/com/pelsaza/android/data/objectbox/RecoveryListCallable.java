/*
 * Puts a bulk put or bulk update of recovery records on an ObjectBoxBatteryRecoveryDb behind a
 * Callable. The (list, db) constructor sets taskId 0, which runs putBulkRecoveryData. The (db,
 * list) constructor sets 1, which runs updateBulkRecoveryData.
 */
package com.pelsaza.android.data.objectbox;

import java.util.List;
import java.util.concurrent.Callable;

public final class RecoveryListCallable implements Callable {

    public final int taskId;
    public final ObjectBoxBatteryRecoveryDb recoveryDb;
    public final List records;

    public RecoveryListCallable(ObjectBoxBatteryRecoveryDb recoveryDb, List records) {
        this.taskId = 1;
        this.recoveryDb = recoveryDb;
        this.records = records;
    }

    public RecoveryListCallable(List records, ObjectBoxBatteryRecoveryDb recoveryDb) {
        this.taskId = 0;
        this.records = records;
        this.recoveryDb = recoveryDb;
    }

    // The constructor's argument order decides which operation runs
    @Override
    public final Object call() {
        switch (taskId) {
            case 0:
                return ObjectBoxBatteryRecoveryDb.putBulkRecoveryData(recoveryDb, records);
            // taskId can only be 0 or 1, so the default branch is always the update path.
            default:
                return ObjectBoxBatteryRecoveryDb.updateBulkRecoveryData(recoveryDb, records);
        }
    }
}
