/*
 * Runnable that passes one cluster and two flags to a HistoryActor's showCluster, so the call can
 * run on an executor.
 */
package app.locationhistory;

import com.garnoto.tile.locationhistory.clustering.ClusterV1;
import com.garnoto.tile.locationhistory.view.HistoryActor;

public final class ClusterUpdateTask implements Runnable {
    public final ClusterV1 cluster;
    public final boolean enabled;
    public final boolean forced;
    public final HistoryActor actor;

    public ClusterUpdateTask(HistoryActor actor, ClusterV1 cluster, boolean enabled, boolean forced) {
        this.actor = actor;
        this.cluster = cluster;
        this.enabled = enabled;
        this.forced = forced;
    }

    @Override
    public final void run() {
        HistoryActor historyActor = this.actor;
        // A null actor makes the task a no-op instead of throwing NullPointerException.
        if (historyActor != null) {
            historyActor.showCluster(this.cluster, this.enabled, this.forced);
        }
    }
}
