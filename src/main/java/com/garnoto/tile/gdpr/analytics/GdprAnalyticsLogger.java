/*
 * Records analytics events for the terms-of-service screens. Each public method builds a fresh
 * payload stamped with the DateProvider's current time and adds the screen name. For actions it
 * also adds an action and an opt-in value. It then sends the payload through the event delegate
 * under a fixed event name and ANALYTICS_VERSION. A JSONException while building is caught and
 * logged, so that event is dropped and the caller never sees the failure.
 */
package com.garnoto.tile.gdpr.analytics;

import com.pelsaza.android.data.sharedprefs.types.Gdpr;
import com.garnoto.tile.gdpr.api.GdprApi;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.structures.PayloadAnalyticsBuilder;

import org.json.JSONException;

public class GdprAnalyticsLogger {

    private static final String TAG = GdprAnalyticsLogger.class.getName();
    /**
     * Passed with every event as a separate argument, outside the payload itself.
     */
    private static final String ANALYTICS_VERSION = "1.0.0";

    private final DateProvider dateProvider;
    private final TileEventAnalyticsDelegate tileEventAnalyticsDelegate;

    /**
     * Package-private, so code outside this package gets instances through
     * GdprAnalyticsLogger_Factory.
     */
    GdprAnalyticsLogger(final TileEventAnalyticsDelegate tileEventAnalyticsDelegate,
                        final DateProvider dateProvider) {
        this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
        this.dateProvider = dateProvider;
    }

    /**
     * The timestamp is read from the injected DateProvider once, when each payload is created.
     */
    private PayloadAnalyticsBuilder createPayloadBuilder() throws JSONException {
        final PayloadAnalyticsBuilder payloadAnalyticsBuilder = new PayloadAnalyticsBuilder();
        payloadAnalyticsBuilder.setTimestamp(dateProvider.getCurrentTimeMillis());
        return payloadAnalyticsBuilder;
    }

    private void logEvent(final String eventName, final PayloadAnalyticsBuilder payloadAnalyticsBuilder) {
        tileEventAnalyticsDelegate.logEvent(payloadAnalyticsBuilder, eventName, ANALYTICS_VERSION);
    }

    public void logDidReachScreen(final String screenName) {
        try {
            final PayloadAnalyticsBuilder payloadAnalyticsBuilder = createPayloadBuilder();
            payloadAnalyticsBuilder.setScreen(screenName);
            logEvent("DID_REACH_NUX_GDPR_SCREEN", payloadAnalyticsBuilder);
        } catch (final JSONException e) {
            MasterLog.e(TAG, "Error didReachToSScreen");
        }
    }

    public void logAcceptAction(final String screenName, @Gdpr.OptIn final String optInResponse) {
        try {
            final PayloadAnalyticsBuilder payloadAnalyticsBuilder = createPayloadBuilder();
            payloadAnalyticsBuilder.setScreen(screenName);
            // Accept and decline share one event name, and only the action field, accept or
            // decline, tells them apart. The opt-in field carries the consent string the user
            // chose.
            payloadAnalyticsBuilder.setAction("accept");
            payloadAnalyticsBuilder.setOptIn(optInResponse);
            logEvent("DID_TAKE_ACTION_NUX_GDPR_SCREEN", payloadAnalyticsBuilder);
        } catch (final JSONException e) {
            MasterLog.e(TAG, "Error didTakeAcceptAction");
        }
    }

    public void logDeclineAction(final String screenName) {
        try {
            final PayloadAnalyticsBuilder payloadAnalyticsBuilder = createPayloadBuilder();
            payloadAnalyticsBuilder.setScreen(screenName);
            payloadAnalyticsBuilder.setAction("decline");
            // Decline has no opt-in from the caller, so the literal DECLINED fills that field and
            // every action event carries an opt-in value.
            payloadAnalyticsBuilder.setOptIn("DECLINED");
            logEvent("DID_TAKE_ACTION_NUX_GDPR_SCREEN", payloadAnalyticsBuilder);
        } catch (final JSONException e) {
            MasterLog.e(TAG, "Error didTakeDeclineAction");
        }
    }
}
