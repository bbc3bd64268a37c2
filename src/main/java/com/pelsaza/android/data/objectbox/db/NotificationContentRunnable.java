/*
 * Wraps an ObjectBoxNotificationContentDb maintenance call in a Runnable: type 0 runs
 * removeAllRecords, and any other type runs cleanUpRecords, each on the database passed to the
 * constructor.
 */
package com.pelsaza.android.data.objectbox.db;

public final class NotificationContentRunnable implements Runnable {
    public final int type;
    public final ObjectBoxNotificationContentDb db;

    public NotificationContentRunnable(ObjectBoxNotificationContentDb db, int type) {
        this.type = type;
        this.db = db;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ObjectBoxNotificationContentDb.removeAllRecords(this.db);
                return;
            default:
                ObjectBoxNotificationContentDb.cleanUpRecords(this.db);
                return;
        }
    }
}
