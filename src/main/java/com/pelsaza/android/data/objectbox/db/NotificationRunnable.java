/*
 * Wraps an ObjectBoxNotificationDb maintenance call in a Runnable: type 0 runs removeAllRecords,
 * and any other type runs cleanUpRecords on the database given at construction.
 */
package com.pelsaza.android.data.objectbox.db;

public final class NotificationRunnable implements Runnable {
    public final int type;
    public final ObjectBoxNotificationDb db;

    public NotificationRunnable(ObjectBoxNotificationDb db, int type) {
        this.type = type;
        this.db = db;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ObjectBoxNotificationDb.removeAllRecords(this.db);
                return;
            default:
                ObjectBoxNotificationDb.cleanUpRecords(this.db);
                return;
        }
    }
}
