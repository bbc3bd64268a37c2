/*
 * Creates a SmartAlertTriggerManager on each get(). Its five inputs, a geofence trigger manager, a
 * dwell manager and repository, the left-behind session manager and the smart-alert listeners, are
 * all resolved only when get() runs.
 */
package com.garnoto.tile.leftbehind.common;

import com.garnoto.tile.leftbehind.common.triggers.GeofenceTriggerManager;
import com.garnoto.tile.location.dwell.DwellManager;
import com.garnoto.tile.location.dwell.DwellRepository;

import javax.inject.Provider;

public final class SmartAlertTriggerManager_Factory implements Provider {

    public final Provider<GeofenceTriggerManager> geofenceTriggerManager;
    public final Provider<DwellManager> dwellManager;
    public final Provider<DwellRepository> dwellRepository;
    /**
     * If this provider is a LeftBehindSessionManager_Factory, every get() of this factory builds a
     * full session manager, scanner included.
     */
    public final Provider<LeftBehindSessionManager> leftBehindSessionManager;
    public final Provider<SmartAlertListeners> smartAlertListeners;

    public SmartAlertTriggerManager_Factory(
            Provider<GeofenceTriggerManager> geofenceTriggerManager,
            Provider<DwellManager> dwellManager,
            Provider<DwellRepository> dwellRepository,
            Provider<LeftBehindSessionManager> leftBehindSessionManager,
            Provider<SmartAlertListeners> smartAlertListeners
    ) {
        this.geofenceTriggerManager = geofenceTriggerManager;
        this.dwellManager = dwellManager;
        this.dwellRepository = dwellRepository;
        this.leftBehindSessionManager = leftBehindSessionManager;
        this.smartAlertListeners = smartAlertListeners;
    }

    @Override
    public Object get() {
        // Resolution runs from the geofence manager first to the listeners last. If
        // SmartAlertListeners_Factory is behind the last provider, each trigger manager gets its
        // own listeners object.
        return new SmartAlertTriggerManager(
                geofenceTriggerManager.get(),
                dwellManager.get(),
                dwellRepository.get(),
                leftBehindSessionManager.get(),
                smartAlertListeners.get()
        );
    }
}
