package com.garnoto.tile.leftbehind.common.triggers;

import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.leftbehind.common.LeftBehindLogger;
import com.garnoto.tile.leftbehind.common.LeftHomeWithoutXFeatureManager;
import com.garnoto.tile.leftbehind.common.SessionRepository;
import com.garnoto.tile.leftbehind.common.SmartAlertListeners;
import com.garnoto.tile.leftbehind.common.SmartAlertRepository;
import com.garnoto.tile.leftbehind.common.SmartAlertSessionFactory;
import com.garnoto.tile.location.dwell.DwellRepository;
import com.garnoto.tile.location.geofence.GeofenceNotifier;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Raw Provider whose get() yields a GeofenceTriggerManager as Object, so callers cast. Holding
 * providers rather than instances defers obtaining all twelve dependencies until get() is called.
 */
public final class GeofenceTriggerManager_Factory implements Provider {

    public final Provider<GeofenceNotifier> geofenceNotifierProvider;

    public final Provider<LeftBehindLogger> leftBehindLoggerProvider;

    public final Provider<TrustedPlaceManager> trustedPlaceManagerProvider;

    public final Provider<JobManager> jobManagerProvider;

    public final Provider<SmartAlertRepository> smartAlertRepositoryProvider;

    public final Provider<DwellRepository> dwellRepositoryProvider;

    public final Provider<SessionRepository> sessionRepositoryProvider;

    public final Provider<LeftHomeWithoutXFeatureManager> leftHomeWithoutXFeatureManagerProvider;

    public final Provider<GeoTriggerDwellRepository> geoTriggerDwellRepositoryProvider;

    public final Provider<SmartAlertListeners> smartAlertListenersProvider;

    public final Provider<SmartAlertSessionFactory> smartAlertSessionFactoryProvider;

    public final Provider<Executor> executorProvider;

    /**
     * Stores the providers only and resolves none of them here. A provider that fails surfaces at
     * get() time, not when this factory is built.
     */
    public GeofenceTriggerManager_Factory(Provider<GeofenceNotifier> geofenceNotifierProvider, Provider<LeftBehindLogger> leftBehindLoggerProvider, Provider<TrustedPlaceManager> trustedPlaceManagerProvider, Provider<JobManager> jobManagerProvider, Provider<SmartAlertRepository> smartAlertRepositoryProvider, Provider<DwellRepository> dwellRepositoryProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<LeftHomeWithoutXFeatureManager> leftHomeWithoutXFeatureManagerProvider, Provider<GeoTriggerDwellRepository> geoTriggerDwellRepositoryProvider, Provider<SmartAlertListeners> smartAlertListenersProvider, Provider<SmartAlertSessionFactory> smartAlertSessionFactoryProvider, Provider<Executor> executorProvider) {
        this.geofenceNotifierProvider = geofenceNotifierProvider;
        this.leftBehindLoggerProvider = leftBehindLoggerProvider;
        this.trustedPlaceManagerProvider = trustedPlaceManagerProvider;
        this.jobManagerProvider = jobManagerProvider;
        this.smartAlertRepositoryProvider = smartAlertRepositoryProvider;
        this.dwellRepositoryProvider = dwellRepositoryProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.leftHomeWithoutXFeatureManagerProvider = leftHomeWithoutXFeatureManagerProvider;
        this.geoTriggerDwellRepositoryProvider = geoTriggerDwellRepositoryProvider;
        this.smartAlertListenersProvider = smartAlertListenersProvider;
        this.smartAlertSessionFactoryProvider = smartAlertSessionFactoryProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * No caching: each call returns a distinct manager. Its dependencies are shared only if their
     * own providers hand back the same object.
     */
    @Override
    public Object get() {
        // Arguments are positional and must follow the manager constructor's parameter order. If
        // any provider throws, no manager is returned.
        return new GeofenceTriggerManager(this.geofenceNotifierProvider.get(), this.leftBehindLoggerProvider.get(), this.trustedPlaceManagerProvider.get(), this.jobManagerProvider.get(), this.smartAlertRepositoryProvider.get(), this.dwellRepositoryProvider.get(), this.sessionRepositoryProvider.get(), this.leftHomeWithoutXFeatureManagerProvider.get(), this.geoTriggerDwellRepositoryProvider.get(), this.smartAlertListenersProvider.get(), this.smartAlertSessionFactoryProvider.get(), this.executorProvider.get());
    }
}
