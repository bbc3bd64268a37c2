/*
 * Runnable that HistoryDirectorNotifyTask sends to one HistoryActor, telling it to drop its
 * selection or to refresh.
 */
package app.locationhistory;

import com.garnoto.tile.locationhistory.view.HistoryActor;

public final class HistoryActorNotifyTask implements Runnable {
    public final int mode;
    public final HistoryActor actor;

    public HistoryActorNotifyTask(HistoryActor actor, int mode) {
        this.mode = mode;
        this.actor = actor;
    }

    @Override
    public final void run() {
        // Modes 0 and 1 both call clearSelection, and any other mode calls refresh. The director
        // queues mode 0 for clearing and mode 2 for refresh, and every branch skips a null actor.
        switch (this.mode) {
            case 0:
                if (this.actor != null) {
                    this.actor.clearSelection();
                    return;
                }
                return;
            case 1:
                if (this.actor != null) {
                    this.actor.clearSelection();
                    return;
                }
                return;
            default:
                if (this.actor != null) {
                    this.actor.refresh();
                    return;
                }
                return;
        }
    }
}
