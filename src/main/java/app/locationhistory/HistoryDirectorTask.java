/*
 * Runnable that works on a HistoryDirector's state for one actor. It either registers the actor
 * and brings it up to date, or pushes the director's current view state to it.
 */
package app.locationhistory;

import com.garnoto.tile.locationhistory.clustering.ClusterV1;
import com.garnoto.tile.locationhistory.view.HistoryActor;
import com.garnoto.tile.locationhistory.view.HistoryDirector;

import java.util.ArrayList;
import java.util.Collections;

public final class HistoryDirectorTask implements Runnable {
    public final int mode;
    public final HistoryActor actor;
    public final HistoryDirector director;

    public HistoryDirectorTask(HistoryDirector director, HistoryActor actor, int mode) {
        this.mode = mode;
        this.director = director;
        this.actor = actor;
    }

    @Override
    public final void run() {
        HistoryActor historyActor = this.actor;
        HistoryDirector historyDirector = this.director;
        switch (this.mode) {
            case 0:
                // Registration adds the actor first and then gives it an unmodifiable copy of
                // clusters. Later changes to the director's list therefore do not show through the
                // actor's list.
                historyDirector.actors.add(historyActor);
                historyActor.setClusters(Collections.unmodifiableList(new ArrayList(historyDirector.clusters)));
                int selectedIndex = historyDirector.selectedIndex;
                // The bounds check guards against a cleared or stale index. With three clusters,
                // an index of -1 or 3 skips the call, while index 1 sends cluster 1 to this actor
                // alone through a singleton set.
                if (selectedIndex >= 0 && selectedIndex < historyDirector.clusters.size()) {
                    historyDirector.notifyClusterSelected((ClusterV1) historyDirector.clusters.get(historyDirector.selectedIndex), Collections.singleton(historyActor));
                    return;
                }
                return;
            default:
                historyActor.updateViewState(historyDirector.viewState);
                return;
        }
    }
}
