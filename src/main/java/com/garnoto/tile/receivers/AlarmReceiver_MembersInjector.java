/*
 * Fills the two dependency fields of an AlarmReceiver using Dagger's MembersInjector contract.
 * create builds an injector around two providers. injectMembers asks each provider for a value
 * once and hands it to a static setter, which assigns the receiver's field directly.
 */
package com.garnoto.tile.receivers;

import javax.inject.Provider;
import com.garnoto.tile.leftbehind.common.LeftBehindSetupNotifier;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import dagger.MembersInjector;

public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
    private final Provider<LeftBehindSetupNotifier> leftBehindSetupNotifierProvider;
    private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

    public AlarmReceiver_MembersInjector(Provider<LeftBehindSetupNotifier> leftBehindSetupNotifierProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider) {
        this.leftBehindSetupNotifierProvider = leftBehindSetupNotifierProvider;
        this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    }

    public static MembersInjector<AlarmReceiver> create(Provider<LeftBehindSetupNotifier> leftBehindSetupNotifierProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider) {
        return new AlarmReceiver_MembersInjector(leftBehindSetupNotifierProvider, tileEventAnalyticsDelegateProvider);
    }

    /**
     * Sets the notifier before the analytics delegate, so if the first provider throws, the second
     * field stays unset. Values are stored without any null check.
     */
    @Override
    public void injectMembers(AlarmReceiver instance) {
        injectLeftBehindSetupNotifier(instance, leftBehindSetupNotifierProvider.get());
        injectTileEventAnalyticsDelegate(instance, tileEventAnalyticsDelegateProvider.get());
    }

    /**
     * Static, so code holding an AlarmReceiver can set this one field without building an
     * injector. The target field must be visible within this package for the assignment to
     * compile.
     */
    public static void injectLeftBehindSetupNotifier(AlarmReceiver instance, LeftBehindSetupNotifier leftBehindSetupNotifier) {
        instance.leftBehindSetupNotifier = leftBehindSetupNotifier;
    }

    public static void injectTileEventAnalyticsDelegate(AlarmReceiver instance, TileEventAnalyticsDelegate tileEventAnalyticsDelegate) {
        instance.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
    }
}
