package app.locationhistory;

import com.garnoto.tile.locationhistory.view.HistoryActor;

/**
 * Modes 0 and 1 clear the actor's selection and any other mode refreshes it. The director queues 0
 * to clear and 2 to refresh.
 */
public final class HistoryActorNotifyTask implements Runnable {
    public final int mode;
    public final HistoryActor actor;

    public HistoryActorNotifyTask(HistoryActor historyActor, int i) {
        this.mode = i;
        this.actor = historyActor;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                HistoryActor historyActor = this.actor;
                // A null actor makes every mode a no-op.
                if (historyActor != null) {
                    historyActor.clearSelection();
                    return;
                }
                return;
            case 1:
                HistoryActor historyActor2 = this.actor;
                if (historyActor2 != null) {
                    historyActor2.clearSelection();
                    return;
                }
                return;
            default:
                HistoryActor historyActor3 = this.actor;
                if (historyActor3 != null) {
                    historyActor3.refresh();
                    return;
                }
                return;
        }
    }
}
