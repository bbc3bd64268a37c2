/*
 * Reports discovered tiles on Lollipop and later by sending a report bundle, over Messenger, to a
 * network service that this class starts. Until the service sends back its own messenger, bundles
 * wait in a pending list, and the service is started only once. When message 100 brings the
 * messenger, the queue is flushed. Replies with what 0 arrive on resultMessenger and go to
 * onReportResult. A failed send drops the messenger, restarts the service and queues the bundle
 * again.
 */
package com.garnoto.tile.tilediscovery;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.garnoto.tile.api.TilesApi;
import com.garnoto.tile.locationhistory.LocationHistoryDelegate;
import com.garnoto.tile.locationhistory.LocationHistoryFeatureManager;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.TilesDelegate;
import com.garnoto.tile.tables.DiscoveredTile;
import com.garnoto.tile.tilediscovery.service.TileNetworkCommunicationService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class BackgroundDiscoveryReportHelperLollipop extends BackgroundDiscoveryReportHelper {

    private static final String TAG = BackgroundDiscoveryReportHelperLollipop.class.getName();

    /**
     * Bundles built while no service messenger is known, kept in arrival order until message 100
     * supplies one.
     */
    private final List<Bundle> pendingBundles = new ArrayList<>();
    /**
     * Set by message 100 and cleared when a send throws; null means reports must be queued.
     */
    private Messenger tileNetworkMessenger;
    /**
     * Created at construction, so its Handler binds to the Looper of the constructing thread. The
     * start intent and every report message carry it.
     */
    private final Messenger resultMessenger = new Messenger(new MessageHandler());
    private final Context context;
    /**
     * Reset only when sending to the service fails, so the service is started at most once per
     * lost messenger, even if no messenger ever arrives.
     */
    private boolean serviceStarted = false;

    public BackgroundDiscoveryReportHelperLollipop(LocationHistoryDelegate locationHistoryDelegate,
                                                   TilesDelegate tilesDelegate, TilesApi tilesApi,
                                                   AuthenticationDelegate authenticationDelegate,
                                                   DateProvider dateProvider, Context context,
                                                   LocationHistoryFeatureManager locationHistoryFeatureManager) {
        super(locationHistoryDelegate, tilesDelegate, tilesApi, authenticationDelegate, dateProvider,
                locationHistoryFeatureManager);
        this.context = context;
    }

    @Override
    public void reportDiscoveredTiles(List<DiscoveredTile> discoveredTiles, Location location) {
        // The base class records its part first, then the same tiles are packed into a bundle for
        // the service.
        super.reportDiscoveredTiles(discoveredTiles, location);
        Bundle bundle = buildReportBundle(discoveredTiles, location);
        reportBundle(bundle);
    }

    private void reportBundle(Bundle bundle) {
        if (tileNetworkMessenger != null) {
            MasterLog.log(TAG, "Scheduling job: " + bundle.toString());
            sendReportMessage(bundle);
        } else {
            MasterLog.log(TAG,
                    "Failed to report discovered tiles because tileNetworkCommunicationServiceMessenger is null");
            // Example: three reports before the messenger arrives start the service once and queue
            // all three bundles.
            if (!serviceStarted) {
                startNetworkService(0);
            }
            pendingBundles.add(bundle);
        }
    }

    private void sendReportMessage(Bundle bundle) {
        Message message = Message.obtain();
        message.what = 0;
        message.setData(bundle);
        message.obj = resultMessenger; // The service will respond to us using this messenger
        try {
            tileNetworkMessenger.send(message);
        } catch (Exception e) {
            MasterLog.log(TAG, "Something went wrong when sending the message!");
            tileNetworkMessenger = null;
            serviceStarted = false;
            reportBundle(bundle);
        }
    }

    /**
     * serviceType is sent as the SERVICE_TYPE extra; this class passes only 0.
     */
    private void startNetworkService(int serviceType) {
        Intent intent = new Intent(context.getApplicationContext(), TileNetworkCommunicationService.class);
        // Use this messenger to respond
        intent.putExtra("RESULT_HANDLER", resultMessenger);
        intent.putExtra("SERVICE_TYPE", serviceType);

        context.startService(intent);
        MasterLog.log(TAG, "Starting the TileNetworkCommunicationService");
        // Set before the service has replied, which keeps later reports from starting it again
        // while it comes up.
        serviceStarted = true;
    }

    private class MessageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // what 0 carries a job result, the same code used for outgoing report messages; what
            // 100 carries the service messenger in obj.
            switch (msg.what) {
                case 0: {
                    // Handle result from service
                    onReportResult(msg.getData().getInt("JOB_STATUS"),
                            msg.obj, msg.getData());
                    break;
                } case 100: {
                    // Service messenger received; flush pending reports
                    tileNetworkMessenger = (Messenger) msg.obj;
                    Iterator<Bundle> iterator = pendingBundles.iterator();
                    // The messenger is checked first. If a send fails, reportBundle nulls the
                    // messenger and appends the bundle to pendingBundles. The loop then stops
                    // without calling the iterator again, and the other bundles stay queued.
                    while (tileNetworkMessenger != null && iterator.hasNext()) {
                        Bundle bundle = iterator.next();
                        // Removed before reporting, so a bundle queued again on failure appears
                        // only once in the list.
                        iterator.remove();
                        MasterLog.log(TAG, "Executing the reporting via pending jobs: " + bundle.toString());
                        reportBundle(bundle);
                    }
                    break;
                } default:
                    super.handleMessage(msg);
            }
        }
    }
}
