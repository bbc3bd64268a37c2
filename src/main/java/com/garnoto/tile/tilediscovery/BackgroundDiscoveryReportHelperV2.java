/*
 * Reports discovered tiles by storing a DiscoveryReport through a delegate and scheduling a
 * background job, instead of sending anything itself. The report copies the location's
 * coordinates, accuracy and fix time, plus a states string built from the tiles. Each call also
 * schedules a new job from BackgroundDiscoveryJob's builder.
 */
package com.garnoto.tile.tilediscovery;

import android.location.Location;

import com.garnoto.tile.api.TilesApi;
import com.garnoto.tile.jobmanager.JobBuilder;
import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.locationhistory.LocationHistoryDelegate;
import com.garnoto.tile.locationhistory.LocationHistoryFeatureManager;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.TilesDelegate;
import com.garnoto.tile.tables.DiscoveredTile;
import com.garnoto.tile.tilediscovery.job.BackgroundDiscoveryJob;

import java.util.List;

public class BackgroundDiscoveryReportHelperV2 extends BackgroundDiscoveryReportHelper {

    private final DiscoveryReportDelegate discoveryReportDelegate;
    private final JobManager jobManager;

    public BackgroundDiscoveryReportHelperV2(LocationHistoryDelegate locationHistoryDelegate,
                                             TilesDelegate tilesDelegate, TilesApi tilesApi,
                                             AuthenticationDelegate authenticationDelegate,
                                             DateProvider dateProvider,
                                             DiscoveryReportDelegate discoveryReportDelegate,
                                             JobManager jobManager,
                                             LocationHistoryFeatureManager locationHistoryFeatureManager) {
        super(locationHistoryDelegate, tilesDelegate, tilesApi, authenticationDelegate, dateProvider,
                locationHistoryFeatureManager);
        this.discoveryReportDelegate = discoveryReportDelegate;
        this.jobManager = jobManager;
    }

    @Override
    public void reportDiscoveredTiles(List<DiscoveredTile> discoveredTiles, Location location) {
        super.reportDiscoveredTiles(discoveredTiles, location);
        String discoveryStates = getDiscoveredTileStates(discoveredTiles);
        // Accuracy fills two consecutive constructor slots. The time is the fix time from
        // Location.getTime, not the current clock.
        DiscoveryReport discoveryReport = new DiscoveryReport(
                location.getLatitude(),
                location.getLongitude(),
                location.getAltitude(),
                location.getAccuracy(),
                location.getAccuracy(),
                location.getTime(),
                discoveryStates);
        // The report is stored before scheduling, so a job that starts at once can already see it.
        discoveryReportDelegate.addReport(discoveryReport);
        JobBuilder jobBuilder = BackgroundDiscoveryJob.newJobBuilder();
        // A job is scheduled on every call; how repeated jobs combine is up to JobManager.
        jobManager.scheduleJob(jobBuilder);
    }

}
