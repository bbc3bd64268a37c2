/*
 * Fans a notification out to all of a HistoryDirector's actors. It queues one
 * HistoryActorNotifyTask per actor on the director's executor rather than calling the actors
 * directly.
 */
package app.locationhistory;

import com.garnoto.tile.locationhistory.view.HistoryActor;
import com.garnoto.tile.locationhistory.view.HistoryDirector;

public final class HistoryDirectorNotifyTask implements Runnable {
    public final int mode;
    public final HistoryDirector director;

    public HistoryDirectorNotifyTask(HistoryDirector director, int mode) {
        this.mode = mode;
        this.director = director;
    }

    @Override
    public final void run() {
        HistoryDirector historyDirector = this.director;
        switch (this.mode) {
            case 0:
                // Actors are told to clear only when a selection exists, meaning selectedIndex is
                // 0 or more. The index is reset to -1 in every case, so a second run finds -1 and
                // queues nothing.
                if (historyDirector.selectedIndex >= 0) {
                    for (HistoryActor historyActor : historyDirector.getActors()) {
                        HistoryActorNotifyTask task = new HistoryActorNotifyTask(historyActor, 0);
                        historyDirector.executor.execute(task);
                    }
                }
                historyDirector.selectedIndex = -1;
                return;
            default:
                // Other modes queue a refresh (task mode 2) for every actor, with no condition.
                for (HistoryActor historyActor : historyDirector.getActors()) {
                    HistoryActorNotifyTask task = new HistoryActorNotifyTask(historyActor, 2);
                    historyDirector.executor.execute(task);
                }
                return;
        }
    }
}
