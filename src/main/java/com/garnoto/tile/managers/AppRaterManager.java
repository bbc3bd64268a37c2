/*
 * Decides whether to prompt the user to rate the app, from server-supplied rater properties and
 * six values persisted through persistenceDelegate. The values are loaded at construction and
 * reset when the app version name differs from the stored one. Each change writes all six back.
 * Rater dialog callbacks, lost-tile-found events from the tiles listener, and policy updates
 * adjust the state. shouldShowAppRater checks enablement, earlier answers, the significant-action
 * weight, elapsed days, use count, tile counts and location age, in that order, and stops at the
 * first one that fails.
 */
package com.garnoto.tile.managers;

import android.text.TextUtils;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.apppolicies.AppPoliciesListener;
import com.garnoto.tile.apppolicies.api.GetAppPropertiesEndpoint;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.AppRaterDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListener;
import com.garnoto.tile.tiles.TilesListeners;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AppRaterManager implements AppPoliciesListener, AppRaterDelegate {

    public static final String TAG = AppRaterManager.class.getName();

    private final AppPoliciesDelegate appPoliciesDelegate;
    private final TileAppDelegate tileAppDelegate;
    private final TilesDelegate tilesDelegate;
    private final PersistenceDelegate persistenceDelegate;
    private final DateProvider dateProvider;
    /**
     * May be null. Then shouldShowAppRater returns false and the weight subtractions are skipped.
     */
    private GetAppPropertiesEndpoint.AppRaterProperties appRaterProperties;

    private String lastVersionChecked;
    private boolean isCurrentVersionRated;
    private boolean didUserDeclineRating;
    /**
     * Reset to 1 on a version change, with weights subtracted from it. The prompt stays blocked
     * while it is above 0.
     */
    private float significantActionWeight;
    private Date dateAppRatingStarted;
    private int appForegroundCount;

    AppRaterManager(AppPoliciesDelegate appPoliciesDelegate,
                    TileAppDelegate tileAppDelegate,
                    TilesDelegate tilesDelegate,
                    PersistenceDelegate persistenceDelegate,
                    DateProvider dateProvider,
                    TilesListeners tilesListeners) {
        this.tileAppDelegate = tileAppDelegate;
        this.tilesDelegate = tilesDelegate;
        this.appPoliciesDelegate = appPoliciesDelegate;
        this.persistenceDelegate = persistenceDelegate;
        this.dateProvider = dateProvider;

        // Persisted state must be loaded before resetIfVersionChanged, which compares against the
        // loaded lastVersionChecked.
        appRaterProperties = appPoliciesDelegate.getAppRaterProperties();
        loadPersistedState();
        resetIfVersionChanged();

        appPoliciesDelegate.addAppPoliciesListener(this);
        // tilesListener is already set here, because field initializers run before the constructor
        // body.
        tilesListeners.registerListener(tilesListener);


        MasterLog.v(TAG, "START");
        logAppRaterProperties();
        logAppRaterValues();
    }

    @Override
    public boolean shouldShowAppRater() {
        MasterLog.v(TAG, "shouldShowAppRater START");
        logAppRaterValues();
        if (appRaterProperties == null) {
            MasterLog.v(TAG, "shouldShowAppRater FALSE null");
            return false;
        } else {
            // Rechecked on every query, so a version change resets the counters before they are
            // judged.
            resetIfVersionChanged();

            // Weight example: from 1, subtracting a weight of 0.5 leaves 0.5 and still blocks the
            // prompt. A second 0.5 reaches 0, which passes.
            if (!appRaterProperties.IsEnabled || isCurrentVersionRated || didUserDeclineRating || significantActionWeight > 0) {
                MasterLog.v(TAG, "shouldShowAppRater FALSE first check");
                return false;
            } else {
                long timeElapsed = dateProvider.getCurrentDate().getTime() - dateAppRatingStarted.getTime();
                // convert truncates toward zero, so 47 hours count as 1 day. A DaysUntilPrompt of
                // 2 therefore needs a full 48 hours.
                long daysSinceStarted = TimeUnit.DAYS.convert(timeElapsed, TimeUnit.MILLISECONDS);
                boolean satifiesDaysInstalled = daysSinceStarted >= appRaterProperties.DaysUntilPrompt;
                boolean satisfiesForegroundCount = appForegroundCount >= appRaterProperties.UsesUntilPrompt;
                if (!satifiesDaysInstalled || !satisfiesForegroundCount) {
                    MasterLog.v(TAG, "shouldShowAppRater FALSE days/foreground check");
                    return false;
                } else {

                    int activatedTiles = tilesDelegate.getActivatedTilesCount();
                    int connectedTiles = tilesDelegate.getConnectedTilesCount();
                    // The MAL count is an upper limit, unlike the two minimums above.
                    int malTiles = tilesDelegate.getMalTilesCount();
                    if (activatedTiles < appRaterProperties.MinimumActivatedTiles) {
                        MasterLog.v(TAG, "shouldShowAppRater FALSE MinimumActivatedTiles");
                        return false;
                    } else if (connectedTiles < appRaterProperties.MinimumConnectedTiles) {
                        MasterLog.v(TAG, "shouldShowAppRater FALSE MinimumConnectedTiles");
                        return false;
                    } else if (malTiles > appRaterProperties.MaxMALTiles) {
                        MasterLog.v(TAG, "shouldShowAppRater FALSE MaxMALTiles");
                        return false;
                    }

                    long oldestTileLocationMillis = tilesDelegate.getOldestTileLocationTimestamp();
                    long timeSinceLastLocationUpdate = dateProvider.getCurrentDate().getTime() - oldestTileLocationMillis;
                    // An oldest timestamp of 0 gives an age of the whole epoch span in seconds,
                    // which fails any practical OldestLocationUpdateInSeconds.
                    long secondsSinceLastLocationUpdate = TimeUnit.SECONDS.convert(timeSinceLastLocationUpdate, TimeUnit.MILLISECONDS);
                    if (secondsSinceLastLocationUpdate > appRaterProperties.OldestLocationUpdateInSeconds) {
                        MasterLog.v(TAG, "shouldShowAppRater FALSE OldestLocationUpdateInSeconds");
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    /**
     * Also reached from tilesListener on each found lost tile. The weight is only saved when
     * properties are loaded.
     */
    public void addLostTileFoundWeight() {
        if (appRaterProperties != null) {
            significantActionWeight -= appRaterProperties.LostTileFoundWeight;
            savePersistedState();
        }
        MasterLog.v(TAG, "AFTER addLostTileFoundWeight");
        logAppRaterProperties();
        logAppRaterValues();
    }

    private TilesListener tilesListener = new TilesListener() {
        @Override
        public void onLostTileFound() {
            addLostTileFoundWeight();
        }

        @Override
        public void onTilesChanged() {}
    };

    //
    // AppRaterDelegate
    //

    @Override
    public void showAppRater() {
        // Once set, shouldShowAppRater returns false until the version name changes.
        isCurrentVersionRated = true;
        savePersistedState();
        MasterLog.v(TAG, "AFTER didRate");
        logAppRaterProperties();
        logAppRaterValues();
    }

    @Override
    public void dismissAppRater() {
        // Blocks the prompt the same way, until a version change clears it.
        didUserDeclineRating = true;
        savePersistedState();
        MasterLog.v(TAG, "AFTER didDeclineRating");
        logAppRaterProperties();
        logAppRaterValues();
    }

    @Override
    public void onRateLaterClicked() {
        //TODO need to reset counter??
        appForegroundCount = appForegroundCount + 1;
        savePersistedState();
        MasterLog.v(TAG, "AFTER didOpenApp");
        logAppRaterProperties();
        logAppRaterValues();

    }

    @Override
    public void onRateNowClicked() {
        if (appRaterProperties != null) {
            // Lowers the weight by FindSoundDoneWeight, bringing the prompt closer.
            significantActionWeight -= appRaterProperties.FindSoundDoneWeight;
            savePersistedState();
        }
        MasterLog.v(TAG, "AFTER addFindSoundWeight");
        logAppRaterProperties();
        logAppRaterValues();
    }

    @Override
    public void onAppPoliciesUpdated() {
        // Replaces the properties outright. A null result turns the prompt off until a later
        // update.
        appRaterProperties = appPoliciesDelegate.getAppRaterProperties();

        MasterLog.v(TAG, "AFTER FETCHING");
        logAppRaterProperties();
        logAppRaterValues();
    }

    //
    // Internals
    //

    private void loadPersistedState() {
        lastVersionChecked = persistenceDelegate.getLastVersionCheckedForRating();
        isCurrentVersionRated = persistenceDelegate.isCurrentVersionRated();
        didUserDeclineRating = persistenceDelegate.didUserDeclineRating();
        significantActionWeight = persistenceDelegate.getSignificantActionUntilRatePrompt();
        dateAppRatingStarted = new Date(persistenceDelegate.getDateAppRatingStarted());
        appForegroundCount = persistenceDelegate.getAppForegroundCount();
    }

    private void resetIfVersionChanged() {
        // On an empty or different version, this clears the rating and the decline, restarts the day and use
        // counts, sets the weight back to 1, and saves at once.
        if (TextUtils.isEmpty(lastVersionChecked) || !tileAppDelegate.getAppVersionName().equals(lastVersionChecked)) {
            isCurrentVersionRated = false;
            didUserDeclineRating = false;
            // Storing the current version makes later calls do nothing until the version name
            // differs again.
            lastVersionChecked = tileAppDelegate.getAppVersionName();
            significantActionWeight = 1;
            dateAppRatingStarted = dateProvider.getCurrentDate();
            appForegroundCount = 0;
            savePersistedState();
        }
    }

    private void savePersistedState() {
        // Writes all six values even when only one has changed.
        persistenceDelegate.setLastVersionCheckedForRating(lastVersionChecked);
        persistenceDelegate.setCurrentVersionRated(isCurrentVersionRated);
        persistenceDelegate.setUserDeclinedRating(didUserDeclineRating);
        persistenceDelegate.setSignificantActionUntilRatePrompt(significantActionWeight);
        persistenceDelegate.setDateAppRatingStarted(dateAppRatingStarted.getTime());
        persistenceDelegate.setAppForegroundCount(appForegroundCount);
    }


    private void logAppRaterValues() {
        String appRaterInfo = "lastVersionCheckedForRating=" + lastVersionChecked + " isCurrentVersionRated=" + isCurrentVersionRated
                + " didUserDeclineRating=" + didUserDeclineRating + " significantActionUntilRatePrompt=" + significantActionWeight + " dateAppRatingStarted=" + dateAppRatingStarted + " appForegroundCount=" + appForegroundCount;
        // Runs after the string is built, so the log shows the in-memory count. The field is then
        // replaced by the stored count on every log call.
        appForegroundCount = persistenceDelegate.getAppForegroundCount();
        MasterLog.v(TAG, "APP RATER VALUES: " + appRaterInfo);
    }

    private void logAppRaterProperties() {
        if (appRaterProperties == null) {
            MasterLog.v(TAG, "APP RATER PROPS WERE NULL");
        } else {
            String appRaterInfo = "IsEnabled=" + appRaterProperties.IsEnabled + " DaysUntilPrompt=" + appRaterProperties.DaysUntilPrompt
                    + " UsesUntilPrompt=" + appRaterProperties.UsesUntilPrompt + " OldestLocationUpdateInSeconds=" + appRaterProperties.OldestLocationUpdateInSeconds
                    + " MinimumActivatedTiles=" + appRaterProperties.MinimumActivatedTiles + " MinimumConnectedTiles=" + appRaterProperties.MinimumConnectedTiles
                    + " MaxMALTiles=" + appRaterProperties.MaxMALTiles + " FindSoundDoneWeight=" + appRaterProperties.FindSoundDoneWeight
                    + " LostTileFoundWeight=" + appRaterProperties.LostTileFoundWeight + " BuyMoreTilesWeight=" + appRaterProperties.BuyMoreTilesWeight
                    + " NavigationWeight=" + appRaterProperties.NavigationWeight;
            MasterLog.v(TAG, "APP RATER PROPS: " + appRaterInfo);
        }
    }
}
