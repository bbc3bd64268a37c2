/*
 * Drives device location through Google Play Services, keeping one client, location wrapper and
 * last known fix in static fields shared by all instances. Incoming fixes are filtered, and the
 * manager cycles between a 1 s high-accuracy request, a 60 s balanced-power request and periods
 * with no updates. Each phase arms an elapsed-realtime wakeup alarm whose intent carries the
 * action for the next phase; the public IfIdle, enterLowPowerMode and resumeAfterHighAccuracy
 * methods start those phases. The shouldDisconnectAfterUpdate flag marks a wait for one more fix:
 * while it is set the IfIdle methods do nothing, and the next location callback clears it, stops
 * updates, notifies listeners and starts low-power mode with motion detection. Geofences and
 * activity recognition use the same client, and most calls that need it check that it is connected
 * first.
 */
package com.garnoto.tile.managers;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.listeners.MotionListener;
import com.garnoto.tile.listeners.TileLocationListener;
import com.garnoto.tile.location.GoogleApiClientWrapper;
import com.garnoto.tile.location.LocationIntents;
import com.garnoto.tile.location.LocationWrapper;
import com.garnoto.tile.location.locationupdate.LocationUpdateListeners;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.motion.MotionDetector;
import com.garnoto.tile.motion.factories.MotionDetectorFactory;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.services.ActivityRecognitionIntentService;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.LocationUtils;
import com.garnoto.tile.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class TileLocationManager implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ResultCallback,
        MotionListener
{
    private static final String TAG = TileLocationManager.class.getName();

    /**
     * Static, so the client wrapper, location wrapper, rejection counter and last fix are shared
     * by every instance; connectGoogleApi creates the two wrappers only while they are null.
     */
    private static LocationWrapper locationWrapper;
    private static GoogleApiClientWrapper googleApiClientWrapper;
    /**
     * Counts fixes rejected by isBetterLocation since updates were last removed; at 10 the
     * listener stops updates even without a better fix, and removeLocationUpdates resets it to 0.
     */
    private static int unacceptableUpdateCount = 0;
    /**
     * Last accepted fix, null until one is stored; notifyLocationListeners sends nothing while it
     * is null.
     */
    private static Location lastLocation;

    private LocationRequest lowPowerRequest;
    private LocationRequest highAccuracyRequest;
    /**
     * Set only when the request in startHighAccuracyInterval did not throw; read by
     * resumeAfterHighAccuracy.
     */
    private long highAccuracyStartTime;

    private LocationListener locationListener;
    /**
     * Cached by getGeofencePendingIntent so adding and removing geofences use the same
     * PendingIntent.
     */
    private PendingIntent geofencePendingIntent;
    private PendingIntent activityRecognitionIntent;
    private AlarmManager alarmManager;
    private LocationUpdateListeners locationUpdateListeners;

    private MotionDetector motionDetector;
    private DateProvider dateProvider;

    //alarms
    private PendingIntent lowPowerOnIntent;
    /**
     * Holds whichever interval alarm is armed, on or off. Each start method cancels first, so at
     * most one is kept here for cancelLowPowerAlarms.
     */
    private PendingIntent lowPowerIntervalIntent;
    /**
     * Alarm that stops activity recognition after it has run; cancelled when recognition is
     * restarted or stopped.
     */
    private PendingIntent activityUpdatesIntent;

    private Context context;
    private Handler handler;
    /**
     * True while locationListener is registered; onMotionDetected uses it to avoid replacing a
     * running request.
     */
    private AtomicBoolean isListeningToLocation;
    /**
     * Set by resumeAfterHighAccuracy or by an accepted fix; the next location callback that sees
     * it true clears it and stops updates, and while it is true the IfIdle methods do nothing.
     */
    private AtomicBoolean shouldDisconnectAfterUpdate;
    /**
     * Chooses what onConnected does: restart low-power mode when true, otherwise request
     * high-accuracy updates.
     */
    private AtomicBoolean isInLowPowerMode;
    private TileEventAnalyticsDelegate analyticsDelegate;

    public TileLocationManager(DateProvider dateProvider, TileEventAnalyticsDelegate analyticsDelegate,
                               LocationUpdateListeners locationUpdateListeners) {
        // Looper.myLooper() is the constructing thread's looper, so the constructor must run on a
        // thread that has one; onConnected posts its work here.
        handler = new Handler(Looper.myLooper());
        // The application context is used, so the static wrappers and PendingIntents made from it
        // are tied to the application rather than to a shorter-lived component.
        context = TileApplication.getContext().getApplicationContext();
        isListeningToLocation = new AtomicBoolean();
        shouldDisconnectAfterUpdate = new AtomicBoolean();
        isInLowPowerMode = new AtomicBoolean();

        // Balanced-power request: one fix per 60000 ms at most, batched for up to 60000 ms, with a
        // 1 m minimum move; used in low-power on intervals and after detected motion.
        lowPowerRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setInterval(60000).setFastestInterval(60000)
                .setSmallestDisplacement(1).setMaxWaitTime(60000);

        // High-accuracy request with a fix every 1000 ms and a 1 m minimum move; used on connect,
        // in the foreground and in high-accuracy intervals.
        highAccuracyRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(1000).setFastestInterval(1000)
                .setSmallestDisplacement(1);

        locationListener = new LocationListener() {
            /// called when a new location is returned
            @Override
            public void onLocationChanged(Location location)
            {
                //we have a newly acquired location. fire!
                if (LocationUtils.isBetterLocation(lastLocation, location))
                {
                    MasterLog.info(TAG, LogUtils.describeLocation(location, shouldDisconnectAfterUpdate.get()));
                    onLocationAcquired(location);
                    // Set after logging, so the log shows the earlier value; the fallback below is
                    // then skipped and the check further down stops updates.
                    shouldDisconnectAfterUpdate.set(true); //set flag that new location was acquired so we can do stuff after we turn off location updates
                }
                else
                {
                    MasterLog.debug(TAG, "Ignoring location: " + location + " | old: " + lastLocation);
                    unacceptableUpdateCount += 1;
                }

                //after 10 unacceptable updates, use the location if it meets the minimum criteria
                MasterLog.debug(TAG, "numberOfUnacceptableLocationUpdatesReceived = " + unacceptableUpdateCount);
                // Fallback: while the flag is still false and 10 or more fixes were rejected, a
                // fix meeting the minimum criteria is stored anyway; for example the tenth
                // rejection in a row can still be kept.
                if(!shouldDisconnectAfterUpdate.get() && unacceptableUpdateCount >= 10 && LocationUtils.doesMeetMinimumCriteria(lastLocation, location))
                {
                    onLocationAcquired(location);
                }
                else
                {
                    MasterLog.debug(TAG, "shouldDisconnectAfterUpdate: " + shouldDisconnectAfterUpdate.get()
                            + " | numberOfUnacceptableLocationUpdatesReceived: " + unacceptableUpdateCount
                            + " | lastLocationSeen: " + lastLocation
                            + " | location: " + location
                            + " | doesMeetMinimumCriteria: " + LocationUtils.doesMeetMinimumCriteria(lastLocation, location));


                }

                // compareAndSet clears the flag as it tests it. An accepted fix ends updates, and
                // so does a flag set earlier by resumeAfterHighAccuracy even on a rejected fix.
                // The tenth rejection ends them too, whether or not the fallback stored it.
                if(shouldDisconnectAfterUpdate.compareAndSet(true, false)
                        || unacceptableUpdateCount >= 10)
                {
                    //stop location updates, notify listeners and enter low-power mode
                    try
                    {
                        // Play Services can throw IllegalStateException here; listeners are still
                        // notified and low-power mode still starts.
                        removeLocationUpdates();
                    }
                    catch (IllegalStateException e)
                    {
                        MasterLog.error(TAG, "onLocationChanged: Dead object exception (should disconnect after update)");
                        Crashlytics.logException(e);
                    }
                    notifyLocationListeners();
                    startLowPowerMode();
                }
            }
        };

        this.dateProvider = dateProvider;
        // Connecting begins before motionDetector and analyticsDelegate are assigned. onConnected
        // posts to this thread's looper, so its work cannot run before the constructor returns.
        connectGoogleApi();
        motionDetector = MotionDetectorFactory.create(context, this);
        initAlarmManager();
        this.analyticsDelegate = analyticsDelegate;
        this.locationUpdateListeners = locationUpdateListeners;
    }

    private void notifyLocationListeners()
    {
        // Listeners receive the shared last fix, which may be an older one if the latest fix was
        // rejected.
        if(lastLocation != null)
        {
            this.locationUpdateListeners.notifyListeners(lastLocation);
        }
    }

    private void connectGoogleApi()
    {
        // Only the first instance to get here is passed as the client's connection and failure
        // listener; later instances reuse that client.
        if(googleApiClientWrapper == null)
        {
            googleApiClientWrapper = new GoogleApiClientWrapper(context, this, this,
                    LocationServices.API,
                    ActivityRecognition.API);
        }
        if(locationWrapper == null)
        {
            locationWrapper = new LocationWrapper(context);
        }
        // connect is called every time, including when the client already existed.
        googleApiClientWrapper.connect();
    }

    private void initAlarmManager()
    {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private void refreshLastLocation()
    {
        // If either static wrapper is missing this only reconnects and leaves lastLocation
        // unchanged.
        if(locationWrapper != null && googleApiClientWrapper != null)
        {
            Location location = locationWrapper.getLastLocation(googleApiClientWrapper);

            // The client's cached fix replaces lastLocation only if it is judged better, and
            // listeners are notified only then.
            if (LocationUtils.isBetterLocation(lastLocation, location))
            {
                MasterLog.info(TAG, "Updated Last Location Seen: " + LogUtils.describeLocation(location, true));
                onLocationAcquired(location);
                notifyLocationListeners();
            }
        }
        else
        {
            connectGoogleApi();
        }
    }

    //refreshes the cached location from the location client before returning it
    public Location getLastLocation()
    {
        // Returns the earlier value, possibly null, when the cached fix is not better or the
        // wrappers are not set up.
        refreshLastLocation(); //inits it as well
        return lastLocation;
    }

    /**
     * Stores the fix without any quality check; the callers here check isBetterLocation or the
     * minimum criteria first.
     */
    public void onLocationAcquired(Location location)
    {
        analyticsDelegate.logEvent("fresh_location_detected");
        setLastLocation(location);
    }

    private static void setLastLocation(Location location)
    {
        TileLocationManager.lastLocation = location;
    }

    //////////////////
    // Public Methods
    //////////////////
    public void addLocationListener(TileLocationListener listener)
    {
        locationUpdateListeners.addListener(listener);
    }

    public void removeLocationListener(TileLocationListener listener)
    {
        locationUpdateListeners.removeListener(listener);
    }

    /////////////////////////////////////
    // Connection Callbacks
    /////////////////////////////////////
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult)
    {
        MasterLog.info(TAG, "onConnectionFailed=" + connectionResult);
    }

    @Override
    public void onConnected(Bundle bundle)
    {
        // The work runs on the constructing thread's looper instead of inside the Play Services
        // callback.
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                MasterLog.debug(TAG, "onConnected");
                analyticsDelegate.logEvent("first_request_for_location");
                if (isInLowPowerMode.get())
                {
                    //we're already in low power mode, so restart it
                    startLowPowerMode();
                }
                else //need to start listening for location in high-power mode
                {
                    //request high-accuracy location updates
                    try
                    {
                        // With a disconnected client requestLocationUpdates reconnects instead,
                        // which leads back here.
                        requestLocationUpdates(highAccuracyRequest);
                    }
                    catch (IllegalStateException e)
                    {
                        MasterLog.error(TAG, "onConnected: Caught Dead Object Exception");
                    }
                }
            }
        });
    }

    @Override
    public void onConnectionSuspended(int i)
    {
        MasterLog.debug(TAG, "onConnectionSuspended");
    }

    public void removeLocationUpdates()
    {
        MasterLog.info(TAG, LogUtils.stoppingLocationUpdatesMessage());
        // The rejection count resets even when the client is disconnected and nothing is removed;
        // while disconnected isListeningToLocation keeps its old value.
        unacceptableUpdateCount = 0;
        if(googleApiClientWrapper.isConnected())
        {
            locationWrapper.removeLocationUpdates(googleApiClientWrapper, locationListener);
            isListeningToLocation.set(false);
        }
    }

    /**
     * actually makes location requests
     *
     * @param locationRequest - the interval to place location requests on
     */
    private void requestLocationUpdates(LocationRequest locationRequest)
    {
        MasterLog.info(TAG, LogUtils.startingLocationUpdatesMessage());
        // Removing before requesting keeps locationListener registered once, so switching between
        // the two requests replaces the old one instead of adding a second.
        if(googleApiClientWrapper.isConnected())
        {
            //remove old callback so we can replace it with new listener
            locationWrapper.removeLocationUpdates(googleApiClientWrapper, locationListener);

            //add our new location callback
            locationWrapper.requestLocationUpdates(googleApiClientWrapper, locationRequest, locationListener);
            // Set only after a request was made; the disconnected branch leaves it unchanged.
            isListeningToLocation.set(true);

            //make sure we refresh the location cache for the get last location call
            refreshLastLocation();
        }
        else
        {
            MasterLog.info(TAG, "tried to start location updates, but wasn't connected");
            // No request is queued: once connected, onConnected starts low-power mode or
            // high-accuracy updates depending on isInLowPowerMode, not on the request asked for
            // here.
            googleApiClientWrapper.connect();
        }
    }

    ///////////////////////////////
    // Entering specific modes
    ///////////////////////////////

    private void startLowPowerMode()
    {
        //debug
        MasterLog.debug(TAG, "STARTING low power mode");
        // Old alarms are cleared first so only the one armed below remains.
        cancelLowPowerAlarms();
        isInLowPowerMode.set(true);

        // While updates are off, detected motion can start low-power updates through
        // onMotionDetected.
        motionDetector.startDetecting();

        //setup alarm to turn go in and out of low-power sensor polling
        lowPowerOnIntent = PendingIntent.getService(context, 102, createStartLowPowerIntent(context.getApplicationContext()), PendingIntent.FLAG_CANCEL_CURRENT);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, GeneralUtils.getAlarmTime(60000L, dateProvider), lowPowerOnIntent);
    }

    private void stopLowPowerMode()
    {
        //debug
        MasterLog.debug(TAG, "STOPPING low power mode");
        //make sure you know you're no longer in low-power mode
        isInLowPowerMode.set(false);
        motionDetector.stopDetecting();
        // Cancels whichever start, on or off alarm of the cycle is pending.
        cancelLowPowerAlarms();
    }

    /**
     * Switches to high-accuracy updates and keeps motion detection off while they run.
     */
    public void startForegroundLocation()
    {
        motionDetector.stopDetecting();
        // Clearing the flag means a rejected fix keeps updates running and the IfIdle methods act
        // again.
        shouldDisconnectAfterUpdate.set(false);
        try
        {
            requestLocationUpdates(highAccuracyRequest);
        }
        catch (IllegalStateException e)
        {
            MasterLog.error(TAG, "CMD_FOREGROUND: Caught Dead Object Exception");
        }
    }

    /**
     * stops low power mode unless waiting for a single update
     */
    public void stopLowPowerModeIfIdle()
    {
        if(!shouldDisconnectAfterUpdate.get())
        {
            stopLowPowerMode();
        }
    }

    public void startLowPowerModeIfIdle()
    {
        if(!shouldDisconnectAfterUpdate.get())
        {
            startLowPowerMode();
        }
    }

    public void startLowPowerOffIntervalIfIdle()
    {
        if(!shouldDisconnectAfterUpdate.get())
        {
            // The mode flag is set even though updates are removed, so a reconnect restarts
            // low-power mode rather than high accuracy.
            isInLowPowerMode.set(true);
            startLowPowerOffInterval();
        }
    }

    /**
     * turns on staggered updates
     */
    public void startLowPowerOnIntervalIfIdle()
    {
        if(!shouldDisconnectAfterUpdate.get())
        {
            isInLowPowerMode.set(true);
            // This on interval lasts 300000 ms, and its off alarm carries false for going off
            // without a fix.
            startLowPowerOnInterval(300000L, false);
        }
    }

    /**
     * turns off staggered updates
     * @param shouldGoOffEvenIfNoLocation - should you turn off location
     * updates regardless of location object or not
     */
    public void enterLowPowerMode(boolean shouldGoOffEvenIfNoLocation)
    {
        // With the argument true the wait for one more fix is dropped and the off interval starts
        // anyway.
        if(!shouldDisconnectAfterUpdate.get() || shouldGoOffEvenIfNoLocation)
        {
            shouldDisconnectAfterUpdate.set(false); //override current waiting for one time update
            isInLowPowerMode.set(true);
            startLowPowerOffInterval();
        }
    }

    public void resumeAfterHighAccuracy()
    {
        long currentTime = dateProvider.getCurrentTime();
        long diff = currentTime - highAccuracyStartTime;
        // Motion detection stops in every case, including when 60000 ms or less have passed and
        // nothing else runs.
        motionDetector.stopDetecting();
        // More than 3600000 ms (1 h) after the last high-accuracy start, another high-accuracy
        // interval runs. Otherwise, if over a minute has passed, a 1-minute low-power interval runs.
        // Before any high-accuracy start the start time is 0, so diff is the current time itself.
        if(diff > 3600000L)
        {
            // Both branches set the wait flag, so the IfIdle methods do nothing until a location
            // callback ends the interval.
            shouldDisconnectAfterUpdate.set(true);
            startHighAccuracyInterval();
        }
        else if(diff > 60000L)
        {
            shouldDisconnectAfterUpdate.set(true);
            startLowPowerOnInterval(60000L, true);
        }
    }

    public void pollForGeofence()
    {
        analyticsDelegate.logEvent("polling_for_geofence");
        // When connected, updates and alarms are cleared before a fresh high-accuracy interval
        // starts; otherwise only an error is logged.
        if(googleApiClientWrapper.isConnected())
        {
            removeLocationUpdates();
            cancelLowPowerAlarms();
            startHighAccuracyInterval();
        }
        else
        {
            MasterLog.error(TAG, "carwallet: failure to start geo fencing, tile is null or no location client");
        }
    }

    /////////////////
    // Geofence shit
    /////////////////
    public void removeGeofences(List<GeofenceControllerManager.TileGeofence> tileGeofenceList)
    {
        // Each removal is a separate asynchronous request and is skipped while the client is
        // disconnected; an empty list does nothing.
        for(GeofenceControllerManager.TileGeofence tileGeofence : tileGeofenceList)
        {
            removeGeofence(tileGeofence.tag);
        }
    }

    public void addGeofences(List<GeofenceControllerManager.TileGeofence> tileGeofenceList)
    {
        // Nothing is added or logged while the client is disconnected.
        if(googleApiClientWrapper.isConnected())
        {

            List<Geofence> geofenceList = new ArrayList<>(tileGeofenceList.size());
            for(GeofenceControllerManager.TileGeofence tileGeofence : tileGeofenceList)
            {
                // createGeofence also asks to remove any geofence with the same tag before
                // building this one.
                Geofence geofence = createGeofence(tileGeofence.tag, tileGeofence.latitude, tileGeofence.longitude, tileGeofence.radius);
                geofenceList.add(geofence);
            }


            // Add the geofences to be monitored by geofencing service.
            final GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
            // With INITIAL_TRIGGER_ENTER, a device already inside a new geofence gets an enter
            // transition straight away.
            builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
            builder.addGeofences(geofenceList);

            MasterLog.debug(TAG, "carwallet startGeoFencing");

            // Adding needs fine location permission; without it the request is skipped and only an
            // error is logged.
            if(GeneralUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                LocationServices.GeofencingApi.addGeofences(
                        googleApiClientWrapper.getGoogleApiClient(),
                        builder.build(),
                        getGeofencePendingIntent()
                ).setResultCallback(this); // Result processed in onResult().
            } else {
                MasterLog.error(TAG, "Cannot add geofence because permission not granted");
            }
        }
    }

    private Geofence createGeofence(String requestId, double lat, double lng, float radius) {
        MasterLog.debug(TAG, "Carwallet creating geofence id=" + requestId + " lat=" + lat + " lon=" + lng + " radius=" + radius);

        //just in case it already exists
        removeGeofence(requestId);
        return new Geofence.Builder()
                .setRequestId(requestId)
                .setCircularRegion(lat, lng, radius)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER
                        | Geofence.GEOFENCE_TRANSITION_EXIT)
                .build();
    }

    /**
     * Get a PendingIntent to send with the request to add Geofences. Location Services issues
     * the Intent inside this PendingIntent whenever a geofence transition occurs for the current
     * list of geofences.
     *
     * @return A PendingIntent that broadcasts geofence transitions.
     */
    private PendingIntent getGeofencePendingIntent() {
        // Reuse the PendingIntent if we already have it.
        if (geofencePendingIntent != null) {
            return geofencePendingIntent;
        }
        Intent intent = new Intent("com.pelsaza.android.geofence.ACTION_RECEIVE_GEOFENCE");
        // Created once and cached, so stopGeoFencing removes with the same PendingIntent the adds
        // used.
        geofencePendingIntent = PendingIntent.getBroadcast(context, 104, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        return geofencePendingIntent;
    }

    public void stopGeoFencing()
    {
        MasterLog.debug(TAG, "carwallet stopGeoFencing");
        if(googleApiClientWrapper.isConnected())
        {
            // Removing by PendingIntent clears every geofence registered with it, not a single
            // tag.
            LocationServices.GeofencingApi.removeGeofences(
                    googleApiClientWrapper.getGoogleApiClient(),
                    getGeofencePendingIntent()
            ).setResultCallback(this);
        }
    }

    //////////////////////////////
    // Activity Detection & Other Helpers
    /////////////////////////////
    public void startActivityRecognition()
    {
        // Stopping first drops any earlier registration and its stop alarm before a new one is
        // made; if disconnected, nothing happens at all.
        stopActivityRecognition();
        if(googleApiClientWrapper.isConnected())
        {
            if(activityUpdatesIntent != null)
            {
                alarmManager.cancel(activityUpdatesIntent);
            }
            //request activity updates from Google Play Services
            ActivityRecognition.ActivityRecognitionApi.requestActivityUpdates(
                    googleApiClientWrapper.getGoogleApiClient(),
                    10000L, //milliseconds between pings
                    getActivityRecognitionPendingIntent());

            //setup alarm to turn off activity recognition service
            activityUpdatesIntent = PendingIntent.getService(context, 101, LocationIntents.stopActivityRecognitionIntent(context.getApplicationContext()), PendingIntent.FLAG_CANCEL_CURRENT);
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, GeneralUtils.getAlarmTime(300000L, dateProvider), activityUpdatesIntent);
        }
    }

    private PendingIntent getActivityRecognitionPendingIntent()
    {
        //Check to prevent creating multiple pending intents
        if(activityRecognitionIntent != null)
        {
            return activityRecognitionIntent;
        }

        //create intent used for PendingIntent that gets Activity Recognition data
        Intent intent = new Intent(context, ActivityRecognitionIntentService.class);

        /**
         * Return the PendingIntent used to request activity recognition updates
         * using PendingIntent.FLAG_UPDATE_CURRENT flag which tells Location Services
         * to return the PendingIntent already created if it exists
         */
        activityRecognitionIntent = PendingIntent.getService(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return activityRecognitionIntent;
    }

    public void stopActivityRecognition()
    {
        if(googleApiClientWrapper.isConnected())
        {
            // Uses the cached PendingIntent, matching the one passed when updates were requested.
            ActivityRecognition.ActivityRecognitionApi.removeActivityUpdates(googleApiClientWrapper.getGoogleApiClient(), getActivityRecognitionPendingIntent());
            if(activityUpdatesIntent != null)
            {
                alarmManager.cancel(activityUpdatesIntent);
            }
        }
    }

    public void disconnectAllLocationUpdates()
    {
        MasterLog.debug(TAG, "Disconnecting all Location updates");
        try
        {
            // A client still connecting is disconnected too; listener removal needs a finished
            // connection.
            if(googleApiClientWrapper.isConnecting() || googleApiClientWrapper.isConnected())
            {
                if (googleApiClientWrapper.isConnected())
                {
                    locationWrapper.removeLocationUpdates(googleApiClientWrapper, locationListener);
                    isListeningToLocation.set(false);
                }
                googleApiClientWrapper.disconnect();
            }
            // Runs even when the client was idle, so this instance's onConnected is no longer
            // called on later connects.
            googleApiClientWrapper.unregisterConnectionCallbacks(this);
        }
        catch (IllegalStateException e)
        {
            MasterLog.error(TAG, "Caught Dead Object Exception");
        }
        // Motion detection is stopped even if the client threw above.
        motionDetector.stopDetecting();
        MasterLog.debug(TAG, "Disconnected all Location updates");
    }

    //////////////////////
    // Low power mode
    //////////////////////

    private void cancelLowPowerAlarms()
    {
        if(lowPowerOnIntent != null)
        {
            // Both the PendingIntent and its alarm are cancelled and the field is nulled, so
            // repeated calls do nothing.
            lowPowerOnIntent.cancel();
            alarmManager.cancel(lowPowerOnIntent);
            lowPowerOnIntent = null;
        }
        if(lowPowerIntervalIntent != null)
        {
            lowPowerIntervalIntent.cancel();
            alarmManager.cancel(lowPowerIntervalIntent);
            lowPowerIntervalIntent = null;
        }
    }

    private void startLowPowerOnInterval(long timeMilliseconds, boolean shouldGoOffEvenIfNoLocation)
    {
        MasterLog.debug(TAG, "is now in low power ON interval");
        analyticsDelegate.logEvent("low_power_location_request");
        // Old alarms go first so the off alarm set below is the only one left.
        cancelLowPowerAlarms();
        //lets get some updates based on requesting actively for it
        try
        {
            // A disconnected client reconnects here instead of requesting, but the off alarm below
            // is still armed.
            requestLocationUpdates(lowPowerRequest);
        }
        catch (IllegalStateException e)
        {
            MasterLog.error(TAG, "lowPowerIntervalOn: Caught Dead Object Exception");
        }
        //this alarm will disconnect the tile location
        Intent intent = createLowPowerOffIntent(context.getApplicationContext(), shouldGoOffEvenIfNoLocation);
        lowPowerIntervalIntent = PendingIntent.getService(context, 103, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, GeneralUtils.getAlarmTime(timeMilliseconds, dateProvider), lowPowerIntervalIntent);
    }

    private void startLowPowerOffInterval()
    {
        MasterLog.debug(TAG, "is now in low power OFF interval");
        cancelLowPowerAlarms();

        //turn off location updates
        try
        {
            // Exceptions are logged so the on alarm below is still armed.
            removeLocationUpdates();
        }
        catch (IllegalStateException e)
        {
            MasterLog.error(TAG, "lowPowerIntervalOff: Caught Dead Object Exception");
        }

        //lets get some alarm started to turn on sensors in period of time
        lowPowerIntervalIntent = PendingIntent.getService(context, 102, createLowPowerOnIntent(context.getApplicationContext()), PendingIntent.FLAG_CANCEL_CURRENT);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, GeneralUtils.getAlarmTime(1800000L, dateProvider), lowPowerIntervalIntent);
    }

    private void startHighAccuracyInterval()
    {
        MasterLog.debug(TAG, "is now in High Accuracy update interval ON");
        analyticsDelegate.logEvent("high_accuracy_location_request");
        cancelLowPowerAlarms();

        //request high accuracy location updates
        try
        {
            requestLocationUpdates(highAccuracyRequest);
            // Recorded only when the request did not throw, so a failed start leaves
            // resumeAfterHighAccuracy's one-hour check unchanged.
            highAccuracyStartTime = dateProvider.getCurrentTime();
        }
        catch (IllegalStateException e)
        {
            MasterLog.error(TAG, "Caught Dead Object Exception");
        }

        //this alarm will disconnect the tile location
        Intent intent = createLowPowerOffIntent(context.getApplicationContext(), true);
        lowPowerIntervalIntent = PendingIntent.getService(context, 106, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, GeneralUtils.getAlarmTime(60000L, dateProvider), lowPowerIntervalIntent);
    }

    /////////////
    //Helpers
    /////////////
    private void removeGeofence(String requestId)
    {
        if(googleApiClientWrapper.isConnected())
        {
            // Removal by request id targets only this geofence, unlike the PendingIntent removal
            // in stopGeoFencing.
            List<String> carWalletGeofenceIdList = new ArrayList<>();
            carWalletGeofenceIdList.add(requestId);
            LocationServices.GeofencingApi.removeGeofences(
                    googleApiClientWrapper.getGoogleApiClient(),
                    carWalletGeofenceIdList
            ).setResultCallback(this);
        }
    }

    @Override
    public void onResult(Result result)
    {
        // The cast assumes a Status, which is what the geofence add and remove calls registered
        // with this callback return.
        onGeofenceStatus((Status) result);
    }

    public void onGeofenceStatus(Status status)
    {
        // Log the result.
        MasterLog.debug(TAG, "carwallet result=" + status.toString());
    }

    @Override
    public void onMotionDetected()
    {
        MasterLog.debug(TAG, "Detected Motion");
        analyticsDelegate.logEvent("significant_motion_detected");
        try
        {
            // Low-power updates start only when none are running, so an active high-accuracy
            // request is not replaced.
            if(!isListeningToLocation.get())
            {
                requestLocationUpdates(lowPowerRequest);
            }
            else
            {
                MasterLog.debug(TAG, "Already listening to location updates");
            }
        }
        catch (IllegalStateException e)
        {
            MasterLog.error(TAG, "onMotionDetected: Dead object exception");
        }
    }

    public void stopAllLocationUpdates()
    {
        MasterLog.debug(TAG, "stopLocationUpdateV1");
        // Everything that needs a connected client runs before disconnectAllLocationUpdates
        // disconnects it.
        stopGeoFencing();
        cancelLowPowerAlarms();
        stopActivityRecognition(); //removes activity updates piping to point to intent service
        removeLocationUpdates(); // turns off listening to location + removes location listener
        // Clears the low-power flag, so a later connection starts high-accuracy updates instead of
        // low-power mode.
        stopLowPowerMode();
        disconnectAllLocationUpdates(); // turn off google play api
        googleApiClientWrapper.disconnect();
    }

    /**
     * These actions are sent to the service class from LocationIntents.getServiceClass() by the
     * interval alarms.
     */
    private static Intent createLowPowerOnIntent(Context context) {
        Intent intent = new Intent(context, LocationIntents.getServiceClass());
        intent.setAction("CMD_INTERVAL_ON_LOW_POWER_INTERVALS");
        return intent;
    }

    private static Intent createLowPowerOffIntent(Context context, boolean shouldGoOffEvenWithNoLocation){
        Intent intent = new Intent(context, LocationIntents.getServiceClass());
        intent.setAction("CMD_INTERVAL_OFF_LOW_POWER_INTERVALS");
        intent.putExtra("SHOULD_GO_OFF_EVEN_WITH_NO_LOCATION", shouldGoOffEvenWithNoLocation);
        return intent;
    }

    private static Intent createStartLowPowerIntent(Context context) {
        Intent intent = new Intent(context, LocationIntents.getServiceClass());
        intent.setAction("CMD_START_LOW_POWER_CYCLES_INTERVALS");
        return intent;
    }
}
