/*
 * Runnable that asks one HistoryActor to select or highlight the cluster with the stored id.
 */
package app.locationhistory;

import com.garnoto.tile.locationhistory.view.HistoryActor;

public final class HistoryActorTask implements Runnable {
    public final int mode;
    public final HistoryActor actor;
    public final long clusterId;

    public HistoryActorTask(HistoryActor actor, long clusterId, int mode) {
        this.mode = mode;
        this.actor = actor;
        this.clusterId = clusterId;
    }

    @Override
    public final void run() {
        HistoryActor historyActor = this.actor;
        // Mode 0 selects and any other mode highlights; for example, mode 1 with id 42 calls
        // highlightCluster(42). A null actor is skipped, and the id is fixed when the task is
        // built.
        switch (this.mode) {
            case 0:
                if (historyActor != null) {
                    historyActor.selectCluster(this.clusterId);
                    return;
                }
                return;
            default:
                if (historyActor != null) {
                    historyActor.highlightCluster(this.clusterId);
                    return;
                }
                return;
        }
    }
}
