/*
 * Wraps one of three ranged operations, each taking an offset and a limit, as a Callable. The
 * taskId fixed at construction chooses whether call() updates or clears expired recovery data, or
 * passes the range to Query.f.
 */
package com.pelsaza.android.data.objectbox;

import io.objectbox.query.Query;

import java.util.concurrent.Callable;

public final class QueryRangeCallable implements Callable {

    public final int taskId;
    public final Object target;
    public final long offset;
    public final long limit;

    public QueryRangeCallable(Object target, long offset, long limit, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.offset = offset;
        this.limit = limit;
    }

    // taskId selects the operation; the target is either the recovery db or a query
    @Override
    public final Object call() {
        switch (taskId) {
            case 0:
                return ObjectBoxBatteryRecoveryDb.updateExpiredRecoveryData((ObjectBoxBatteryRecoveryDb) target, offset, limit);
            case 1:
                return ObjectBoxBatteryRecoveryDb.clearExpiredRecoveryData((ObjectBoxBatteryRecoveryDb) target, offset, limit);
            default:
                // Any taskId other than 0 or 1 lands here. The target must then be a Query, or the
                // cast throws ClassCastException.
                return Query.f((Query) target, offset, limit);
        }
    }
}
