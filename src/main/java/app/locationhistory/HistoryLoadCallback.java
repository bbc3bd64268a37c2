/*
 * Reports how long a location-history load took once it ends. run handles success and accept
 * handles an error, and each logs clock.now() minus startTime through the presenter's
 * historyLogger.
 */
package app.locationhistory;

import com.garnoto.tile.locationhistory.view.HistoryPresenterV1;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class HistoryLoadCallback implements Action, Consumer {
    public final HistoryPresenterV1 presenter;
    public final long startTime;

    public HistoryLoadCallback(HistoryPresenterV1 historyPresenterV1, long j) {
        this.presenter = historyPresenterV1;
        this.startTime = j;
    }

    @Override
    public void accept(Object obj) {
        // The cast makes a non-Throwable argument throw ClassCastException. For example, a
        // startTime of 1000 and a now of 1450 log 450, in the clock's units.
        Throwable th = (Throwable) obj;
        HistoryPresenterV1 historyPresenterV1 = this.presenter;
        historyPresenterV1.historyLogger.failedToLoadLocationHistory(historyPresenterV1.clock.now() - this.startTime);
    }

    @Override
    public void run() {
        HistoryPresenterV1 historyPresenterV1 = this.presenter;
        historyPresenterV1.historyLogger.successfullyLoadedLocationHistory(historyPresenterV1.clock.now() - this.startTime);
    }
}
