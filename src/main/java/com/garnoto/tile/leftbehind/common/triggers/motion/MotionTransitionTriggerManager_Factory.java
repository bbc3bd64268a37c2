/*
 * Supplies MotionTransitionTriggerManager instances through the raw Provider interface, so each
 * get() result is an Object the caller casts. The constructor records eight providers covering
 * location, time, dwell data, the separation-alert and debug notifiers, motion-transition
 * listeners and client, and a feature manager. Each get() asks every provider for a value in
 * constructor order and builds a new manager with them. No instance is kept between calls.
 */
package com.garnoto.tile.leftbehind.common.triggers.motion;

import com.garnoto.tile.leftbehind.common.SmartAlertImprovementsFeatureManager;
import com.garnoto.tile.leftbehind.separationalerts.SeparationAlertNotifier;
import com.garnoto.tile.location.dwell.DwellRepository;
import com.garnoto.tile.location.dwell.SmartAlertDebugNotifier;
import com.garnoto.tile.location.motion.MotionTransitionClient;
import com.garnoto.tile.location.motion.MotionTransitionListeners;
import com.pelsaza.android.location.LocationProvider;
import com.pelsaza.core.time.DateProvider;

import javax.inject.Provider;

public final class MotionTransitionTriggerManager_Factory implements Provider {

    public final Provider<LocationProvider> locationProviderProvider;

    public final Provider<DateProvider> dateProviderProvider;

    public final Provider<DwellRepository> dwellRepositoryProvider;

    public final Provider<SeparationAlertNotifier> separationAlertNotifierProvider;

    public final Provider<MotionTransitionListeners> motionTransitionListenersProvider;

    public final Provider<MotionTransitionClient> motionTransitionClientProvider;

    public final Provider<SmartAlertImprovementsFeatureManager> smartAlertImprovementsFeatureManagerProvider;

    public final Provider<SmartAlertDebugNotifier> smartAlertDebugNotifierProvider;

    /**
     * Assignment only: no provider is called here, so building the factory never touches the
     * location, time or motion dependencies.
     */
    public MotionTransitionTriggerManager_Factory(Provider<LocationProvider> locationProviderProvider, Provider<DateProvider> dateProviderProvider, Provider<DwellRepository> dwellRepositoryProvider, Provider<SeparationAlertNotifier> separationAlertNotifierProvider, Provider<MotionTransitionListeners> motionTransitionListenersProvider, Provider<MotionTransitionClient> motionTransitionClientProvider, Provider<SmartAlertImprovementsFeatureManager> smartAlertImprovementsFeatureManagerProvider, Provider<SmartAlertDebugNotifier> smartAlertDebugNotifierProvider) {
        this.locationProviderProvider = locationProviderProvider;
        this.dateProviderProvider = dateProviderProvider;
        this.dwellRepositoryProvider = dwellRepositoryProvider;
        this.separationAlertNotifierProvider = separationAlertNotifierProvider;
        this.motionTransitionListenersProvider = motionTransitionListenersProvider;
        this.motionTransitionClientProvider = motionTransitionClientProvider;
        this.smartAlertImprovementsFeatureManagerProvider = smartAlertImprovementsFeatureManagerProvider;
        this.smartAlertDebugNotifierProvider = smartAlertDebugNotifierProvider;
    }

    @Override
    public Object get() {
        // Left-to-right evaluation means locationProviderProvider is resolved first and
        // smartAlertDebugNotifierProvider last. An exception from any of them ends the call before
        // the manager's constructor runs, and null values pass through unchecked.
        return new MotionTransitionTriggerManager(this.locationProviderProvider.get(), this.dateProviderProvider.get(), this.dwellRepositoryProvider.get(), this.separationAlertNotifierProvider.get(), this.motionTransitionListenersProvider.get(), this.motionTransitionClientProvider.get(), this.smartAlertImprovementsFeatureManagerProvider.get(), this.smartAlertDebugNotifierProvider.get());
    }
}
