/*
 * Wraps an ObjectBoxNotificationContentDataDb maintenance call in a Runnable: type 0 runs
 * removeAllRecords, and any other type runs cleanUpRecords, each on the database passed to the
 * constructor.
 */
package com.pelsaza.android.data.objectbox.db;

public final class NotificationContentDataRunnable implements Runnable {
    public final int type;
    public final ObjectBoxNotificationContentDataDb db;

    public NotificationContentDataRunnable(ObjectBoxNotificationContentDataDb db, int type) {
        this.type = type;
        this.db = db;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ObjectBoxNotificationContentDataDb.removeAllRecords(this.db);
                return;
            default:
                ObjectBoxNotificationContentDataDb.cleanUpRecords(this.db);
                return;
        }
    }
}
