/*
 * Wraps an ObjectBoxNotificationButtonDb maintenance call in a Runnable: type 0 runs
 * cleanUpButtons, and any other type runs clearButtons on the database given at construction.
 */
package com.pelsaza.android.data.objectbox.db;

public final class NotificationButtonRunnable implements Runnable {
    public final int type;
    public final ObjectBoxNotificationButtonDb db;

    public NotificationButtonRunnable(ObjectBoxNotificationButtonDb db, int type) {
        this.type = type;
        this.db = db;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ObjectBoxNotificationButtonDb.cleanUpButtons(this.db);
                return;
            default:
                ObjectBoxNotificationButtonDb.clearButtons(this.db);
                return;
        }
    }
}
