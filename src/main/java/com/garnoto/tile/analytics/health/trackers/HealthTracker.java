/*
 * Base for health trackers: each holds a shared HealthPersistor and turns its stored counters into
 * a Bundle through buildBundle.
 */
package com.garnoto.tile.analytics.health.trackers;

import android.os.Bundle;

import com.garnoto.tile.analytics.health.HealthPersistor;

public abstract class HealthTracker {
    protected final HealthPersistor persistor;

    public HealthTracker(HealthPersistor persistor) {
        this.persistor = persistor;
    }

    public abstract Bundle buildBundle();

}
