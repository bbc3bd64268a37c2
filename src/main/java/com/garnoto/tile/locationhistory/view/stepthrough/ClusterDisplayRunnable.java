/*
 * Shows one location-history cluster in the step-through view when run. It starts an address
 * lookup for the cluster's coordinates and builds a date and time label from the cluster's start
 * and end times. It then pushes that label, plus the active or inactive and first or later states,
 * to the presenter's view. View updates are skipped when the presenter has no view attached.
 */
package com.garnoto.tile.locationhistory.view.stepthrough;

import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.locationhistory.clustering.ClusterV1;
import com.garnoto.tile.presenters.BaseMvpView;
import com.garnoto.tile.utils.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ClusterDisplayRunnable implements Runnable {
    public final boolean isActive;
    public final boolean isFirst;
    public final ClusterV1 cluster;
    public final StepThroughPresenter.StepThroughHistoryActor actor;

    public ClusterDisplayRunnable(StepThroughPresenter.StepThroughHistoryActor actor, ClusterV1 cluster, boolean isActive, boolean isFirst) {
        this.actor = actor;
        this.cluster = cluster;
        this.isActive = isActive;
        this.isFirst = isFirst;
    }

    @Override
    public final void run() {
        StepThroughPresenter presenter = actor.presenter;
        GeocoderDelegate geocoderDelegate = presenter.geocoderDelegate;
        // The address request is issued before any view check, so it runs even while the view is
        // detached; the callback is built with the presenter and the cluster.
        geocoderDelegate.requestAddress(cluster.latitude, cluster.longitude, new StepThroughPresenter$1(presenter, cluster));

        long startTime = cluster.getStartTime();
        long endTime = cluster.getEndTime();
        // Example: a cluster starting and ending at the same instant on 3 March gives "March 03, "
        // plus the formatted start time; the month name follows the device's default locale.
        String dateAndTimeDisplay = new SimpleDateFormat("MMMM dd", Locale.getDefault()).format(new Date(startTime)) + ", " + DateFormatter.formatTime(startTime);
        // Only a cluster whose end differs from its start gets the " ... " suffix with the end
        // time.
        if (startTime != endTime) {
            dateAndTimeDisplay += " ... " + DateFormatter.formatTime(endTime);
        }
        BaseMvpView view = presenter.view;
        if (view != null) {
            ((StepThroughMvp$View) view).showDateTime(dateAndTimeDisplay);
        }

        BaseMvpView baseMvpView = presenter.view;
        if (baseMvpView != null) {
            if (isActive) {
                ((StepThroughMvp$View) baseMvpView).showActiveState();
            } else {
                ((StepThroughMvp$View) baseMvpView).showInactiveState();
            }

            if (isFirst) {
                presenter.view.showFirstState();
            } else {
                presenter.view.showLaterState();
            }
        }
    }
}
