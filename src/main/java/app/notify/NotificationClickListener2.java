/*
 * Click listener that reports a notification state for one tile to the notification delegate, with
 * the state code chosen by the mode fixed at construction.
 */
package app.notify;

import android.view.View;

import com.garnoto.tile.responsibilities.NotificationCenterDelegate;

public final class NotificationClickListener2 implements View.OnClickListener {
    public final int mode;
    public final NotificationCenterDelegate delegate;
    public final String tileId;

    public NotificationClickListener2(NotificationCenterDelegate delegate, String tileId, int mode) {
        this.mode = mode;
        this.delegate = delegate;
        this.tileId = tileId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Mode 0 sends state code 1.
                this.delegate.setNotificationState(1, this.tileId);
                return;
            // Every nonzero mode sends state code 2, so only 0 and non-0 are distinguished.
            default:
                this.delegate.setNotificationState(2, this.tileId);
                return;
        }
    }
}
