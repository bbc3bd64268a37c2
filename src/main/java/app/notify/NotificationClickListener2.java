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
        int mode = this.mode;
        String tileId = this.tileId;
        NotificationCenterDelegate delegate = this.delegate;
        // Mode 0 sends status 1 and every other mode sends status 2, always for the stored tile
        // id.
        switch (mode) {
            case 0:
                delegate.setNotificationState(1, tileId);
                return;
            default:
                delegate.setNotificationState(2, tileId);
                return;
        }
    }
}
