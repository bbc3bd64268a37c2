/*
 * Declares the analytics events the app can report, from screen views and button taps to
 * connection, purchase, sharing and firmware diagnostics, with nested enums supplying labels for
 * fixed choices. Callers depend only on this interface, so the implementation decides how and
 * where each event is sent. Most methods take strings or numbers the caller has already formatted.
 * The enum constants expose their labels through public fields, action on AppRaterAction and type
 * on the rest.
 */
package com.garnoto.tile.responsibilities;

import com.garnoto.tile.constants.AnalyticConstants;
import com.garnoto.tile.managers.AnalyticsManager;

import java.util.Set;

public interface AnalyticsDelegate {

    /**
     * Reports the state reached when finishing a custom ringtone, with the volume and both the
     * tile id and the tile UUID.
     */
    void trackCustomRingtoneSaveState(AnalyticConstants.TileFinishCustomRingtoneSaveState state, String tileId, int volume, String tileUuid);

    /**
     * Pairs a ringtone connection state with the numeric ringtone id; tvc is passed through as a
     * string.
     */
    void trackRingtoneConnectionState(AnalyticConstants.TileRingtoneConnectionState state, String tileId, int ringtoneId, String tvc);

    void trackTileTip(AnalyticConstants.TileTip tileTip);

    /**
     * Variant of trackTileTip that also records the tile state seen last.
     */
    void trackTileTipWithState(AnalyticConstants.TileTip tileTip, TileStateDelegate.TileState lastState);

    /**
     * AppRaterAction defines a single constant, YES.
     */
    void trackAppRaterAction(AppRaterAction action);

    void trackConnectPathChosen(ConnectPath path);

    /**
     * The started, succeeded and failed connect events share this parameter list, so an
     * implementation can report them with matching properties.
     */
    void trackConnectStarted(ConnectPath path, String firmwareVersion, AnalyticsManager.AnalyticsStartingPropertyEnum startingPropertyEnum);

    /**
     * Connect errors and retries share this list: the method used plus two separate error strings.
     */
    void trackConnectError(ConnectPath path, String method, String voipError, String fcmError);

    void trackDeviceSelected(DeviceType deviceType);

    void trackDeviceLocation(DeviceType deviceType, String location);

    /**
     * PPM readings carry a minimum and maximum; trackFirmwareParameterForBoard carries
     * advertising-interval bounds and a board name instead.
     */
    void trackFirmwareParameter(FirmwareParameter firmwareParameter, String value, String tileId, int minPPM, int maxPPM);

    void trackFirmwareParameterForBoard(FirmwareParameter firmwareParameter, String value, String tileId, int minAdvInt, int maxAdvInt, String tileBoard);

    /**
     * HideScreen limits the origin to the tile list or edit screen.
     */
    void trackHideTapped(HideScreen screen, DeviceType deviceType);

    /**
     * InAppTroubleShootingName names the help topic, while action and source are free text.
     */
    void trackTroubleshooting(InAppTroubleShootingName troubleShootingName, String action, String source);

    void trackPurchaseScreenViewed(PurchaseScreen purchaseScreen);

    void trackReplaceScreenViewed(ReplaceScreen replaceScreen);

    void trackUnshareScreenViewed(UnshareScreen unshareScreen);

    /**
     * Latitude and longitude are doubles and accuracy is a float; the battery variant below also
     * adds a battery level.
     */
    void trackTileLocation(String tileId, double lat, double lon, float accuracy);

    void trackTileLocationWithBattery(String tileId, double latitude, double longitude, float batteryLevel, float accuracy);

    /**
     * type is free text, while the screen comes from UnshareScreen.
     */
    void trackUnshareTapped(String type, DeviceType deviceType, UnshareScreen unshareScreen);

    void trackDeviceShare(String iaaVersion, DeviceType deviceType, String tileId, String tileUuid);

    /**
     * Like trackDeviceShare, but takes a product code in place of the tile UUID and adds the
     * SharingMethod used.
     */
    void trackDeviceShareWithMethod(String iaaVersion, DeviceType deviceType, String tileId, String productCode, AnalyticConstants.SharingMethod sharingMethod);

    /**
     * The user role and the renewal price arrive as floats rather than strings.
     */
    void trackEmailSignUp(String emailAddress, String emailProvider, String iaaVersion, String appVersion, float tileUserRole, float tilePriceRenewal, String dataSource);

    /**
     * numRings and hasNotifyingShare are ints; isNewPurchase is a separate boolean beside the
     * purchaseState string.
     */
    void trackPurchaseState(String iaaVersion, String primaryTileType, String productCode, String currencyCode, String nativeAppVersion, String deviceType, int numRings, int hasNotifyingShare, String purchaseState, boolean isNewPurchase);

    void trackTilePurchase(String productCode, String iaaVersion, String nativeAppVersion, String tilePurchaseDuration, String tileUuid, String mfgDate, String uuidForPurchase);

    /**
     * The interface fixes no unit for lastLocationTimestamp.
     */
    void trackPhoneForgetRing(String phoneForgetRingVia, String isTileMine, boolean isPhoneHidden, long lastLocationTimestamp);

    void trackLocationMode(String locationMode, boolean isDimissable, long longitude, String dimissableReason, String tileId);

    void trackStopRing(String tapLocation, boolean stopRingable, String phoneRinging);

    /**
     * Sharer names arrive as sets, so any duplicates are collapsed before the call.
     */
    void trackTileDetailsOpened(String origin, boolean isTileSharable, boolean isTileMine, boolean isTileConnected, Set<String> incomingSharerNames, Set<String> outgoingSharerNames);

    void trackMapOpened(String mapSource, String tileReference);

    void trackUserTileAge(String iaaVersion, String userTileAge);

    void trackMemberSince(String memberSinceSeconds, String recommendedAge);

    /**
     * The Distinct variants take the distinct id explicitly as their first argument.
     */
    void trackDistinctUserTileAge(String distinctId, String userTileAge);

    void trackTileAction(String tileActionType, String origin);

    void trackDistinctTileAction(String distinctId, String tileActionType);

    /**
     * Generic event carrying a type and value pair of strings.
     */
    void trackProperty(String type, String value);

    /**
     * Both values are strings, so numbers and flags arrive already formatted.
     */
    void trackOutOfRange(String isLost, String outOfRangeTimeSeconds);

    /**
     * The argument-free methods from here through trackTroubleshootingViewed each report one named
     * event with no caller-supplied properties.
     */
    void trackAppOpened();

    void trackAppClosed();

    void trackSignUpStarted();

    void trackSignUpCompleted();

    void trackLogInStarted();

    void trackLogInCompleted();

    void trackLogOut();

    void trackForgotPassword();

    void trackTileListViewed();

    void trackMapViewed();

    void trackSettingsViewed();

    void trackHelpViewed();

    void trackAddTileStarted();

    void trackAddTileCompleted();

    void trackAddTileCancelled();

    void trackActivationStarted();

    void trackActivationFailed();

    void trackActivationCompleted();

    void trackFindTileStarted();

    void trackFindTileStopped();

    void trackFindPhoneStarted();

    void trackFindPhoneStopped();

    void trackNotifyWhenFoundEnabled();

    void trackNotifyWhenFoundDisabled();

    void trackTileFound();

    void trackShareStarted();

    void trackShareCompleted();

    void trackShareCancelled();

    void trackRenewalViewed();

    void trackRenewalCompleted();

    void trackRenewalCancelled();

    void trackPurchaseViewed();

    void trackPurchaseCompleted();

    void trackPurchaseCancelled();

    void trackAppRaterShown();

    void trackAppRaterDismissed();

    void trackFeedbackSent();

    void trackBluetoothTurnedOn();

    void trackBluetoothTurnedOff();

    void trackLocationTurnedOn();

    void trackLocationTurnedOff();

    void trackLocationPermissionGranted();

    void trackLocationPermissionDenied();

    void trackPushPermissionGranted();

    void trackPushPermissionDenied();

    void trackCommunityFindViewed();

    void trackTutorialStarted();

    void trackTutorialCompleted();

    void trackTutorialSkipped();

    void trackPhotoTaken();

    void trackPhotoChosen();

    void trackStockImageChosen();

    void trackTileRenamed();

    void trackTileHidden();

    void trackTileUnhidden();

    void trackTileReplaced();

    void trackRetileStarted();

    void trackRetileCompleted();

    void trackRecycleViewed();

    void trackFirmwareUpdateStarted();

    void trackFirmwareUpdateCompleted();

    void trackFirmwareUpdateFailed();

    void trackCustomRingtoneViewed();

    void trackCustomRingtoneSaved();

    void trackSmartAlertsViewed();

    void trackSmartAlertsEnabled();

    void trackSmartAlertsDisabled();

    void trackSmartAlertShown();

    void trackSmartAlertDismissed();

    void trackGeofenceEntered();

    void trackGeofenceExited();

    void trackAccountViewed();

    void trackAccountDeleted();

    void trackEmailVerified();

    void trackPasswordChanged();

    void trackDeepLinkOpened();

    void trackTroubleshootingViewed();

    /**
     * Takes the same parameters as trackConnectStarted and trackConnectFailed.
     */
    void trackConnectSucceeded(ConnectPath path, String firmwareVersion, AnalyticsManager.AnalyticsStartingPropertyEnum startingPropertyEnum);

    void trackConnectRetry(ConnectPath path, String method, String voipError, String fcmError);

    void trackUnshareScreenClosed(UnshareScreen unshareScreen);

    void trackLocationAccuracy(String reference, float accuracy);

    /**
     * remaining is an int count; id and param are free text.
     */
    void trackRemainingCount(String id, int remaining, String param);

    void trackUnshareConfirmed(String tileId, DeviceType deviceType, UnshareScreen unshareScreen);

    /**
     * Prices and details arrive as preformatted strings, dollarPrice included.
     */
    void trackProductPriceDetails(String currencyCode, String productName, String dollarPrice, String formattedDetails, String url, String productType, String extraInfo);

    /**
     * Reports the total tile count and the shared tile count as separate ints.
     */
    void trackTileCounts(int tileCount, int sharedTileCount);

    void trackConnectFailed(ConnectPath path, String firmwareVersion, AnalyticsManager.AnalyticsStartingPropertyEnum startingPropertyEnum);

    /**
     * Each of these state methods reports one on/off setting as a boolean.
     */
    void trackBluetoothState(boolean enabled);

    void trackLocationState(boolean enabled);

    void trackNotificationsState(boolean enabled);

    void trackSmartAlertsState(boolean enabled);

    void trackCommunityFindState(boolean enabled);

    void trackBackgroundRefreshState(boolean enabled);

    void trackLeftBehindState(boolean enabled);

    void trackWebLinkOpened(String nativeAppName, String nativeAppVersion, String destinationURL, String serializedMetadata);

    /**
     * The counts and the elapsed time all arrive as strings.
     */
    void trackMotionPattern(String substate, String shakePattern, String movePattern, String shakeCount, String moveCount, String elapsedTime);

    /**
     * Subscription and renewal offers share their parameters except for the second price.
     */
    void trackSubscriptionOffer(String iaaVersion, String primaryTileType, String currencyCode, String purchaseState, String originalPrice, String introOfferPrice);

    void trackRenewalOffer(String iaaVersion, String primaryTileType, String currencyCode, String purchaseState, String originalPrice, String renewalPrice);

    /**
     * The single-string events from here through trackSignUpFailed each identify a screen, button,
     * tile id, type, link, error or reason.
     */
    void trackScreenViewed(String screen);

    void trackButtonTapped(String button);

    void trackTileSelected(String tileId);

    void trackTileRang(String tileId);

    void trackTileConnected(String tileId);

    void trackTileDisconnected(String tileId);

    void trackTileActivated(String tileId);

    void trackTileDeleted(String tileId);

    void trackTileShared(String tileId);

    void trackTileUnshared(String tileId);

    void trackTileMarkedLost(String tileId);

    void trackTileMarkedFound(String tileId);

    void trackPhotoChanged(String tileId);

    void trackNameChanged(String tileId);

    void trackRingtoneChanged(String tileId);

    void trackVolumeChanged(String tileId);

    void trackNotificationOpened(String type);

    void trackDeepLinkHandled(String link);

    void trackErrorShown(String error);

    void trackPurchaseFailed(String reason);

    void trackSignUpFailed(String reason);

    /**
     * Records one firmware update outcome, with result and error as strings.
     */
    void trackFirmwareUpdateDetails(String tileId, String firmwareVersion, String hardwareVersion, String productCode, String result, String error);

    /**
     * The int-valued methods from here through trackReInitForPackageFacSectorFailed each report a
     * single int value for the step their name gives.
     */
    void trackSpiflashReinitSucceeded(int spiflashReinitSucceeded);

    void trackBadFacReadRecordRetryCount(int badFacReadRecordRetryCount);

    void trackRecoveryFacInSpiSuccessful(int recoveryFacInSpiSuccessful);

    void trackMfgDataReinitSucceeded(int mfgDataReinitSucceeded);

    void trackMfgFacInSpiReinitSuccessful(int mfgFacInSpiReinitSuccessful);

    void trackFactoryDataInHeapUsedForMfg(int factoryDataInHeapUsedForMfg);

    void trackRecoveryFacInSpiReinitSuccessful(int recoveryFacInSpiReinitSuccessful);

    void trackPackageFacReinitPathTaken(int packageFacReinitPathTaken);

    void trackStatFileSectorReInitSuccessful(int statFileSectorReInitSuccessful);

    void trackReInitForPackageFacSectorFailed(int reInitForPackageFacSectorFailed);

    void trackPermissionResult(String permission, boolean granted);

    /**
     * temperatureString carries a temperature already formatted as text.
     */
    void trackStateTransition(String previousState, String currentState, String temperatureString);

    void trackFeatureToggled(String feature, boolean enabled);

    void trackShopifyResponse(String shopifyResponse, String previousPrice, String detailedResponse);

    void trackSettingChanged(String setting, boolean value);

    void trackEventDetails(String eventSource, String eventDescription, String eventDetails);

    void trackAntennaGain(String event, String antennaGain, String tileType);

    void trackExtensionEvent(String source, String target, String extensionContext);

    /**
     * Reports a measured value alongside the value that was expected.
     */
    void trackValueDeviation(float value, float expectedValue);

    /**
     * Display labels for app-rater actions; action is final and set once per constant.
     */
    enum AppRaterAction {
        YES("Yes");

        public final String action;
        AppRaterAction(String action) {
            this.action = action;
        }
    }

    /**
     * Help topic labels; each constant's type field holds that topic's label.
     */
    enum InAppTroubleShootingName {
        OUT_OF_RANGE_HELP("Out Of Range Help"),
        FIND_YOUR_PHONE_HELP("Find Your Phone Help"),
        GREEN_CIRCLES_HELP("Green Circles Help"),
        TURN_ON_BLUETOOTH_HELP("Turn On Bluetooth Help"),
        TURN_ON_LOCATION_HELP("Turn On Location Help"),
        RETILE_HELP("ReTile Help"),
        NOTIFY_WHEN_FOUND("Notify When Found Help");

        public String type;
        InAppTroubleShootingName(String type) {
            this.type = type;
        }
    }

    /**
     * TILE_DETAIL_SCREEN is labelled "Detail Screen", without the "Tile" prefix the other two
     * carry.
     */
    enum UnshareScreen {
        TILE_LIST_SCREEN("Tile List Screen"),
        EDIT_TILE_SCREEN("Edit Tile Screen"),
        TILE_DETAIL_SCREEN("Detail Screen");

        public String type;
        UnshareScreen(String type) {
            this.type = type;
        }
    }

    /**
     * HideScreen and ReplaceScreen hold the same two labels, with one enum for each event family.
     */
    enum HideScreen {
        TILE_LIST_SCREEN("Tile List Screen"),
        EDIT_TILE_SCREEN("Edit Tile Screen");

        public String type;
        HideScreen(String type) {
            this.type = type;
        }
    }

    enum ReplaceScreen {
        TILE_LIST_SCREEN("Tile List Screen"),
        EDIT_TILE_SCREEN("Edit Tile Screen");

        public String type;
        ReplaceScreen(String type) {
            this.type = type;
        }
    }

    /**
     * ADV_INT is labelled "AdvInt", while PPM's label matches its name.
     */
    enum FirmwareParameter {
        PPM("PPM"),
        ADV_INT("AdvInt");

        public String type;
        FirmwareParameter(String type) {
            this.type = type;
        }
    }

    enum PurchaseScreen {
        PRE_LOGIN("Pre-Login"),
        ACTIVATION("Activation"),
        RENEWAL("Renewal");

        public String type;
        PurchaseScreen(String type) {
            this.type = type;
        }
    }

    /**
     * DeviceType and ConnectPath share constants and labels but are separate types, so one cannot
     * be passed where the other is expected.
     */
    enum DeviceType {
        TILE("Tile"),
        PHONE("Phone");

        public String type;
        DeviceType(String type) {
            this.type = type;
        }
    }

    enum ConnectPath {
        TILE("Tile"),
        PHONE("Phone");

        public String type;
        ConnectPath(String type) {
            this.type = type;
        }
    }
}
