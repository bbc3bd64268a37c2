/*
 * Turns app and device events into analytics events and user-profile updates, handed to a
 * MixpanelDelegate, so callers of AnalyticsDelegate report what happened and never build payloads
 * themselves. Most methods fill a JSONObject of properties and pass it with a fixed event name to
 * trackEvent. Some also stamp a profile property with the current time and bump a counter. A few
 * flows keep state in fields between calls: a wall-clock session window for app opens,
 * elapsedRealtime nanosecond stamps for tile activation, registration and find-tile timings, and
 * the tile id and repeat count of the current reverse-ring run. The timed methods read stamps that
 * earlier calls set, so their numbers depend on the order in which callers report steps. A
 * JSONException while building properties is logged, and the event is still sent with the keys put
 * before the failure.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.os.SystemClock;

import com.garnoto.tile.TileApplication;
import com.garnoto.tile.constants.AnalyticConstants;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.MixpanelDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.responsibilities.TileStateDelegate;
import com.garnoto.tile.utils.BleUtils;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.LocalizationUtils;
import com.garnoto.tile.utils.LocationUtils;

import java.util.Iterator;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance identifies the current user as soon as it is built, then keeps its per-flow stamps
 * in plain fields. Every public method besides the constructor is an AnalyticsDelegate override,
 * and the private helpers only build JSONObject payloads or profile updates for them.
 */
public class AnalyticsManager implements AnalyticsDelegate {

    /**
     * Fully qualified class name, used as the tag for every log call in this class.
     */
    private static final String TAG = AnalyticsManager.class.getName();

    //STARTING PROPS
    public enum AnalyticsStartingPropertyEnum {
        /**
         * Only CAR_DASHBOARD has a case in the switches of startedFindingTile, stoppedFindingTile
         * and didMarkTileAsLost. BASE matches none of them, so with BASE the event carries only
         * the keys those methods add themselves.
         */
        BASE, CAR_DASHBOARD
    }

    /**
     * Used only to read the location services setting and the Bluetooth status at the moment an
     * event is built.
     */
    private Context context;
    /**
     * These collaborators are assigned once in the constructor and never replaced.
     * mixpanelDelegate receives every event and profile change. The others only supply the user
     * and client ids, time strings and timestamps, the bucket flag and the build fingerprint.
     */
    private MixpanelDelegate mixpanelDelegate;
    private AuthenticationDelegate authenticationDelegate;
    private DateProvider dateProvider;
    private PersistenceDelegate persistenceDelegate;
    private TileAppDelegate tileAppDelegate;

    /**
     * Null before the first find, then the elapsedRealtimeNanos stamp from startedFindingTile,
     * then -1 once stoppedFindingTile has used it. stoppedFindingTile reports only while this
     * holds a real stamp, so a stop with no matching start sends nothing.
     */
    private Long findTileStartNanos = null;
    /**
     * Wall-clock time of the open that began the current session. It stays null until openedApp
     * first sees a new session, and it is paired with lastActiveMillis to compute time in app.
     */
    private Long appOpenMillis = null;
    /**
     * Wall-clock time of the latest activity, set by onAppActive and by every session-starting
     * openedApp. Null means no activity has been seen yet, which isNewSession treats as a new
     * session.
     */
    private Long lastActiveMillis = null;

    /**
     * Nanosecond stamps from SystemClock.elapsedRealtimeNanos, which counts from boot and is not
     * moved by wall-clock changes. They start at zero, and each is read by a later step to compute
     * a duration in whole seconds. A duration is only meaningful when the method that sets its
     * starting stamp ran first; otherwise it is measured from the zero baseline.
     */
    private long tileActivationStartNanos = 0;
    /**
     * Read by detectedTile as the start of the interval up to detection.
     */
    private long pairingStartNanos = 0;
    private long activatingStartNanos = 0;
    /**
     * Read by startedActivatingTile as the alternative to enterNameNanos when choosing the start
     * of the activation step.
     */
    private long fallbackStartNanos = 0;
    private long enterNameNanos = 0;
    private long detectNanos = 0;
    private long registrationStartNanos = 0;

    /**
     * Tile id of the current reverse-ring run, with reverseRingCount as the number of successful
     * starts in it. Null and zero mean no run is open, and that is also the state reverseRingEnd
     * leaves behind.
     */
    private String reverseRingTileId;
    private int reverseRingCount;

    /**
     * Stores the collaborators and then calls identifyUser, so the assignments must come first.
     * identifyUser reads authenticationDelegate, mixpanelDelegate and tileAppDelegate and would
     * hit null fields if it ran earlier.
     */
    public AnalyticsManager(Context context, AuthenticationDelegate authenticationDelegate,
                            MixpanelDelegate mixpanelDelegate, DateProvider dateProvider,
                            PersistenceDelegate persistenceDelegate, TileAppDelegate tileAppDelegate) {
        this.context = context;

        this.mixpanelDelegate = mixpanelDelegate;
        this.authenticationDelegate = authenticationDelegate;
        this.dateProvider = dateProvider;
        this.persistenceDelegate = persistenceDelegate;
        this.tileAppDelegate = tileAppDelegate;

        identifyUser();
    }

    /**
     * Identifies the user by the authentication uuid, both for events and for the people profile.
     * It then registers the uuid, client uuid, platform and locale as super properties and writes
     * the build fingerprint to the profile. It runs at construction, on each sign-in result and on
     * each app open, so a uuid or locale that changed since the last call is read again at those
     * points.
     */
    private void identifyUser() {
        mixpanelDelegate.identify(authenticationDelegate.getUserUuid());

        JSONObject properties = getSuperProperties();
        mixpanelDelegate.registerSuperProperties(properties);

        MixpanelDelegate.People people = mixpanelDelegate.getPeople();
        people.identifyPeople(authenticationDelegate.getUserUuid());
        people.setPeopleProperty("Build Fingerprint", tileAppDelegate.getBuildFingerprint());
    }

    /**
     * Makes two profile updates per call. The property named eventName is overwritten with the
     * current time string from dateProvider, and the property named counterName is raised by one.
     * For example, two share clicks leave 'Did Click Share' at the time of the second click and
     * 'Did Click Share Count' two higher than before.
     */
    private void incrementPeopleCounter(String eventName, String counterName) {
        MixpanelDelegate.People people = mixpanelDelegate.getPeople();

        String timestamp = dateProvider.getCurrentTime();
        people.setPeopleProperty(eventName, timestamp);
        people.incrementPeopleProperty(counterName, 1);
    }

    /**
     * Builds a fresh object on each call. A JSONException loses only the keys after the failing
     * put, and the partly filled object is still returned and registered.
     */
    private JSONObject getSuperProperties() {
        JSONObject props = new JSONObject();
        try {
            props.put("UserUUID", authenticationDelegate.getUserUuid());
            props.put("Platform", "Android");
            props.put("Client UUID", authenticationDelegate.getClientUuid());
            props.put("Locale", LocalizationUtils.getLocale());

        } catch (JSONException e) {
            MasterLog.error(TAG, "getSuperProperty e=" + e);
        }
        return props;
    }

    /**
     * Compares wall-clock millis against lastActiveMillis, which onAppActive keeps moving forward.
     * Example: last activity at 1,000,000 and now 1,200,000 gives a gap of 200,000, not above the
     * limit, so the same session continues. At 1,400,001 the gap is 400,001 and a new session
     * begins. A gap of exactly 300,000 still counts as the same session.
     */
    private boolean isNewSession() {
        if (lastActiveMillis == null) {
            return true;
        }
        long now = System.currentTimeMillis();
        long timeSinceLastActive = now - lastActiveMillis;
        // a new session starts after five minutes without activity
        return timeSinceLastActive > 300000L;
    }

    /**
     * Returns null unless both stamps exist; appOpenMillis is set only by a session-starting
     * openedApp. The conversion truncates, so a difference of 90,999 ms yields 90 seconds.
     */
    private Long getTimeInAppSeconds() {
        if (appOpenMillis != null && lastActiveMillis != null) {
            long diff = lastActiveMillis - appOpenMillis;
            return TimeUnit.SECONDS.convert(diff, TimeUnit.MILLISECONDS);
        } else {
            return null;
        }
    }

    /**
     * Returns an empty object rather than null when there is no time to report. merge can then
     * always take it, and the 'Time in App (sec)' key is simply absent, as on the first open seen
     * by this instance.
     */
    private JSONObject getTimeInAppProperty() {
        JSONObject props = new JSONObject();
        Long timeInApp = getTimeInAppSeconds();
        if (timeInApp != null) {
            try {
                props.put("Time in App (sec)", timeInApp);
            } catch (JSONException e) {
                MasterLog.error(TAG, "getTimeInAppProperty e=" + e);
            }
        }
        return props;
    }

    /**
     * Reads the location services setting through LocationUtils and the stored context at the
     * moment of the call, not at the start of the session.
     */
    private JSONObject getOpenedAppProperties() {
        JSONObject props = new JSONObject();
        boolean locationServices = LocationUtils.isLocationServicesEnabled(context);
        try {
            props.put("LocationServices", locationServices);
        } catch (JSONException e) {
            MasterLog.error(TAG, "getOpenedAppProperties e=" + e);
        }
        return props;
    }

    /**
     * Measures from registrationStartNanos, which startRegistrationTimer sets, up to now. Example:
     * a timer started at 10,000,000,000 ns and read at 73,500,000,000 ns gives 63,500,000,000 ns,
     * reported as 63 seconds after truncation.
     */
    private JSONObject getAccountCreationProperties() {
        JSONObject props = new JSONObject();
        long regNanos = SystemClock.elapsedRealtimeNanos();
        long registerTime = regNanos - registrationStartNanos;
        long seconds = TimeUnit.SECONDS.convert(registerTime, TimeUnit.NANOSECONDS);

        try {
            props.put("Time Spent Registering (sec)", seconds);
        } catch (JSONException e) {
            MasterLog.error(TAG, "getAccountCreationProperties e=" + e);
        }
        return props;
    }

    /**
     * Copies every key of extra into target and overwrites keys target already has. A key that
     * fails is logged and skipped, and the loop goes on with the remaining keys.
     */
    private static void putAll(JSONObject target, JSONObject extra) {
        Iterator<String> it = extra.keys();
        while (it.hasNext()) {
            String key = it.next();
            try {
                Object value = extra.get(key);
                target.put(key, value);
            } catch (JSONException e) {
                MasterLog.error(TAG, "putAll e=" + e);
            }
        }
    }

    /**
     * Builds a new object, so neither input is changed. Because second is copied after first, a
     * key present in both ends up with second's value.
     */
    private static JSONObject merge(JSONObject first, JSONObject second) {
        JSONObject out = new JSONObject();
        putAll(out, first);
        putAll(out, second);
        return out;
    }

    /**
     * Must run before signedUpAccount for 'Time Spent Registering (sec)' to cover the
     * registration. Calling it again restarts the measurement from that moment.
     */
    @Override
    public void startRegistrationTimer() {
        registrationStartNanos = SystemClock.elapsedRealtimeNanos();
    }

    /**
     * Sends one event whichever way account creation went, with the outcome as a boolean property.
     */
    @Override
    public void didCreateAccount(boolean didCreateAccount) {
        JSONObject props = new JSONObject();
        try {
            props.put("Is Account Created", didCreateAccount);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didCreateAccount e=" + e);
        }

        mixpanelDelegate.trackEvent("Created Account", props);
    }

    /**
     * Switches identity from the user uuid to the delegate's distinct id. The uuid is first
     * recorded against that distinct id through setUserProperty, and then both event and profile
     * identity move to the distinct id. The next identifyUser call, on sign-in or app open,
     * identifies by the user uuid again.
     */
    @Override
    public void signedUpAccount() {
        String uuid = authenticationDelegate.getUserUuid();
        String distinctId = mixpanelDelegate.getDistinctId();

        mixpanelDelegate.setUserProperty(uuid, distinctId);
        mixpanelDelegate.identify(distinctId);

        mixpanelDelegate.getPeople().identifyPeople(distinctId);

        // Stamped after the identity switch, so the application date lands on the profile that is
        // now identified by the distinct id.
        String timestamp = dateProvider.getCurrentTime();
        mixpanelDelegate.getPeople().setPeopleProperty("Account Application Date", timestamp);

        // Time since startRegistrationTimer; see getAccountCreationProperties for how the seconds
        // are computed.
        JSONObject props = getAccountCreationProperties();
        mixpanelDelegate.trackEvent("Create Account Tapped", props);

        // A new account starts with zero tiles. The value is written both to the profile and as a
        // super property, so the two agree from the moment of sign-up.
        MixpanelDelegate.People people = mixpanelDelegate.getPeople();
        people.setPeopleProperty("Number of Tiles", 0);

        JSONObject superProps = new JSONObject();
        try {
            superProps.put("Number of Tiles", 0);
        } catch (JSONException e) {
            MasterLog.error(TAG, "signedUpAccount e=" + e);
        }
        mixpanelDelegate.registerSuperProperties(superProps);

    }

    /**
     * No properties are built for this event, and null is passed in their place.
     */
    @Override
    public void createAccountFailed() {
        mixpanelDelegate.trackEvent("Create Account Failed", null);
    }

    /**
     * Reads the Bluetooth status through BleUtils at call time and attaches it to the event as
     * returned.
     */
    @Override
    public void bluetoothCheckComplete() {
        JSONObject props = new JSONObject();
        try {
            props.put("Bluetooth Status", BleUtils.getBluetoothStatus(context));
        } catch (JSONException e) {
            MasterLog.error(TAG, "bluetoothCheckComplete e=" + e);
        }

        mixpanelDelegate.trackEvent("Bluetooth Check Complete", props);
    }

    /**
     * Reads the location services setting at call time. The key differs from the
     * 'LocationServices' key that openedApp attaches, so the two values are reported under
     * separate names.
     */
    @Override
    public void locationCheckComplete() {
        JSONObject props = new JSONObject();
        boolean locationServiceStatus = LocationUtils.isLocationServicesEnabled(context);
        try {
            props.put("Location Service Status", locationServiceStatus);
        } catch (JSONException e) {
            MasterLog.error(TAG, "locationCheckComplete e=" + e);
        }

        mixpanelDelegate.trackEvent("Location Services Check Complete", props);
    }

    @Override
    public void permissionsScreenShown() {
        mixpanelDelegate.trackEvent("Permissions Screen Shown", null);
    }

    @Override
    public void didFinishGettingStarted() {
        mixpanelDelegate.trackEvent("Did Finish Getting Started", null);
    }

    /**
     * Re-identifies first, so the 'Sign In' event is recorded under whatever uuid
     * authenticationDelegate reports at this moment. signedInFailure sends the same event name
     * with the flag false.
     */
    @Override
    public void signedInSuccess() {
        identifyUser();

        JSONObject props = new JSONObject();
        try {
            props.put("Sign In Result", true);
        } catch (JSONException e) {
            MasterLog.error(TAG, "signedInSuccess e=" + e);
        }
        mixpanelDelegate.trackEvent("Sign In", props);
    }

    /**
     * Same steps as signedInSuccess but with 'Sign In Result' false. Both outcomes share one event
     * name and differ only in that flag.
     */
    @Override
    public void signedInFailure() {
        identifyUser();

        JSONObject props = new JSONObject();
        try {
            props.put("Sign In Result", false);
        } catch (JSONException e) {
            MasterLog.error(TAG, "signedInSuccess e=" + e);
        }
        mixpanelDelegate.trackEvent("Sign In", props);
    }

    /**
     * Updates the profile on every call but sends 'Open App' only when isNewSession reports a new
     * session. Example: opens at 0 and at 120,000 ms with no activity between them raise 'Number
     * of App Opens' by two but send one event, because the second gap of 120,000 is inside the
     * window.
     */
    @Override
    public void openedApp(int seenBadgeCount) {
        identifyUser();

        mixpanelDelegate.getPeople().setPeopleProperty("Last App Open Date", dateProvider.getCurrentTime());
        mixpanelDelegate.getPeople().incrementPeopleProperty("Number of App Opens", 1);

        if (isNewSession()) {
            // Time in app is read before the stamps are reset below. The event therefore reports
            // the length of the previous session, from its opening to its last recorded activity.
            // On the first open seen by this instance both stamps are null and the key is left
            // out.
            JSONObject props = merge(getTimeInAppProperty(), getOpenedAppProperties());
            try {
                props.put("Seen Badge Count", seenBadgeCount);
            } catch (JSONException e) {
                MasterLog.error(TAG, "openedApp e=" + e);
            }

            mixpanelDelegate.trackEvent("Open App", props);

            // Both stamps restart at the new session's open. Time in app counts from zero again,
            // and the window for the next isNewSession check runs from here.
            appOpenMillis = System.currentTimeMillis();
            lastActiveMillis = System.currentTimeMillis();
        }
    }

    /**
     * Moves the end of the session window forward without sending anything. This keeps an active
     * session from being counted as new on the next openedApp, and it lengthens the time in app
     * that the next new session will report.
     */
    @Override
    public void onAppActive() {
        lastActiveMillis = System.currentTimeMillis();
    }

    /**
     * The link value is sent as given. A null val makes put remove the key, so the event goes out
     * without it.
     */
    @Override
    public void openedByDeepLink(String val) {
        JSONObject props = new JSONObject();
        try {
            props.put("Deep Link URL", val);
        } catch (JSONException e) {
            MasterLog.error(TAG, "openedByDeepLink e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Open With Deep Link", props);
    }

    /**
     * Draws a bucket only when the persisted flag is not yet set. nextInt(100000) yields 0 to
     * 99,999, so after adding one the bucket is 1 to 100,000 inclusive. Only true is passed to
     * persistenceDelegate; the number itself lives only in the profile property.
     */
    @Override
    public void assignUserBucket() {
        if (!persistenceDelegate.hasUserBucket()) {
            Random random = new Random();
            int bucket = random.nextInt(100000) + 1;

            mixpanelDelegate.getPeople().setPeopleProperty("USER BUCKET", bucket);

            persistenceDelegate.setUserBucket(true);
        }
    }

    /**
     * Reads the tile count from the application singleton at selection time, alongside the model
     * of the tile being activated.
     */
    @Override
    public void startedTileActivation(String tileModel) {
        JSONObject props = new JSONObject();
        int tileCount = TileApplication.getInstance().getTileCount();
        try {
            props.put("Number of Tiles", tileCount);
            props.put("Tile Model", tileModel);
        } catch (JSONException e) {
            MasterLog.error(TAG, "startedTileActivation e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Select Tile for Tile Activation", props);
    }

    @Override
    public void selectedTileObjectArchetype(String archetype) {
        JSONObject props = new JSONObject();
        try {
            props.put("Archetype", archetype);
        } catch (JSONException e) {
            MasterLog.error(TAG, "selectedTileObjectArchetype e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Select Object Archetype", props);
    }

    /**
     * Starts the workflow clock that cancelTileActivation, finishedActivatingTile and
     * failedActivatingTile use for their totals, and a new workflow overwrites the previous stamp.
     * alias is called with the name of the finishing event before the start event is tracked and
     * the workflow counter is raised.
     */
    @Override
    public void startTileActivationWorkflow() {
        tileActivationStartNanos = SystemClock.elapsedRealtimeNanos();
        JSONObject props = new JSONObject();

        try {
            props.put("Tile Activation Start Method", "home screen");
        } catch (JSONException e) {
            MasterLog.error(TAG, "startedTileActivation e=" + e);
        }
        mixpanelDelegate.alias("Did Finish Tile Activation");
        mixpanelDelegate.trackEvent("Start Tile Activation Workflow", props);
        incrementPeopleCounter("Start Tile Activation Workflow", "Start Tile Activation Workflow Count");
    }

    /**
     * Reports the seconds from the latest startTileActivationWorkflow to now, truncated, so 45.8 s
     * of elapsed time is reported as 45. The workflow stamp is not cleared, so a later finish or
     * failure still measures from the same start.
     */
    @Override
    public void cancelTileActivation() {
        long activationCancelNanos = SystemClock.elapsedRealtimeNanos();
        long activationCancelDur = activationCancelNanos - tileActivationStartNanos;
        long timeToCancel = TimeUnit.SECONDS.convert(activationCancelDur, TimeUnit.NANOSECONDS);
        JSONObject props = new JSONObject();

        try {
            props.put("Time to Cancel Tile Activation", timeToCancel);
        } catch (JSONException e) {
            MasterLog.error(TAG, "startedTileActivation e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Cancel Tile Activation", props);
        incrementPeopleCounter("Did Cancel Tile Activation", "Did Cancel Tile Activation Count");
    }

    /**
     * Sets activatingStartNanos, which finishedActivatingTile and failedActivatingTile use for the
     * per-step duration. The start of this step is the later of enterNameNanos and
     * fallbackStartNanos, so whichever of the two was stamped most recently wins.
     */
    @Override
    public void startedActivatingTile(String version, String tileId) {
        activatingStartNanos = SystemClock.elapsedRealtimeNanos();

        // Example: fallback stamp at 2,000,000,000 ns, name entered at 5,000,000,000 ns and
        // activation starting at 8,400,000,000 ns picks 5,000,000,000 and gives 3,400,000,000 ns,
        // reported as 3 seconds.
        long startNanos = enterNameNanos > fallbackStartNanos ? enterNameNanos : fallbackStartNanos;
        long activateTimeNanos = activatingStartNanos - startNanos;
        long activateTimeSec = TimeUnit.SECONDS.convert(activateTimeNanos, TimeUnit.NANOSECONDS);
        JSONObject props = new JSONObject();

        try {
            props.put("Time to Start Tile Activation", activateTimeSec);
            props.put("Tile ID", tileId);
            props.put("Tile Firmware Version", version);
        } catch (JSONException e) {
            MasterLog.error(TAG, "startedActivatingTile e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Start Tile Activation", props);
    }

    /**
     * Reports two durations from a single clock reading: one from startedActivatingTile to now,
     * and one from startTileActivationWorkflow to now. Example: workflow at 0 s, activation at 40
     * s and completion at 52 s give 12 and 52 seconds.
     */
    @Override
    public void finishedActivatingTile(String tileId, String version, String tileModel) {
        long doneNanos = SystemClock.elapsedRealtimeNanos();
        long activateDur = doneNanos - activatingStartNanos;
        long durSec = TimeUnit.SECONDS.convert(activateDur, TimeUnit.NANOSECONDS);

        long finishActiveNanos = doneNanos - tileActivationStartNanos;
        long finishActiveSec = TimeUnit.SECONDS.convert(finishActiveNanos, TimeUnit.NANOSECONDS);
        JSONObject props = new JSONObject();

        try {
            props.put("Tile ID", tileId);
            props.put("Tile Firmware Version", version);
            props.put("Time to Finish Tile Activation", durSec);
            props.put("Total Time to Activate Tile", finishActiveSec);
            props.put("Tile Model", tileModel);
        } catch (JSONException e) {
            MasterLog.error(TAG, "finishedActivatingTile e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Finish Tile Activation", props);
    }

    /**
     * Makes the same two measurements as finishedActivatingTile, ending at the failure. The event
     * carries the model but no tile id or firmware version.
     */
    @Override
    public void failedActivatingTile(String tileModel) {
        long failedNanos = SystemClock.elapsedRealtimeNanos();
        long failedDur = failedNanos - activatingStartNanos;
        long durSec = TimeUnit.SECONDS.convert(failedDur, TimeUnit.NANOSECONDS);

        long acFailedDur = failedNanos - tileActivationStartNanos;
        long acFailedSec = TimeUnit.SECONDS.convert(acFailedDur, TimeUnit.NANOSECONDS);
        JSONObject props = new JSONObject();

        try {
            props.put("Time to Fail Tile Activation", durSec);
            props.put("Total Time to Fail Activate Tile", acFailedSec);
            props.put("Tile Model", tileModel);
        } catch (JSONException e) {
            MasterLog.error(TAG, "failedActivatingTile e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Fail Tile Activation", props);
    }

    /**
     * Sets detectNanos, the baseline enteredTileName measures from, and reports the seconds
     * elapsed since pairingStartNanos.
     */
    @Override
    public void detectedTile(String tileModel, String tileId, String version, String hardwareVersion) {
        detectNanos = SystemClock.elapsedRealtimeNanos();
        long durNanos = detectNanos - pairingStartNanos;
        long durSec = TimeUnit.SECONDS.convert(durNanos, TimeUnit.NANOSECONDS);
        JSONObject props = new JSONObject();

        try {
            props.put("Time to Detect Tile for Activation", durSec);
            props.put("Tile ID", tileId);
            props.put("Tile Firmware Version", version);
            props.put("Tile Model", tileModel);
            props.put("HARDWARE_VERSION", hardwareVersion);
        } catch (JSONException e) {
            MasterLog.error(TAG, "detectedTile e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Detect Tile for Activation", props);
    }

    /**
     * Sets enterNameNanos, one of the two candidates startedActivatingTile measures from, and
     * reports the seconds since detectedTile. The name itself goes into the event as given.
     */
    @Override
    public void enteredTileName(String name) {
        enterNameNanos = SystemClock.elapsedRealtimeNanos();
        long durNanos = enterNameNanos - detectNanos;
        long durSec = TimeUnit.SECONDS.convert(durNanos, TimeUnit.NANOSECONDS);
        JSONObject props = new JSONObject();

        try {
            props.put("Time to Enter Tile Name", durSec);
            props.put("Tile Name", name);
        } catch (JSONException e) {
            MasterLog.error(TAG, "enteredTileName e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Enter Tile Name", props);
        incrementPeopleCounter("Did Enter Tile Name", "Did Enter Tile Name Count");
    }

    @Override
    public void mapViewed() {
        mixpanelDelegate.trackEvent("Map viewed", null);
    }

    @Override
    public void dismissedRenewalsListBanner(int viewCount) {
        JSONObject props = new JSONObject();
        try {
            props.put("Delay", viewCount);
        } catch (JSONException e) {
            MasterLog.error(TAG, "dismissedRenewalsListBanner e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Dismiss Renewals List Banner", props);
    }

    /**
     * deviceType must not be null. Reading its type field on null throws NullPointerException,
     * which the JSONException handler does not catch, so the event would not be sent. The same
     * holds for every method here that reads deviceType.type or another enum field.
     */
    @Override
    public void viewedTileDetail(DeviceType deviceType, String tileId) {
        JSONObject props = new JSONObject();
        try {
            props.put("Device Type", deviceType.type);
            props.put("Tile ID", tileId);
        } catch (JSONException e) {
            MasterLog.error(TAG, "viewedTileDetail e=" + e);
        }
        mixpanelDelegate.trackEvent("Tile Detail viewed", props);
    }

    /**
     * Besides the event, the profile property of the same name is overwritten with the current
     * time, so the profile keeps only the latest view.
     */
    @Override
    public void viewedTileDetailMap(DeviceType deviceType) {
        JSONObject props = new JSONObject();
        try {
            props.put("Device Type", deviceType.type);
        } catch (JSONException e) {
            MasterLog.error(TAG, "viewedTileDetailMap e=" + e);
        }
        mixpanelDelegate.trackEvent("Tile Detail Map viewed", props);

        String currTime = dateProvider.getCurrentTime();
        mixpanelDelegate.getPeople().setPeopleProperty("Tile Detail Map viewed", currTime);
    }

    /**
     * The tile id goes under 'Tile UUID' here. didCompleteShare uses the same four keys plus the
     * sharing method name, so the click and completion events line up key for key, and each raises
     * its own counter.
     */
    @Override
    public void didClickShare(String tab, DeviceType deviceType, String shareScreen, String tileId) {
        JSONObject props = new JSONObject();
        try {
            props.put("Tab", tab);
            props.put("Device Type", deviceType.type);
            props.put("Screen", shareScreen);
            props.put("Tile UUID", tileId);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didClickShare e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Click Share", props);
        incrementPeopleCounter("Did Click Share", "Did Click Share Count");
    }

    @Override
    public void didCompleteShare(String tab, DeviceType deviceType, String shareScreen, String tileId,
                                 AnalyticConstants.SharingMethod sharingMethod) {
        JSONObject props = new JSONObject();
        try {
            props.put("Tab", tab);
            props.put("Device Type", deviceType.type);
            props.put("Screen", shareScreen);
            props.put("Tile UUID", tileId);
            props.put("Sharing Method", sharingMethod.getName());
        } catch (JSONException e) {
            MasterLog.error(TAG, "didCompleteShare e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Complete Share", props);
        incrementPeopleCounter("Did Complete Share", "Did Complete Share Count");
    }

    /**
     * Two overloads send 'Did Remove Sharee' and raise the same counter. This one adds the tab and
     * device type, while the single-argument one sends only the screen.
     */
    @Override
    public void didRemoveSharee(String tab, DeviceType deviceType, UnshareScreen unshareScreen) {
        JSONObject props = new JSONObject();
        try {
            props.put("Tab", tab);
            props.put("Device Type", deviceType.type);
            props.put("Screen", unshareScreen.type);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didCompleteShare e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Remove Sharee", props);
        incrementPeopleCounter("Did Remove Sharee", "Did Remove Sharee Count");
    }

    /**
     * Like the sharee overloads, both didRemoveSelfFromShared variants share one event and one
     * counter. This one adds the tab and device type to the unshare screen.
     */
    @Override
    public void didRemoveSelfFromShared(String tab, DeviceType deviceType, UnshareScreen unshareScreen) {
        JSONObject props = new JSONObject();
        try {
            props.put("Tab", tab);
            props.put("Device Type", deviceType.type);
            props.put("Tile Unshare Screen", unshareScreen.type);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didRemoveSelfFromShared e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Remove Self From Shared", props);
        incrementPeopleCounter("Did Remove Self From Shared", "Did Remove Self From Shared Count");
    }

    /**
     * Screen-only variant of the overload above. The event name and counter are shared, so both
     * overloads add to one count.
     */
    @Override
    public void didRemoveSharee(UnshareScreen tileUnshareScreen) {
        JSONObject props = new JSONObject();
        try {
            props.put("Screen", tileUnshareScreen.type);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didCompleteShare e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Remove Sharee", props);
        incrementPeopleCounter("Did Remove Sharee", "Did Remove Sharee Count");
    }

    /**
     * Screen-only variant of the overload above, sending the same event and raising the same
     * counter.
     */
    @Override
    public void didRemoveSelfFromShared(UnshareScreen tileUnshareScreen) {
        JSONObject props = new JSONObject();
        try {
            props.put("Tile Unshare Screen", tileUnshareScreen.type);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didRemoveSelfFromShared e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Remove Self From Shared", props);
        incrementPeopleCounter("Did Remove Self From Shared", "Did Remove Self From Shared Count");
    }

    /**
     * startingProperty picks the base object. CAR_DASHBOARD replaces props with the car dashboard
     * object, so 'Secondary Platform' is kept next to the keys put afterwards. BASE matches no
     * case and leaves the empty object. A null startingProperty throws NullPointerException at the
     * switch, which the JSONException handler does not catch.
     */
    @Override
    public void startedFindingTile(ConnectPath connectPath, String tileId,
                                   AnalyticsStartingPropertyEnum startingProperty) {
        JSONObject props = new JSONObject();
        try {
            switch (startingProperty) {
                case CAR_DASHBOARD: {
                    props = getCarDashboardProperties();
                    break;
                }
            }
            props.put("Connect Path", connectPath.type);
            props.put("Tile ID", tileId);
        } catch (JSONException e) {
            MasterLog.error(TAG, "startedFindingTile e=" + e);
        }

        // The stamp is taken after the properties are built and before the event is sent. It
        // overwrites any earlier start, so a second start without a stop restarts the timing.
        findTileStartNanos = SystemClock.elapsedRealtimeNanos();
        mixpanelDelegate.trackEvent("Find Tile Start", props);

        String currTime = dateProvider.getCurrentTime();
        mixpanelDelegate.getPeople().setPeopleProperty("Find Tile Tapped", currTime);
    }

    /**
     * Reports only when findTileStartNanos holds a start stamp. Example: a start at 2,000,000,000
     * ns and a stop at 9,700,000,000 ns give 7,700,000,000 ns, reported as 7 seconds.
     */
    @Override
    public void stoppedFindingTile(ConnectPath connectPath, String tileId,
                                   AnalyticsStartingPropertyEnum startingProperty) {
        // Comparing with -1L unboxes the Long. This is safe only because the null check runs
        // first; with the tests in the other order the initial null would throw.
        if (findTileStartNanos != null && findTileStartNanos != -1L) {

            long stopNano = SystemClock.elapsedRealtimeNanos();
            long diffNano = stopNano - findTileStartNanos;
            long seconds = TimeUnit.SECONDS.convert(diffNano, TimeUnit.NANOSECONDS);
            // Cleared before the event is built, so a repeated stop sends nothing until the next
            // startedFindingTile, even if building these properties fails.
            findTileStartNanos = -1L;
            MasterLog.debug(TAG, "seconds to find tile=" + seconds);


            JSONObject props = new JSONObject();
            try {
                // Uses the same base choice as startedFindingTile. The stop carries the car
                // dashboard key only when its own startingProperty says so, whatever value the
                // start was given.
                switch (startingProperty) {
                    case CAR_DASHBOARD: {
                        props = getCarDashboardProperties();
                        break;
                    }
                }
                props.put("Connect Path", connectPath.type);
                props.put("Time to Find Tile", seconds);
                props.put("Tile ID", tileId);
            } catch (JSONException e) {
                MasterLog.error(TAG, "stoppedFindingTile e=" + e);
            }
            mixpanelDelegate.trackEvent("Find Tile Stop", props);
            incrementPeopleCounter("Find Tile Stop", "Find Tile Stop Count");
        }
    }

    @Override
    public void tapDontHaveTile() {
        mixpanelDelegate.trackEvent("Tap Don't Have a Tile", null);

        String currTime = dateProvider.getCurrentTime();
        mixpanelDelegate.getPeople().setPeopleProperty("Tap Don't Have a Tile", currTime);
    }

    /**
     * Sets the profile's 'App Rater Action' to 'Shown'. appRaterAction later overwrites that same
     * property with the user's choice, so the profile keeps only the latest state.
     */
    @Override
    public void didShowAppRater() {
        JSONObject props = new JSONObject();
        try {
            props.put("Time App Rater Shown", dateProvider.getCurrentTime());
        } catch (JSONException e) {
            MasterLog.error(TAG, "showedAppRater e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Show App Rater", props);
        mixpanelDelegate.getPeople().setPeopleProperty("App Rater Action", "Shown");
    }

    /**
     * No event is sent; only the profile property that didShowAppRater set to 'Shown' is
     * overwritten.
     */
    @Override
    public void appRaterAction(AppRaterAction action) {
        mixpanelDelegate.getPeople().setPeopleProperty("App Rater Action", action.action);
    }

    /**
     * Writes 'YES' or 'NO' over the 'Shown' value that didClickReplaceTile leaves on the profile,
     * without sending an event.
     */
    @Override
    public void replaceTileAction(boolean accept) {
        String response = (accept ? "YES" : "NO");
        mixpanelDelegate.getPeople().setPeopleProperty("Replace Tile Action", response);
    }

    @Override
    public void didViewEditTileScreen(String screenName) {
        JSONObject props = new JSONObject();
        try {
            props.put("Source Screen", screenName);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didViewEditTileScreen e=" + e);
        }
        mixpanelDelegate.trackEvent("Did View Edit Tile Screen", props);
    }

    /**
     * Raises two counters by one each. 'Did Receive Found Notification Count' goes through
     * incrementPeopleCounter, which also stamps the time, and 'Found Notification Count' is raised
     * directly.
     */
    @Override
    public void didReceiveFoundNotification() {
        mixpanelDelegate.trackEvent("Did Receive Found Notification", null);
        incrementPeopleCounter("Did Receive Found Notification", "Did Receive Found Notification Count");

        MixpanelDelegate.People people = mixpanelDelegate.getPeople();
        people.incrementPeopleProperty("Found Notification Count", 1);
    }

    @Override
    public void didTapDismissOnFoundNotification(String fromScreen) {
        JSONObject props = new JSONObject();
        try {
            props.put("Screen Name", fromScreen);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didTapDismissOnFoundNotification e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Tap Dismiss On Found Notification", props);
        incrementPeopleCounter("Did Tap Dismiss On Found Notification", "Did Tap Dismiss On Found Notification Count");
    }

    @Override
    public void didTapThanksOnFoundNotification(String fromScreen) {
        JSONObject props = new JSONObject();
        try {
            props.put("Screen Name", fromScreen);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didTapThanksOnFoundNotification e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Tap Thanks On Found Notification", props);
    }

    /**
     * Same pattern as didReceiveFoundNotification: one event, a timestamped counter through the
     * helper, and a second counter raised directly.
     */
    @Override
    public void didReceiveThanksNotification() {
        mixpanelDelegate.trackEvent("Did Receive Thanks Notification", null);
        incrementPeopleCounter("Did Receive Thanks Notification", "Did Receive Thanks Notification Count");

        MixpanelDelegate.People people = mixpanelDelegate.getPeople();
        people.incrementPeopleProperty("Thanks Notification Count", 1);
    }

    @Override
    public void didClickSignUp() {
        mixpanelDelegate.trackEvent("Did Click Sign Up", null);
    }

    @Override
    public void didClickHaveAccount() {
        mixpanelDelegate.trackEvent("Did Click Have Account", null);
    }

    @Override
    public void tourCompleted() {
        mixpanelDelegate.trackEvent("Tour Completed", null);
        incrementPeopleCounter("Tour Completed", "Tour Completed Count");
    }

    /**
     * Success and failure share the 'Change Email' event and its counter. The count therefore
     * covers every attempt, and the boolean tells the outcomes apart.
     */
    @Override
    public void changeEmailSucceeded() {
        JSONObject props = new JSONObject();
        try {
            props.put("Change Email Result", true);
        } catch (JSONException e) {
            MasterLog.error(TAG, "changeEmailCompleted e=" + e);
        }
        mixpanelDelegate.trackEvent("Change Email", props);
        incrementPeopleCounter("Change Email", "Change Email Count");
    }

    @Override
    public void changeEmailFailed() {
        JSONObject props = new JSONObject();
        try {
            props.put("Change Email Result", false);
        } catch (JSONException e) {
            MasterLog.error(TAG, "changeEmailCompleted e=" + e);
        }
        mixpanelDelegate.trackEvent("Change Email", props);
        incrementPeopleCounter("Change Email", "Change Email Count");
    }

    @Override
    public void didShowConfirmEmail() {
        mixpanelDelegate.trackEvent("Did Show Confirm Email", null);
    }

    @Override
    public void dismissConfirmEmail() {
        mixpanelDelegate.trackEvent("Dismiss Confirm Email", null);
    }

    @Override
    public void resendConfirmEmail() {
        mixpanelDelegate.trackEvent("Resend Confirm Email", null);
    }

    @Override
    public void requestChangeEmail() {
        mixpanelDelegate.trackEvent("Request Change Email", null);
        incrementPeopleCounter("Request Change Email", "Request Change Email Count");
    }

    /**
     * Like the change email pair, success and failure use one event distinguished by 'Verification
     * Code Result', but here no profile counter is kept.
     */
    @Override
    public void verificationCodeSucceeded() {
        JSONObject props = new JSONObject();
        try {
            props.put("Verification Code Result", true);
        } catch (JSONException e) {
            MasterLog.error(TAG, "verificationCodeCompleted e=" + e);
        }
        mixpanelDelegate.trackEvent("Verification Code", props);
    }

    @Override
    public void verificationCodeFailed() {
        JSONObject props = new JSONObject();
        try {
            props.put("Verification Code Result", false);
        } catch (JSONException e) {
            MasterLog.error(TAG, "verificationCodeCompleted e=" + e);
        }
        mixpanelDelegate.trackEvent("Verification Code", props);
    }

    @Override
    public void didTapReportIssue() {
        mixpanelDelegate.trackEvent("Did Tap Report Issue", null);

        String currTime = dateProvider.getCurrentTime();
        mixpanelDelegate.getPeople().setPeopleProperty("Did Tap Report Issue", currTime);
    }

    @Override
    public void didTapPrivacyPolicy() {
        mixpanelDelegate.trackEvent("Did Tap Privacy Policy", null);

        String currTime = dateProvider.getCurrentTime();
        mixpanelDelegate.getPeople().setPeopleProperty("Did Tap Privacy Policy", currTime);
    }

    @Override
    public void didTapSignOut() {
        mixpanelDelegate.trackEvent("Did Tap Sign Out", null);

        String currTime = dateProvider.getCurrentTime();
        mixpanelDelegate.getPeople().setPeopleProperty("Did Tap Sign Out", currTime);
    }

    /**
     * The counter it raises is named after the help screen rather than the tap, and its time goes
     * under 'Tile Help Screen Viewed'. The tap itself is stamped separately under 'Did Tap Help
     * Center'.
     */
    @Override
    public void didTapHelpCenter() {
        mixpanelDelegate.trackEvent("Did Tap Help Center", null);

        incrementPeopleCounter("Tile Help Screen Viewed", "Tile Help Screen Viewed Count");

        String currTime = dateProvider.getCurrentTime();
        mixpanelDelegate.getPeople().setPeopleProperty("Did Tap Help Center", currTime);
    }

    @Override
    public void didTapLeaveBeta() {
        mixpanelDelegate.trackEvent("Did Tap Leave Beta", null);

        incrementPeopleCounter("Tile Leave Beta Viewed", "Tile Help Screen Viewed Count");

        String currTime = dateProvider.getCurrentTime();
        mixpanelDelegate.getPeople().setPeopleProperty("Did Tap Leave Beta", currTime);
    }

    @Override
    public void didTapBetaFaq() {
        mixpanelDelegate.trackEvent("Did Tap Beta Faq", null);

        incrementPeopleCounter("Tile Beta Faq Viewed", "Tile Help Screen Viewed Count");

        String currTime = dateProvider.getCurrentTime();
        mixpanelDelegate.getPeople().setPeopleProperty("Did Tap Beta Faq", currTime);
    }

    /**
     * Sets 'Replace Tile Action' to 'Shown' on the profile after tracking the click.
     * replaceTileAction later writes the user's answer over it.
     */
    @Override
    public void didClickReplaceTile(ReplaceScreen replaceScreen) {
        JSONObject props = new JSONObject();
        try {
            props.put("Time Replace Tile Clicked", dateProvider.getCurrentTime());
            props.put("Tile Replace Screen", replaceScreen.type);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didClickReplaceTile e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Click Replace Tile", props);

        mixpanelDelegate.getPeople().setPeopleProperty("Replace Tile Action", "Shown");
    }

    @Override
    public void didTapConnectButton(ConnectPath connectPath) {
        JSONObject props = new JSONObject();

        try {
            props.put("Connect Path", connectPath.type);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didTapConnectButton e=" + e);
        }

        mixpanelDelegate.trackEvent("Connect", props);
    }

    /**
     * Uses the same base choice as startedFindingTile: CAR_DASHBOARD starts from the car dashboard
     * object and BASE from an empty one. The other overload sends the same event name with the
     * tile name and screen instead of the platform key.
     */
    @Override
    public void didMarkTileAsLost(ConnectPath connectPath, String tileId, AnalyticsStartingPropertyEnum startingProperty) {
        JSONObject props = new JSONObject();

        try {
            switch (startingProperty) {
                case CAR_DASHBOARD: {
                    props = getCarDashboardProperties();
                    break;
                }
            }
            props.put("Tile ID", tileId);
            props.put("Connect Path", connectPath.type);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didMarkTileAsLost e=" + e);
        }

        mixpanelDelegate.trackEvent("Did Mark Tile as Lost", props);
    }

    /**
     * Same event name as the overload above, but with the tile name and source screen and no car
     * dashboard handling.
     */
    @Override
    public void didMarkTileAsLost(ConnectPath connectPath, String tileName, String tileId, String fromScreen) {
        JSONObject props = new JSONObject();

        try {
            props.put("Tile Name", tileName);
            props.put("Tile ID", tileId);
            props.put("Connect Path", connectPath.type);
            props.put("Screen", fromScreen);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didMarkTileAsLost e=" + e);
        }

        mixpanelDelegate.trackEvent("Did Mark Tile as Lost", props);
    }

    /**
     * Mirrors the second didMarkTileAsLost overload key for key, so marking and unmarking can be
     * compared directly.
     */
    @Override
    public void didUnmarkTileAsLost(ConnectPath connectPath, String tileName, String tileId, String fromScreen) {
        JSONObject props = new JSONObject();

        try {
            props.put("Tile Name", tileName);
            props.put("Tile ID", tileId);
            props.put("Connect Path", connectPath.type);
            props.put("Screen", fromScreen);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didUnmarkTileAsLost e=" + e);
        }

        mixpanelDelegate.trackEvent("Did Unmark Tile as Lost", props);
    }

    /**
     * Groups successful reverse-ring starts into runs per tile. Example: starts for A, A, then B
     * send three start events. The third call first sends 'Reverse Ring End' for A with count 2
     * and then opens a run for B at 1. A null tileId sends nothing and leaves the run untouched.
     */
    @Override
    public void reverseRingStart(String tileId) {
        if (tileId != null) {
            JSONObject props = new JSONObject();
            try {
                props.put("Reverse Ring Start Result", true);
                props.put("Tile ID", tileId);
            } catch (JSONException e) {
                MasterLog.error(TAG, "reverseRingStart e=" + e);
            }

            // equals is called on tileId, which is known not to be null here, so a null
            // reverseRingTileId simply compares unequal.
            if (tileId.equals(reverseRingTileId)) {
                reverseRingCount++;
            } else {
                // Closes the previous run before replacing it; on the first run reverseRingTileId
                // is null and reverseRingEnd does nothing. reverseRingEnd clears the id and count,
                // which is why the new values must be written after it.
                reverseRingEnd(reverseRingTileId);
                reverseRingTileId = tileId;
                reverseRingCount = 1;

                // alias is called once per new run, with the name of the event that will close
                // that run.
                mixpanelDelegate.alias("Reverse Ring End");
            }

            // Tracked after any end event above, so on a tile switch the previous run's end event
            // comes before this start event.
            mixpanelDelegate.trackEvent("Reverse Ring Start", props);
        }
    }

    /**
     * Sends the same 'Reverse Ring Start' event with the result false. The run's tile id and count
     * are left as they were, so failed starts do not count toward the run.
     */
    @Override
    public void reverseRingStartFailed(String tileId) {
        if (tileId != null) {
            JSONObject props = new JSONObject();
            try {
                props.put("Reverse Ring Start Result", false);
                props.put("Tile ID", tileId);
            } catch (JSONException e) {
                MasterLog.error(TAG, "reverseRingStart e=" + e);
            }

            mixpanelDelegate.trackEvent("Reverse Ring Start", props);
        }
    }

    /**
     * Reports the current run's count under the tileId passed in, whichever tile the run belongs
     * to, and then clears the run. A null tileId sends nothing and keeps the run open.
     */
    @Override
    public void reverseRingEnd(String tileId) {
        if (tileId != null) {
            JSONObject props = new JSONObject();
            try {
                props.put("Reverse Ring Start Count", reverseRingCount);
                props.put("Tile ID", tileId);
            } catch (JSONException e) {
                MasterLog.error(TAG, "reverseRingEnd e=" + e);
            }

            mixpanelDelegate.trackEvent("Reverse Ring End", props);

            reverseRingTileId = null;
            reverseRingCount = 0;
        }
    }

    @Override
    public void renewalsListBanner(String legendState, String renewalsScreen) {
        JSONObject props = new JSONObject();
        try {
            props.put("Renewals Banner State", legendState);
            props.put("Renewals Screen", renewalsScreen);
        } catch (JSONException e) {
            MasterLog.error(TAG, "tappedRenewalsListBanner e=" + e);
        }
        mixpanelDelegate.trackEvent("Renewals List Banner", props);
    }

    @Override
    public void renewalsListLevel1(String logoState) {
        JSONObject props = new JSONObject();
        try {
            props.put("Renewals Screen", logoState);
        } catch (JSONException e) {
            MasterLog.error(TAG, "tappedRenewalsListDotLevel1 e=" + e);
        }
        mixpanelDelegate.trackEvent("Renewals List Level 1", props);
    }

    @Override
    public void renewalsListLevel2(String logoState) {
        JSONObject props = new JSONObject();
        try {
            props.put("Renewals Screen", logoState);
        } catch (JSONException e) {
            MasterLog.error(TAG, "tappedRenewalsListDotLevel2 e=" + e);
        }
        mixpanelDelegate.trackEvent("Renewals List Level 2", props);
    }

    @Override
    public void renewalsDetailScreen() {
        mixpanelDelegate.trackEvent("Renewals Detail Screen", null);
    }

    @Override
    public void renewalsDetailSwap() {
        mixpanelDelegate.trackEvent("Renewals Detail Swap", null);
    }

    /**
     * The boolean chooses between two fixed screen labels, so one event name covers both entry
     * points.
     */
    @Override
    public void renewalsDetailRenewNow(boolean fromDetailSheet) {
        JSONObject props = new JSONObject();
        try {
            if (fromDetailSheet) {
                props.put("Renewals Screen", "Detail Screen");
            } else {
                props.put("Renewals Screen", "Renewals Screen");
            }
        } catch (JSONException e) {
            MasterLog.error(TAG, "tappedRenewalDetailsRenewNow e=" + e);
        }
        mixpanelDelegate.trackEvent("Renewals Detail Renew Now", props);
    }

    @Override
    public void fmpActivateScreen() {
        mixpanelDelegate.trackEvent("FMP Activate Screen", null);
    }

    @Override
    public void fmpIntroScreen() {
        mixpanelDelegate.trackEvent("FMP Intro Screen", null);
    }

    @Override
    public void fmpTryItScreen() {
        mixpanelDelegate.trackEvent("FMP Try It Screen", null);
    }

    @Override
    public void fmpWebScreen() {
        mixpanelDelegate.trackEvent("FMP Web Screen", null);
    }

    @Override
    public void fmpSendUrl() {
        mixpanelDelegate.trackEvent("FMP Send URL", null);
    }

    @Override
    public void fmpMobileAppScreen() {
        mixpanelDelegate.trackEvent("FMP Mobile App Screen", null);
    }

    @Override
    public void fmpSendDownload() {
        mixpanelDelegate.trackEvent("FMP Send Download", null);
    }

    /**
     * The boolean is sent as the text 'On' or 'Off' rather than as a JSON boolean.
     */
    @Override
    public void findMyPhoneToggle(boolean isActive) {
        JSONObject props = new JSONObject();

        try {
            String on_off = isActive ? "On" : "Off";
            props.put("Option", on_off);
        } catch (JSONException e) {
            MasterLog.error(TAG, "reverseRingStart e=" + e);
        }

        mixpanelDelegate.trackEvent("Find My Phone Toggle", props);
    }

    @Override
    public void fmpLostModePhoneNext() {
        mixpanelDelegate.trackEvent("FMP Lost Mode Phone Next", null);
    }

    @Override
    public void fmpLostModeMessageNext() {
        mixpanelDelegate.trackEvent("FMP Lost Mode Message Next", null);
    }

    @Override
    public void fmpLostModeDone() {
        mixpanelDelegate.trackEvent("FMP Lost Mode Done", null);
    }

    @Override
    public void fmpLostModeEdit() {
        mixpanelDelegate.trackEvent("FMP Lost Mode Edit", null);
    }

    @Override
    public void fmpLostModeOff() {
        mixpanelDelegate.trackEvent("FMP Lost Mode Off", null);
    }

    @Override
    public void didTapCommunityInfoToast() {
        mixpanelDelegate.trackEvent("Did tap community info toast", null);
    }

    @Override
    public void didStartPreLoginVideo() {
        mixpanelDelegate.trackEvent("Did Start Pre-Login Video", null);
    }

    /**
     * The playback time is sent as given under 'Watched Duration', with no unit conversion here.
     */
    @Override
    public void watchedAppLoginVideo(int currVideoTime) {
        JSONObject props = new JSONObject();
        try {
            props.put("Watched Duration", currVideoTime);
        } catch (JSONException e) {
            MasterLog.error(TAG, "watchedAppLoginVideo e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Watch Pre-Login Video", props);
    }

    @Override
    public void didCompletePreLoginVideo() {
        mixpanelDelegate.trackEvent("Did Complete Pre-Login Video", null);
    }

    @Override
    public void loggedOutScreenViewed() {
        mixpanelDelegate.trackEvent("Logged Out Screen Viewed", null);
    }

    /**
     * The float accuracy is widened to double. A NaN or infinite value makes put throw
     * JSONException, which is logged, and because 'Smart Alert Id' is put after it, the event then
     * goes out without the id.
     */
    @Override
    public void didReceiveLocationAccuracyForSmartAlerts(String smartAlertId, float accuracyInMeters) {
        JSONObject props = new JSONObject();
        try {
            props.put("accuracy", accuracyInMeters);
            props.put("Smart Alert Id", smartAlertId);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didReceiveLocationAccuracyForSmartAlerts e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Receive Smart Alerts Location Accuracy", props);
    }

    @Override
    public void didTapPreLoginBuyLink() {
        mixpanelDelegate.trackEvent("Did Tap Pre-Login Buy Link", null);
    }

    @Override
    public void completedPurchase(PurchaseScreen purchaseScreen) {
        JSONObject props = new JSONObject();
        try {
            props.put("Purchase Screen", purchaseScreen.type);
        } catch (JSONException e) {
            MasterLog.error(TAG, "completedPurchase e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Complete Purchase", props);
    }

    @Override
    public void clickedHideTile(HideScreen hideScreen, DeviceType deviceType) {
        JSONObject props = new JSONObject();
        try {
            props.put("Tile Hide Screen", hideScreen.type);
            props.put("Device Type", deviceType.type);
        } catch (JSONException e) {
            MasterLog.error(TAG, "clickedHideTile e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Click Hide Tile", props);
    }

    @Override
    public void didClickUnhideTile() {
        mixpanelDelegate.trackEvent("Did Click Unhide Tile", null);
    }

    /**
     * Records the expected and actual parameter values with dateProvider.getTimestamp rather than
     * the getCurrentTime string used for the profile stamps.
     */
    @Override
    public void willUpdateFirmwareParameter(FirmwareParameter firmwareParameter, String tileId,
                                            String version, int expectedValue, int actualValue) {
        JSONObject props = new JSONObject();

        try {
            props.put("parameter", firmwareParameter.name);
            props.put("Tile ID", tileId);
            props.put("Tile Firmware Version", version);
            props.put("last_modified", dateProvider.getTimestamp());
            props.put("Expected Value", expectedValue);
            props.put("Actual Value", actualValue);
        } catch (JSONException e) {
            MasterLog.error(TAG, "willUpdateFirmwareParameter e=" + e);
        }

        mixpanelDelegate.trackEvent("Will Update Firmware Parameter", props);
    }

    /**
     * Same payload as willUpdateFirmwareParameter plus the completion error. A null
     * completionError removes that key, so whether the key appears depends on whether an error
     * string was given.
     */
    @Override
    public void didUpdateFirmwareParameter(FirmwareParameter firmwareParameter, String tileId,
                                           String version, int expectedValue, int actualValue,
                                           String completionError) {
        JSONObject props = new JSONObject();

        try {
            props.put("parameter", firmwareParameter.name);
            props.put("Tile ID", tileId);
            props.put("Tile Firmware Version", version);
            props.put("last_modified", dateProvider.getTimestamp());
            props.put("Expected Value", expectedValue);
            props.put("Actual Value", actualValue);
            props.put("Completion Error", completionError);
        } catch (JSONException e) {
            MasterLog.error(TAG, "willUpdateFirmwareParameter e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Update Firmware Parameter", props);
    }

    /**
     * The three arguments map to the troubleshooting name, 'Screen' and 'Tab'. The page shown goes
     * under 'Screen' and the screen the page was shown from goes under 'Tab'.
     */
    @Override
    public void showedInAppTroubleshooting(InAppTroubleShootingName troubleshootingName,
                                           String instructionPageShown, String screenDisplayedFrom) {
        JSONObject props = new JSONObject();
        try {
            props.put("In-App Troubleshooting Name", troubleshootingName.type);
            props.put("Screen", instructionPageShown);
            props.put("Tab", screenDisplayedFrom);
        } catch (JSONException e) {
            MasterLog.error(TAG, "showedInAppTroubleshooting e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Show In-App Troubleshooting", props);
    }

    @Override
    public void didShowDetailMapScreen(String tab, String screenName) {
        JSONObject props = new JSONObject();
        try {
            props.put("Tab", tab);
            props.put("Screen", screenName);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didShowDetailMapView e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Show Detail Map Screen", props);
    }

    @Override
    public void didTapGetDirections(String screenName) {
        JSONObject props = new JSONObject();
        try {
            props.put("Screen", screenName);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didTapGetDirections e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Tap Get Directions", props);
    }

    /**
     * tip and tileState must not be null, because their getters are called outside any null check
     * and a NullPointerException is not caught here.
     */
    @Override
    public void didShowTip(AnalyticConstants.TileTip tip, TileStateDelegate.TileState tileState) {
        JSONObject props = new JSONObject();
        try {
            props.put("Tip Name", tip.getName());
            props.put("Tile State", tileState.getState());
        } catch (JSONException e) {
            MasterLog.error(TAG, "didShowTip e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Show Tip", props);
    }

    @Override
    public void didTapTipAction(AnalyticConstants.TileTip tip) {
        JSONObject props = new JSONObject();
        try {
            props.put("Tip Name", tip.getName());
        } catch (JSONException e) {
            MasterLog.error(TAG, "didTapTipAction e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Tap Tip Action", props);
    }

    @Override
    public void didSendToSettings(String screenName) {
        JSONObject props = new JSONObject();
        try {
            props.put("Screen", screenName);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didSendToSettings e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Send To Settings", props);
    }

    @Override
    public void didEnableBluetooth(String screenName) {
        JSONObject props = new JSONObject();
        try {
            props.put("Screen", screenName);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didSendToSettings e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Enable Bluetooth", props);
    }


    /**
     * Sends the new enabled state as a boolean together with the screen where it was toggled.
     */
    @Override
    public void didToggleBackgroundBluetoothService(String screenName, boolean enabled) {
        JSONObject props = new JSONObject();
        try {
            props.put("Screen", screenName);
            props.put("Bluetooth Service Enabled", enabled);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didSendToSettings e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Toggle Background Bluetooth Service In Settings", props);
    }

    /**
     * Passes an empty object rather than null, like the community toast events and unlike most
     * other events here that have no properties.
     */
    @Override
    public void didEnableBackgroundBluetoothServiceOnUpgrade() {
        JSONObject props = new JSONObject();
        mixpanelDelegate.trackEvent("Did Enable Background Bluetooth Service On Upgrade", props);
    }

    @Override
    public void didReceiveProactiveAty() {
        mixpanelDelegate.trackEvent("Did receive proactive ATY", null);
    }

    /**
     * Returns a new object on each call, so no two events share the same properties. Callers
     * assign it to props before adding their own keys, because the assignment discards whatever
     * props held.
     */
    private JSONObject getCarDashboardProperties() throws JSONException {
        JSONObject props = new JSONObject();
        props.put("Secondary Platform", "Car Dashboard");
        return props;
    }

    /**
     * Reuses the 'Open App' event name but bypasses openedApp. There is no session check, no time
     * in app and no profile update; the 'Secondary Platform' key is what sets these opens apart.
     */
    @Override
    public void didLaunchFromCarDashboard() {
        JSONObject props = new JSONObject();
        try {
            props = getCarDashboardProperties();
        } catch (JSONException e) {
            MasterLog.error(TAG, "didLaunchFromCarDashboard e=" + e);
        }
        mixpanelDelegate.trackEvent("Open App", props);
    }

    @Override
    public void didConnectToCarDashboard() {
        JSONObject props = new JSONObject();
        try {
            props = getCarDashboardProperties();
        } catch (JSONException e) {
            MasterLog.error(TAG, "didConnectToCarDashboard e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Connect Car Dashboard", props);
    }

    /**
     * The car dashboard object is taken first and the count is added to it; a count put before the
     * reassignment would be lost.
     */
    @Override
    public void didViewCarStatusScreen(int numCarTiles) {
        JSONObject props = new JSONObject();
        try {
            props = getCarDashboardProperties();
            props.put("Number Of Car Tiles", numCarTiles);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didViewCarStatusScreen e=" + e);
        }
        mixpanelDelegate.trackEvent("Did View Car Status Screen", props);
    }

    @Override
    public void didViewCarTileScreen() {
        JSONObject props = new JSONObject();
        try {
            props = getCarDashboardProperties();
        } catch (JSONException e) {
            MasterLog.error(TAG, "didViewCarTileScreen e=" + e);
        }
        mixpanelDelegate.trackEvent("List viewed", props);
    }

    @Override
    public void didViewEditCarTileScreen() {
        JSONObject props = new JSONObject();
        try {
            props = getCarDashboardProperties();
        } catch (JSONException e) {
            MasterLog.error(TAG, "didViewEditCarTileScreen e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Edit Car Tiles", props);
    }

    /**
     * Same order as didViewCarStatusScreen: the base object first, then the number of car tiles
     * saved.
     */
    @Override
    public void didSaveEditCarTileScreen(int numCarTiles) {
        JSONObject props = new JSONObject();
        try {
            props = getCarDashboardProperties();
            props.put("Number Of Car Tiles", numCarTiles);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didSaveEditCarTileScreen e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Save Car Tiles",  props);
    }

    /**
     * Shares the 'Find Tile Stop' event name with stoppedFindingTile but neither reads nor resets
     * findTileStartNanos. It carries no timing and does not affect a find already in progress.
     */
    @Override
    public void stopRingingActivation() {
        JSONObject props = new JSONObject();
        try {
            props.put("Find Tile Screen", "Activation Screen");
        } catch (JSONException e) {
            MasterLog.error(TAG, "didStopRingingActivation e=" + e);
        }
        mixpanelDelegate.trackEvent("Find Tile Stop", props);
    }

    @Override
    public void didShowActivationRingFailure(String tileId) {
        JSONObject props = new JSONObject();
        try {
            props.put("Tile ID", tileId);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didShowActivationRingFailure e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Show Activation Ring Failure Screen", props);
    }

    /**
     * Sends 'Find Tile Start' without setting findTileStartNanos, so a later stoppedFindingTile
     * does not measure from this moment.
     */
    @Override
    public void startRingingOnActivation() {
        JSONObject props = new JSONObject();
        try {
            props.put("Find Tile Screen", "Activation Screen");
        } catch (JSONException e) {
            MasterLog.error(TAG, "didStartRingingOnActivation e=" + e);
        }
        mixpanelDelegate.trackEvent("Find Tile Start", props);
    }

    @Override
    public void didTapBuyNow(String screenName) {
        JSONObject props = new JSONObject();
        try {
            props.put("Screen Name", screenName);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didTapBuyNow e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Tap Buy Tile",  props);
    }

    /**
     * Hands off to the delegate's flush; this class keeps no events of its own to write out.
     */
    @Override
    public void flush() {
        mixpanelDelegate.flush();
    }

    /**
     * Every argument is sent as given under snake_case keys. The hex strings and nonces are not
     * parsed or checked here.
     */
    @Override
    public void didHaveMicFailure(String tileUuid, String tileFwVersion, String modelId,
                                                   String toaResponseHexStr, String receivedMicHexStr,
                                                   String expectedMicHexString, int nonceA, int nonceT,
                                                   String toaRspCode, boolean isBroadcast) {
        JSONObject props = new JSONObject();
        try {
            props.put("tile_id", tileUuid);
            props.put("firmware_version", tileFwVersion);
            props.put("model_id", modelId);
            props.put("TOA_RSP", toaRspCode);
            props.put("broadcast_rsp", isBroadcast);
            props.put("toa_response", toaResponseHexStr);
            props.put("received_mic", receivedMicHexStr);
            props.put("expected_mic", expectedMicHexString);
            props.put("nonce_a", nonceA);
            props.put("nonce_t", nonceT);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didHaveMicFailure e=" + e);
        }
        mixpanelDelegate.trackEvent("MIC_FAILURE",  props);
    }

    @Override
    public void didTapCustomizeRingtone() {
        JSONObject props = new JSONObject();
        try {
            props.put("Screen Name", "Edit Tile Screen");
        } catch (JSONException e) {
            MasterLog.error(TAG, "didTapCustomizeRingtone e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Tap Customize Ringtone",  props);
    }

    /**
     * A null name or tile id becomes an empty string, so both keys are always present; a plain put
     * of null would remove the key instead.
     */
    @Override
    public void didPreviewCustomRingtone(String ringtoneName, int ringtoneId, String tileUuid) {
        JSONObject props = new JSONObject();
        try {
            props.put("Song Name", ringtoneName == null ? "" : ringtoneName);
            props.put("Song ID",  ringtoneId);
            props.put("Tile ID", tileUuid == null ? "" : tileUuid);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didPreviewCustomRingtone e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Preview Custom Ringtone",  props);
    }

    /**
     * A null connection state is reported as DISCONNECTED, and a null name or tile id as an empty
     * string, so the event always carries all four keys.
     */
    @Override
    public void didSaveCustomRingtone(AnalyticConstants.TileRingtoneConnectionState connectionState,
                                      String ringtoneName, int ringtoneId, String tileUuid) {
        JSONObject props = new JSONObject();
        try {
            AnalyticConstants.TileRingtoneConnectionState saveState = connectionState == null ?
                    AnalyticConstants.TileRingtoneConnectionState.DISCONNECTED : connectionState;
            props.put("Connection State", saveState.getName());
            props.put("Song Name", ringtoneName == null ? "" : ringtoneName);
            props.put("Song ID",  ringtoneId);
            props.put("Tile ID", tileUuid == null ? "" : tileUuid);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didSaveCustomRingtone e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Save Custom Ringtone",  props);
    }

    /**
     * Both percentages pass through GeneralUtils.roundPercent before they are sent. The rounded
     * values replace the parameters, so the raw values are not reported.
     */
    @Override
    public void didExitUpdatingCustomRingtone(float transferPercent, float songPercent) {
        transferPercent = GeneralUtils.roundPercent(transferPercent);
        songPercent = GeneralUtils.roundPercent(songPercent);
        JSONObject props = new JSONObject();
        try {
            props.put("Percent TOFU Completed", transferPercent);
            props.put("Percent Song Completed", songPercent);
            props.put("Screen Name", "Custom Ringtone");
        } catch (JSONException e) {
            MasterLog.error(TAG, "didExitUpdatingCustomRingtone e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Exit Updating Custom Ringtone",  props);
    }

    @Override
    public void didRingCustomTileInUpdateCompleteAlert() {
        JSONObject props = new JSONObject();
        try {
            props.put("Did Ring Custom Tile in Update Complete Alert Prop", true);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didRingCustomTileInUpdateCompleteAlert e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Ring Custom Tile In Update Complete Alert",  props);
    }

    @Override
    public void didSeeUnableToCustomizeRingtone() {
        JSONObject props = new JSONObject();
        try {
            props.put("Did See Unable to Customize Ringtone Prop", true);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didSeeUnableToCustomizeRingtone e=" + e);
        }
        mixpanelDelegate.trackEvent("Did See Unable To Customize Ringtone",  props);
    }

    @Override
    public void didSeeCustomizeRingtoneNeedHelp() {
        JSONObject props = new JSONObject();
        try {
            props.put("Did See Customize Ringtone Need Help Prop", true);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didSeeCustomizeRingtoneNeedHelp e=" + e);
        }
        mixpanelDelegate.trackEvent("Did See Customize Ringtone Need Help",  props);
    }

    @Override
    public void didTapCustomRingtoneGetSupport() {
        JSONObject props = new JSONObject();
        try {
            props.put("Did Tap Custom Ringtone Get Support Prop", true);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didTapCustomRingtoneGetSupport e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Tap Custom Ringtone Get Support",  props);
    }

    @Override
    public void didTryAgainCustomizeRingtone() {
        JSONObject props = new JSONObject();
        try {
            props.put("Did Try Again Customize Ringtone Prop", true);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didTryAgainCustomizeRingtone e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Try Again Customize Ringtone",  props);
    }

    /**
     * A null state is reported as FAILURE_DISCONNECT, and null strings become empty ones, so every
     * key is present.
     */
    @Override
    public void didFinishCustomRingtoneSave(
            AnalyticConstants.TileFinishCustomRingtoneSaveState state,
            String ringtoneName, int ringtoneId,
            String tileUuid) {
        JSONObject props = new JSONObject();
        try {
            AnalyticConstants.TileFinishCustomRingtoneSaveState saveState = state == null ?
                    AnalyticConstants.TileFinishCustomRingtoneSaveState.FAILURE_DISCONNECT : state;
            props.put("State", saveState.getName());
            props.put("Song Name", ringtoneName == null ? "" : ringtoneName);
            props.put("Song ID",  ringtoneId);
            props.put("Tile ID", tileUuid == null ? "" : tileUuid);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didFinishCustomRingtoneSave e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Finish Custom Ringtone Save",  props);
    }

    @Override
    public void didChangeSmartAlertsFlag(boolean enabled) {
        JSONObject props = new JSONObject();
        try {
            props.put("Smart Alerts Enabled", enabled);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didChangeSmartAlertsFlag e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Change Smart Alerts Flag",  props);
    }

    /**
     * Every promo event builds its keys through putPromoProperties, so any argument left null is
     * omitted from the event rather than sent empty.
     */
    @Override
    public void didReceivePromoCard(String uuid, String token, String type,
                                    String step, String name, String screen) {
        JSONObject props = new JSONObject();
        try {
            putPromoProperties(props, uuid, token, type, step, name, screen);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didReceivePromoCard e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Receive Promo Card",  props);
    }

    @Override
    public void didReceiveInvalidPromoCard(String uuid, String token, String type,
                                           String step, String name, String screen) {
        JSONObject props = new JSONObject();
        try {
            putPromoProperties(props, uuid, token, type, step, name, screen);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didReceiveInvalidPromoCard e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Receive Invalid Promo Card",  props);
    }

    @Override
    public void didTapRemindMeLater(String uuid, String token, String type,
                                    String step, String name, String screen) {
        JSONObject props = new JSONObject();
        try {
            putPromoProperties(props, uuid, token, type, step, name, screen);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didTapRemindMeLater e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Tap Remind Me Later",  props);
    }

    @Override
    public void didTapHidePermanently(String uuid, String token, String type,
                                      String step, String name, String screen) {
        JSONObject props = new JSONObject();
        try {
            putPromoProperties(props, uuid, token, type, step, name, screen);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didTapHidePermanently e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Tap Hide Permanently",  props);
    }

    /**
     * The action name is added after the shared promo keys and is likewise omitted when null.
     */
    @Override
    public void didTakePromoCardAction(String uuid, String token, String type,
                                       String step, String name, String screen,
                                       String actionName) {
        JSONObject props = new JSONObject();
        try {
            putPromoProperties(props, uuid, token, type, step, name, screen);
            putIfNotNull(props, "Action Name", actionName);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didTakePromoCardAction e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Take Promo Card Action",  props);
    }

    /**
     * Same keys as didTakePromoCardAction, sent under the failure event name.
     */
    @Override
    public void didFailToPerformPromoCardAction(String uuid, String token, String type,
                                                String step, String name, String screen,
                                                String actionName) {
        JSONObject props = new JSONObject();
        try {
            putPromoProperties(props, uuid, token, type, step, name, screen);
            putIfNotNull(props,  "Action Name", actionName);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didFailToPerformPromoCardAction e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Fail To Perform Promo Card Action",  props);
    }

    /**
     * Maps the six promo arguments to fixed keys and skips nulls. A JSONException stops at the
     * failing key and propagates to the caller, whose handler logs it and still sends the keys put
     * so far.
     */
    private void putPromoProperties(JSONObject json, String uuid, String token, String type,
                                    String step, String name, String screen) throws JSONException {
        putIfNotNull(json,  "Promo Id", uuid);
        putIfNotNull(json,  "Analytics Token", token);
        putIfNotNull(json,  "Promo Type", type);
        putIfNotNull(json,  "Promo Step", step);
        putIfNotNull(json,  "Promo Name", name);
        putIfNotNull(json,  "Screen Name", screen);
    }

    /**
     * Skipping a null leaves any existing value under the key in place, whereas put with null
     * would remove that key.
     */
    private void putIfNotNull(JSONObject json, String key, Object maybeValue) throws JSONException {
        if (maybeValue != null) {
            json.put(key, maybeValue);
        }
    }


    /**
     * Latitude, longitude, radius and buffer go in as numbers. A NaN or infinite value throws
     * JSONException, and the keys after it are then absent from the event.
     */
    @Override
    public void didCreateGeofence(String coreId, double latitude, double longitude, float radius, float buffer) {
        JSONObject props = new JSONObject();
        try {
            props.put("Geofence Id", coreId);
            props.put("Latitude", latitude);
            props.put("Longitude", longitude);
            props.put("Radius", radius);
            props.put("Buffer", buffer);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didCreateGeofence e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Create Geofence",  props);
    }

    @Override
    public void didDestroyGeofence(String coreId, String reason) {
        JSONObject props = new JSONObject();
        try {
            props.put("Geofence Id", coreId);
            props.put("Reason", reason);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didDestroyGeofence e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Destroy Geofence",  props);
    }

    @Override
    public void didScheduleSmartAlert(String smartAlertId, boolean reschedule, long timeInterval, String geofenceId, String reason) {
        JSONObject props = new JSONObject();
        try {
            props.put("Smart Alert Id", smartAlertId);
            props.put("Reschedule", reschedule);
            props.put("Timer", timeInterval);
            props.put("Zone Type", geofenceId);
            props.put("Reason", reason);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didScheduleSmartAlert e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Schedule Smart Alert",  props);

    }

    @Override
    public void didFailToCancelSmartAlertAlarm(String tileUuid, String reason, String smartAlertId) {
        JSONObject props = new JSONObject();
        try {
            props.put("Smart Alert Id", smartAlertId);
            props.put("Tile UUID", tileUuid);
            props.put("Reason", reason);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didFailToCancelSmartAlertAlarm e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Fail To Cancel Smart Alert Alarm",  props);
    }

    @Override
    public void didCancelSmartAlert(String smartAlertId, String reason) {
        JSONObject props = new JSONObject();
        try {
            props.put("Smart Alert Id", smartAlertId);
            props.put("Reason", reason);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didCancelSmartAlert e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Cancel Smart Alert",  props);
    }

    /**
     * Distance and elapsed time are floats sent as given, with no unit conversion. A NaN in either
     * stops the puts that follow, as in didCreateGeofence.
     */
    @Override
    public void didTriggerSmartAlert(String smartAlertId, String tileUuid, String geofenceId,
                                      String reason, float distanceToGeofence, float timeSinceLeftGeofence,
                                      String beforeOrAfterIrOff) {
        JSONObject props = new JSONObject();
        try {
            props.put("Smart Alert Id", smartAlertId);
            props.put("Tile ID", tileUuid);
            props.put("Geofence Id", geofenceId);
            props.put("Reason", reason);
            props.put("Distance", distanceToGeofence);
            props.put("Elapsed Time", timeSinceLeftGeofence);
            props.put("Smart Alert Model", beforeOrAfterIrOff);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didTriggerSmartAlert e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Trigger Smart Alert",  props);
    }

    @Override
    public void didAutoDismissShownSmartAlertNotification(String reason, String tileUuid, String smartAlertModel) {
        JSONObject props = new JSONObject();
        try {
            props.put("Reason", reason);
            props.put("Tile ID", tileUuid);
            props.put("Smart Alert Model", smartAlertModel);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didAutoDismissShownSmartAlertNotification e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Auto Dismiss Shown Smart Alert Notification",  props);
    }

    @Override
    public void didTapSmartAlertFeedback(String smartAlertId, boolean wasUseful, String screenName) {
        JSONObject props = new JSONObject();
        try {
            props.put("Smart Alert Id", smartAlertId);
            props.put("Useful", wasUseful);
            props.put("Screen Name", screenName);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didTapSmartAlertFeedback e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Tap Smart Alert Feedback",  props);
    }

    @Override
    public void didSelectSafeZoneType(String zoneType, double latitude, double longitude, float radius) {
        JSONObject props = new JSONObject();
        try {
            props.put("Selected Safe Zone", zoneType);
            props.put("Latitude", latitude);
            props.put("Longitude", longitude);
            props.put("Radius", radius);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didSelectSafeZoneType e=" + e);
        }
        mixpanelDelegate.trackEvent("User Safe Zone Selection",  props);
    }

    @Override
    public void didViewSmartAlertIntro(String screenName) {
        JSONObject props = new JSONObject();
        try {
            props.put("Screen Name", screenName);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didViewSmartAlertIntro e=" + e);
        }
        mixpanelDelegate.trackEvent("Did View Smart Alert Intro",  props);
    }

    @Override
    public void didClickSmartAlertSendFeedback(String screenName) {
        JSONObject props = new JSONObject();
        try {
            props.put("Screen Name", screenName);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didClickSmartAlertSendFeedback e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Click Smart Alert Send Feedback",  props);
    }

    @Override
    public void didAdvanceSmartAlertNux(String zoneType) {
        JSONObject props = new JSONObject();
        try {
            props.put("Step", zoneType);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didAdvanceSmartAlertNux e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Advance Smart Alert Nux",  props);
    }

    @Override
    public void didSelectSmartAlertFeedbackCategory(String smartAlertId, String categoryName) {
        JSONObject props = new JSONObject();
        try {
            props.put("Smart Alert Id", smartAlertId);
            props.put("Feedback Category", categoryName);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didSelectSmartAlertFeedbackCategory e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Select Smart Alert Feedback Category",  props);
    }

    /**
     * Attaches dateProvider.getTimestamp under 'Time'. didToggleTileSmartAlerts does the same for
     * the per-tile switch and adds the tile id.
     */
    @Override
    public void didTapToggleSmartAlerts(boolean turnedOn) {
        JSONObject props = new JSONObject();
        try {
            props.put("Toggled Smart Alert", turnedOn);
            props.put("Time", dateProvider.getTimestamp());
        } catch (JSONException e) {
            MasterLog.error(TAG, "didTapToggleSmartAlerts e=" + e);
        }
        mixpanelDelegate.trackEvent("Tapped Did Toggle Smart Alert",  props);
    }

    @Override
    public void didToggleTileSmartAlerts(String tileUuid, boolean turnedOn) {
        JSONObject props = new JSONObject();
        try {
            props.put("Tile UUID", tileUuid);
            props.put("Smart Alerts Enabled", turnedOn);
            props.put("Time", dateProvider.getTimestamp());
        } catch (JSONException e) {
            MasterLog.error(TAG, "didToggleTileSmartAlerts e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Toggle Tile Smart Alerts",  props);
    }

    @Override
    public void didTapContinueWithFacebook() {
        mixpanelDelegate.trackEvent("Did Tap Continue with Facebook",  null);
    }

    @Override
    public void didCreatePassword(boolean explicit) {
        JSONObject props = new JSONObject();
        try {
            props.put("Explicit", explicit);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didCreatePassword e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Create Password",  props);
    }

    /**
     * The two permission sets are put as objects. A null set removes its key, and the booleans
     * record which path the connection came through.
     */
    @Override
    public void didConnectSocial(String type, boolean existingTileAccount,
                                 boolean unverifiedEmail, boolean fromLogin,
                                 Set<String> permissionsGranted, Set<String> permissionsDenied) {
        JSONObject props = new JSONObject();
        try {
            props.put("Provider", type);
            props.put("To Existing Account", existingTileAccount);
            props.put("To Unverified Email", unverifiedEmail);
            props.put("From Logged Out Screen", fromLogin);
            props.put("Accepted Permissions", permissionsGranted);
            props.put("Declined Permissions", permissionsDenied);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didConnectSocial e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Connect Social",  props);
    }

    @Override
    public void didDisconnectSocial(String type, boolean setPassword) {
        JSONObject props = new JSONObject();
        try {
            props.put("Provider", type);
            props.put("Set Password", setPassword);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didDisconnectSocial e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Disconnect Social",  props);
    }

    @Override
    public void didTapSocialLearnMore() {
        mixpanelDelegate.trackEvent("Did Tap Social Learn More",  null);
    }

    /**
     * Uses the same 'Seen Badge Count' key that openedApp attaches to 'Open App', so both events
     * report the badge count under one name.
     */
    @Override
    public void didTapNotificationCenterTab(int notificationCount) {
        JSONObject props = new JSONObject();
        try {
            props.put("Seen Badge Count", notificationCount);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didTapNotificationCenterTab e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Tap Notification Center Tab",  props);
    }

    @Override
    public void didViewNotificationCenterScreen(int numUnread, int numRead) {
        JSONObject props = new JSONObject();
        try {
            props.put("Unread Notifications Count", numUnread);
            props.put("Read Notifications Count", numRead);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didViewNotificationCenterScreen e=" + e);
        }
        mixpanelDelegate.trackEvent("Did View Notification Center Screen",  props);
    }

    /**
     * age is sent as given under 'Seconds Since Received', with no conversion here.
     */
    @Override
    public void didTapOnNotification(String notificationId, String notificationType, boolean wasUnread, long age) {
        JSONObject props = new JSONObject();
        try {
            props.put("Notification Id", notificationId);
            props.put("Notification Type", notificationType);
            props.put("Is Unread", wasUnread);
            props.put("Seconds Since Received", age);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didTapOnNotification e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Tap On Notification",  props);
    }

    @Override
    public void didTapOnDismissNotification(String notificationId, String notificationType) {
        JSONObject props = new JSONObject();
        try {
            props.put("Notification Id", notificationId);
            props.put("Notification Type", notificationType);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didTapOnNotification e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Tap On Dismiss Notification",  props);
    }

    @Override
    public void didTapOnNotificationButton(String notificationId, String notificationType, String buttonTitle) {
        JSONObject props = new JSONObject();
        try {
            props.put("Notification Id", notificationId);
            props.put("Notification Type", notificationType);
            props.put("Notification Title", buttonTitle);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didTapOnNotificationButton e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Tap On Notification Button",  props);
    }

    @Override
    public void didTapOnNotificationMenuButton(String notificationId, String notificationType) {
        JSONObject props = new JSONObject();
        try {
            props.put("Notification Id", notificationId);
            props.put("Notification Type", notificationType);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didTapOnNotificationContent e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Tap On Notification Menu Button",  props);
    }

    /**
     * The action name goes under 'Notification Title', the key the button event uses for its
     * title.
     */
    @Override
    public void didTapOnNotificationPostAction(String notificationId, String notificationType, String actionName) {
        JSONObject props = new JSONObject();
        try {
            props.put("Notification Id", notificationId);
            props.put("Notification Type", notificationType);
            props.put("Notification Title", actionName);
        } catch (JSONException e) {
            MasterLog.error(TAG, "didTapOnNotificationPostAction e=" + e);
        }
        mixpanelDelegate.trackEvent("Did Tap On Notification Post Action",  props);
    }

    /**
     * Sends an empty object; the show event below does the same, so the two toast events have the
     * same shape.
     */
    @Override
    public void didTapCommunityToast() {
        JSONObject props = new JSONObject();
        mixpanelDelegate.trackEvent("Did Tap Community Toast",  props);
    }

    @Override
    public void didShowCommunityToast() {
        JSONObject props = new JSONObject();
        mixpanelDelegate.trackEvent("Did Show Community Toast",  props);
    }

    /**
     * The card index is sent as given under 'New Card Shown'. The three map events after this one
     * report theirs under 'Which Card'.
     */
    @Override
    public void mapCardChanged(int itemNum) {
        JSONObject props = new JSONObject();
        try {
            props.put("New Card Shown", itemNum);
        } catch (JSONException e) {
            MasterLog.error(TAG, "mapCardChanged e=" + e);
        }
        mixpanelDelegate.trackEvent("Map Card Changed",  props);
    }

    @Override
    public void mapUserInteraction(int itemNum) {
        JSONObject props = new JSONObject();
        try {
            props.put("Which Card", itemNum);
        } catch (JSONException e) {
            MasterLog.error(TAG, "mapUserInteraction e=" + e);
        }
        mixpanelDelegate.trackEvent("Map User Interaction",  props);
    }

    @Override
    public void mapUserSelectedTile(int itemNum) {
        JSONObject props = new JSONObject();
        try {
            props.put("Which Card", itemNum);
        } catch (JSONException e) {
            MasterLog.error(TAG, "mapUserSelectedTile e=" + e);
        }
        mixpanelDelegate.trackEvent("Map User Selected Tile",  props);
    }

    @Override
    public void mapUserTileDetail(int itemNum) {
        JSONObject props = new JSONObject();
        try {
            props.put("Which Card", itemNum);
        } catch (JSONException e) {
            MasterLog.error(TAG, "mapUserTileDetail e=" + e);
        }
        mixpanelDelegate.trackEvent("Map User Tile Detail",  props);
    }

    @Override
    public void didSelectShowCustomizeRingtoneViewFromDialog() {
        mixpanelDelegate.trackEvent("Did Select Show Customize Ringtone View From Dialog",  null);
    }

    @Override
    public void didCancelRingtoneAwarenessDialog() {
        mixpanelDelegate.trackEvent("Did Cancel Ringtone Awareness Dialog",  null);
    }

    @Override
    public void didDismissRingtoneAwarenessDialog() {
        mixpanelDelegate.trackEvent("Did Dismiss Ringtone Awareness Dialog",  null);
    }
}
