/*
 * Dagger factory that constructs a new LeftHomeWithoutXAlerter from six providers, passing their
 * values in the order the constructor declares.
 */
package com.garnoto.tile.lefthomewithoutx;

import android.app.AlarmManager;
import android.content.Context;

import com.garnoto.tile.responsibilities.DateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeftHomeWithoutXAlerter_Factory implements Factory<LeftHomeWithoutXAlerter> {
    /**
     * There is one provider per constructor argument, and each is read once per alerter created.
     */
    private final Provider<Context> contextProvider;

    private final Provider<AlarmManager> alarmManagerProvider;

    private final Provider<LeftHomeWithoutXFeatureManager> featureManagerProvider;

    /**
     * This field holds a Provider of DateProvider, which createAlerter unwraps with get.
     */
    private final Provider<DateProvider> dateProvider;

    private final Provider<LeftHomeWithoutXNotificationHelper> notificationHelperProvider;

    private final Provider<LeftHomeWithoutXLogger> loggerProvider;

    public LeftHomeWithoutXAlerter_Factory(Provider<Context> contextProvider,
                                           Provider<AlarmManager> alarmManagerProvider,
                                           Provider<LeftHomeWithoutXFeatureManager> featureManagerProvider,
                                           Provider<DateProvider> dateProvider,
                                           Provider<LeftHomeWithoutXNotificationHelper> notificationHelperProvider,
                                           Provider<LeftHomeWithoutXLogger> loggerProvider) {
        this.contextProvider = contextProvider;
        this.alarmManagerProvider = alarmManagerProvider;
        this.featureManagerProvider = featureManagerProvider;
        this.dateProvider = dateProvider;
        this.notificationHelperProvider = notificationHelperProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public LeftHomeWithoutXAlerter get() {
        // Nothing is cached: each get builds a new alerter with fresh provider values.
        return createAlerter();
    }

    public LeftHomeWithoutXAlerter createAlerter() {
        // Argument order must match the constructor: context, alarm manager, feature manager, date
        // provider, notification helper, logger.
        return new LeftHomeWithoutXAlerter(contextProvider.get(),
                alarmManagerProvider.get(),
                featureManagerProvider.get(),
                dateProvider.get(),
                notificationHelperProvider.get(),
                loggerProvider.get());
    }

    /**
     * Static entry point that only stores the providers. Nothing is resolved until get is called.
     */
    public static Factory<LeftHomeWithoutXAlerter> create(Provider<Context> contextProvider,
                                                          Provider<AlarmManager> alarmManagerProvider,
                                                          Provider<LeftHomeWithoutXFeatureManager>
                                                                  featureManagerProvider,
                                                          Provider<DateProvider> dateProvider,
                                                          Provider<LeftHomeWithoutXNotificationHelper>
                                                                  notificationHelperProvider,
                                                          Provider<LeftHomeWithoutXLogger> loggerProvider) {
        return new LeftHomeWithoutXAlerter_Factory(contextProvider, alarmManagerProvider,
                featureManagerProvider, dateProvider, notificationHelperProvider, loggerProvider);
    }
}
