/*
 * Supplies LeftBehindSetupNotifier instances. Seven providers are captured at construction, and
 * each get() resolves all of them, in declaration order, into a freshly built notifier.
 */
package com.garnoto.tile.leftbehind.common;

import com.garnoto.tile.userappdata.data.LeftHomeWithoutXAppData;
import com.garnoto.tile.userappdata.data.SeparationAlertsAppData;
import com.pelsaza.android.data.db.TileDb;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class LeftBehindSetupNotifier_Factory implements Provider {

    public final Provider<LeftBehindEligibleTileProvider> leftBehindEligibleTileProvider;
    public final Provider<LeftBehindAlerter> leftBehindAlerter;
    public final Provider<LeftHomeWithoutXAppData> leftHomeWithoutXAppData;
    public final Provider<SeparationAlertsAppData> separationAlertsAppData;
    public final Provider<LeftBehindNotificationHelper> leftBehindNotificationHelper;
    /**
     * The Executor is whatever this provider returns on each call; the factory adds no thread or
     * pool policy of its own.
     */
    public final Provider<Executor> executor;
    public final Provider<TileDb> tileDb;

    /**
     * Only assignments happen here, so building the factory has no side effects and touches none
     * of its dependencies.
     */
    public LeftBehindSetupNotifier_Factory(
            Provider<LeftBehindEligibleTileProvider> leftBehindEligibleTileProvider,
            Provider<LeftBehindAlerter> leftBehindAlerter,
            Provider<LeftHomeWithoutXAppData> leftHomeWithoutXAppData,
            Provider<SeparationAlertsAppData> separationAlertsAppData,
            Provider<LeftBehindNotificationHelper> leftBehindNotificationHelper,
            Provider<Executor> executor,
            Provider<TileDb> tileDb
    ) {
        this.leftBehindEligibleTileProvider = leftBehindEligibleTileProvider;
        this.leftBehindAlerter = leftBehindAlerter;
        this.leftHomeWithoutXAppData = leftHomeWithoutXAppData;
        this.separationAlertsAppData = separationAlertsAppData;
        this.leftBehindNotificationHelper = leftBehindNotificationHelper;
        this.executor = executor;
        this.tileDb = tileDb;
    }

    @Override
    public Object get() {
        // Every get() makes a new notifier. The app data, database and executor it receives are as
        // shared or as fresh as their providers make them; for example, every notifier gets the
        // same TileDb if that provider returns a single instance.
        return new LeftBehindSetupNotifier(
                leftBehindEligibleTileProvider.get(),
                leftBehindAlerter.get(),
                leftHomeWithoutXAppData.get(),
                separationAlertsAppData.get(),
                leftBehindNotificationHelper.get(),
                executor.get(),
                tileDb.get()
        );
    }
}
