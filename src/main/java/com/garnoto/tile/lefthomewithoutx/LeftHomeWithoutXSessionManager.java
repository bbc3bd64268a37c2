/*
 * Watches geofence transitions for trusted places and turns a qualifying exit into one alert
 * session, which it schedules, scans for and later cancels. init registers this object as a
 * geofence listener and schedules a geofence-creation job for each trusted place key that has a
 * cached place, and stopMonitoring undoes both. Each event for a known key is logged with its
 * distance from the place and then routed by its transition string. Enter and dwell cancel the
 * session bound to that geofence, dwell also caches the location, and exit must pass an accuracy
 * check and an optional dwell check before a session is created and a scan starts. The repository
 * holds the single current session and the dwelled-geofence cache that these paths share.
 */
package com.garnoto.tile.lefthomewithoutx;

import android.location.Location;

import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.keysmartalert.TrustedPlaceManager;
import com.garnoto.tile.keysmartalert.tables.TrustedPlace;
import com.garnoto.tile.location.geofence.GeofenceListener;
import com.garnoto.tile.location.geofence.GeofenceListeners;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;

import java.util.List;
import java.util.Set;

public class LeftHomeWithoutXSessionManager implements GeofenceListener {

    private static final String TAG = LeftHomeWithoutXSessionManager.class.getName();

    private GeofenceListeners geofenceListeners;
    private LeftHomeWithoutXRepository repository;
    private LeftHomeWithoutXDisqualifier disqualifier;
    private LeftHomeWithoutXAlerter alerter;
    private DateProvider dateProvider;
    private LeftHomeWithoutXLogger logger;
    private TrustedPlaceManager trustedPlaceManager;
    private AuthenticationDelegate authenticationDelegate;
    private JobManager jobManager;
    private LeftHomeWithoutXScanner scanner;
    private LeftHomeWithoutXFeatureManager featureManager;

    public LeftHomeWithoutXSessionManager(LeftHomeWithoutXDisqualifier disqualifier,
                                          LeftHomeWithoutXAlerter alerter,
                                          LeftHomeWithoutXRepository repository,
                                          DateProvider dateProvider,
                                          LeftHomeWithoutXLogger logger,
                                          TrustedPlaceManager trustedPlaceManager,
                                          GeofenceListeners geofenceListeners,
                                          JobManager jobManager,
                                          AuthenticationDelegate authenticationDelegate,
                                          LeftHomeWithoutXScanner scanner,
                                          LeftHomeWithoutXFeatureManager featureManager) {
        this.disqualifier = disqualifier;
        this.alerter = alerter;
        this.repository = repository;
        this.dateProvider = dateProvider;
        this.logger = logger;
        this.trustedPlaceManager = trustedPlaceManager;
        this.geofenceListeners = geofenceListeners;
        this.jobManager = jobManager;
        this.authenticationDelegate = authenticationDelegate;
        this.scanner = scanner;
        this.featureManager = featureManager;
    }

    /**
     * Registers before scheduling jobs, so this listener is in place by the time any created
     * geofence can fire; keys with no cached trusted place get no job.
     */
    public void init() {
        geofenceListeners.registerListener(this);
        scheduleGeofenceJobs();
    }

    /**
     * Unregisters first so no new event can start a session during teardown; cancelSession returns
     * early on a null session, so this works when nothing is running. Removal jobs go only to keys
     * whose trusted place is still cached.
     */
    public void stopMonitoring() {
        geofenceListeners.unregisterListener(this);
        LeftHomeWithoutXSession session = repository.getSession();
        cancelSession(session, "feature is disabled");
        for (String tpType : repository.getTrustedPlaceKeys()) {
            TrustedPlace trustedPlace = trustedPlaceManager.getTrustedPlaceByType(tpType);
            if (trustedPlace != null) {
                jobManager.scheduleJob(LeftHomeWithoutXGeofenceJob.removeJob(trustedPlace));
            }
        }
    }

    @Override
    public void onGeofenceEvent(Set<String> geofenceIds,
                                String transition,
                                Location location) {
        // Each id is handled on its own in set iteration order; an empty set does nothing.
        for (String id : geofenceIds) {
            MasterLog.v(TAG, "Geofence Event occurred: " + id + " Trigger: " + transition);
            handleGeofenceEvent(id, transition, location);
        }
    }

    public void handleGeofenceEvent(String geofenceId, String trigger, Location location) {
        // Ids that are not trusted place keys are dropped before any logging, so geofences from
        // other features produce no logger entry here.
        if (!repository.getTrustedPlaceKeys().contains(geofenceId)) {
            return;
        }
        // Logged before the switch, so every transition for a known key is recorded, including
        // ones the switch ignores.
        recordGeofenceEvent(geofenceId, trigger, location);

        // A switch on a String throws NullPointerException for a null trigger; unrecognised
        // strings fall to default and only the log above remains.
        switch (trigger) {
            case "enter":
                handleEnter(geofenceId);
                break;
            case "dwell":
                handleDwell(geofenceId, location);
                break;
            case "exit":
                handleExit(geofenceId, location);
                break;
            default:
                break;
        }
    }

    private void recordGeofenceEvent(String geofenceId, String trigger, Location location) {
        // Stays null when the trusted place is not cached, and the logger then receives no
        // distance.
        Float distanceFromGeofence = null;
        TrustedPlace trustedPlace = trustedPlaceManager.getTrustedPlaceByType(geofenceId);
        if (trustedPlace != null) {
            Location trustedPlaceLocation = new Location(geofenceId);
            trustedPlaceLocation.setLatitude(trustedPlace.latitude);
            trustedPlaceLocation.setLongitude(trustedPlace.longitude);
            // distanceTo returns metres between the place's centre and the event location; for
            // example, an event reported exactly at the place's coordinates gives 0.
            distanceFromGeofence = trustedPlaceLocation.distanceTo(location);
        }
        logger.logGeofenceTriggered(geofenceId, trigger,
                location.getLatitude(), location.getLongitude(), location.getAccuracy(),
                distanceFromGeofence);
    }

    /**
     * Re-entering a geofence cancels any session bound to it and discards that geofence's dwell
     * record, so a later exit must dwell again when dwell is required.
     */
    private void handleEnter(String geofenceId) {
        LeftHomeWithoutXSession session = repository.getSessionForGeofence(geofenceId);
        repository.removeDwelledGeofence(geofenceId);

        if (session != null) {
            cancelSession(session, "enter_geofence");
        }
    }

    private void handleDwell(String geofenceId, Location location) {
        // Enter logic runs first, so the old dwell record is cleared and any session is cancelled
        // before the new location is cached.
        handleEnter(geofenceId);
        // Cache dwelled geofence for later
        repository.addDwelledGeofence(geofenceId, location);
    }

    private void handleExit(String geofenceId, Location location) {
        MasterLog.v(TAG, "User exited geofenceId=" + geofenceId + " at location=" + location);
        // Despite the method name, these are tile ids linked to the geofence, the same list
        // createSession adds to the session.
        List<String> tilesIds = repository.getTrustedPlaces(geofenceId);
        if (tilesIds.isEmpty()) {
            String logReason = "no associated tiles for this geofence";
            MasterLog.v(TAG, "Do not schedule. There are no associated tiles to alert for this geofenceId=" + geofenceId);
            logger.logAlgorithmDidNotStart(geofenceId, logReason);
            return;
        }

        double maxAccuracy = featureManager.getMaximumExitAccuracy();
        float actualAccuracy = location.getAccuracy();
        // The check uses >=, so with a maximum of 50.0 an accuracy of exactly 50.0 is rejected and
        // 49.9 passes; Location reports 0.0 when it has no accuracy, which passes.
        if (actualAccuracy >= maxAccuracy) {
            String logReason = "exit accuracy is greater than maximum accuracy " + maxAccuracy;
            MasterLog.v(TAG, "Do not schedule. Exit Accuracy " + actualAccuracy + " is greater than " + maxAccuracy);
            logger.logAlgorithmDidNotStart(geofenceId, logReason);
            return;
        }

        // With dwell disabled, any exit that passes the two checks above starts a session.
        if (featureManager.isDwellEnabled()) {
            MasterLog.v(TAG, "Dwell is enabled");
            Location lastDwelledLocation = repository.getDwelledGeofence(geofenceId);
            if (lastDwelledLocation == null) {
                String logReason = "user did not dwell";
                MasterLog.v(TAG, "Do not schedule. The user did not dwell in this location");
                logger.logAlgorithmDidNotStart(geofenceId, logReason);
                return;
            }
            MasterLog.v(TAG, "User dwelled! let's begin session creation");
        }

        // Consumes the dwell record so one dwell allows only one session; a second exit with no
        // new dwell is rejected while dwell is enabled.
        repository.removeDwelledGeofence(geofenceId);
        createSession(geofenceId, location);
        // The scan must start after createSession, because replacing an existing session calls
        // stopSessionTracking, which stops the scanner.
        scanner.startScan();
    }

    /**
     * Only one session exists at a time: any current one, whatever its geofence, is cancelled with
     * its alert and end logs before the new one is built.
     */
    private void createSession(String geofenceId, Location location) {
        LeftHomeWithoutXSession existingSession = repository.getSession();
        if (existingSession != null) {
            cancelSession(existingSession, "overwrite session");
        }

        String userToken = authenticationDelegate.getRefreshToken();
        LeftHomeWithoutXSession session = new LeftHomeWithoutXSession(userToken, geofenceId,
                dateProvider.getCurrentTimeMillis());
        // The alert is scheduled on the session object before its tiles are added below.
        alerter.scheduleAlert(session);
        MasterLog.v(TAG, "Creating & scheduling session sessionId=" + session.getId());
        for (String trustedTileType : repository.getTrustedPlaces(geofenceId)) {
            MasterLog.v(TAG, "Adding tile=" + trustedTileType + " to session=" + session.getId());
            logger.logAlgorithmDidStart(session.getId(), trustedTileType, geofenceId,
                    location.getLatitude(), location.getLongitude(), location.getAccuracy(),
                    featureManager.isLowLatencyEnabled());
            session.addTileId(trustedTileType);
            // Each tile is checked right after it is added, so the per-tile start log is written
            // even for a tile the disqualifier then acts on.
            disqualifier.disqualifyIfInvalid(trustedTileType, session);
        }
        // Stored before the permission check, which therefore runs against the session the
        // repository now holds.
        repository.setSession(session);
        disqualifier.disqualifyForMissingPermissions(session);
    }

    /**
     * Public so callers can end a session with their own reason; it logs an end entry per tile,
     * cancels the scheduled alert, then stops scanning and clears the stored session.
     */
    public void cancelSession(LeftHomeWithoutXSession session, String reason) {
        if (session == null) {
            return;
        }
        MasterLog.v(TAG, "Cancel sessionId=" + session.getId() + " due to " + reason);
        for (String trustedTileType : session.getTileIds()) {
            logger.logAlgorithmDidEnd(session.getId(), trustedTileType, reason);
        }
        alerter.cancelAlert(session);
        stopSessionTracking();
    }

    /**
     * Unlike cancelSession, this neither cancels the alert nor logs an end, so it suits the point
     * after an alert has already fired.
     */
    public void stopSessionTracking() {
        scanner.stopScan();
        repository.clearSession();
    }

    private void scheduleGeofenceJobs() {
        for (String tpType : repository.getTrustedPlaceKeys()) {
            TrustedPlace trustedPlace = trustedPlaceManager.getTrustedPlaceByType(tpType);
            if (trustedPlace != null) {
                MasterLog.v(TAG, "scheduling trustedPlaceId=" + tpType + " geofence creation");
                jobManager.scheduleJob(LeftHomeWithoutXGeofenceJob.createJob(trustedPlace));
            } else {
                MasterLog.v(TAG, "user does not have cached trustedPlaceId=" + tpType +
                        ", not scheduling a geofence job");
            }
        }
    }
}
