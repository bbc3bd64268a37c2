package app.locationhistory;

import com.garnoto.tile.locationhistory.view.HistoryActor;

/**
 * Mode 0 selects the cluster with clusterId on the actor. Any other mode highlights it instead.
 */
public final class HistoryActorTask implements Runnable {
    public final int mode;
    public final HistoryActor actor;
    public final long clusterId;

    public HistoryActorTask(HistoryActor historyActor, long j, int i) {
        this.mode = i;
        this.actor = historyActor;
        this.clusterId = j;
    }

    @Override
    public final void run() {
        int i = this.mode;
        long j = this.clusterId;
        HistoryActor historyActor = this.actor;
        switch (i) {
            case 0:
                // A null actor turns either mode into a no-op rather than throwing.
                if (historyActor != null) {
                    historyActor.selectCluster(j);
                    return;
                }
                return;
            default:
                if (historyActor != null) {
                    historyActor.highlightCluster(j);
                    return;
                }
                return;
        }
    }
}
