/*
 * Wraps an ObjectBoxNotificationIconDb maintenance call in a Runnable: type 0 runs
 * cleanUpDatabaseInTx, and any other type runs clearInTx on the database passed to the
 * constructor.
 */
package com.pelsaza.android.data.objectbox.db;

public final class NotificationIconRunnable implements Runnable {
    public final int type;
    public final ObjectBoxNotificationIconDb db;

    public NotificationIconRunnable(ObjectBoxNotificationIconDb db, int type) {
        this.type = type;
        this.db = db;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ObjectBoxNotificationIconDb.cleanUpDatabaseInTx(this.db);
                return;
            default:
                ObjectBoxNotificationIconDb.clearInTx(this.db);
                return;
        }
    }
}
