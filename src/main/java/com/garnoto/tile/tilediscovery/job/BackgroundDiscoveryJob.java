/*
 * Uploads every stored DiscoveryReport to the server one at a time, deletes each report the server
 * accepts, and removes the tiles that the reply marks as not auth-valid through
 * DiscoveredTileData. Reports that fail stay in the table for a later run. The nested Scheduler
 * registers this job as recurring and persistent, with an optional start delay.
 */
package com.garnoto.tile.tilediscovery.job;

import com.firebase.jobdispatcher.JobParameters;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.discoveredtile.DiscoveredTileData;
import com.garnoto.tile.fabric.CrashlyticsLogger;
import com.garnoto.tile.jobmanager.JobBuilder;
import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.jobmanager.TileJob;
import com.garnoto.tile.location.AndroidOLocationFeatureManager;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.tilediscovery.DiscoveryReport;
import com.garnoto.tile.tilediscovery.api.DiscoveredTilesApi;
import com.garnoto.tile.tilediscovery.api.PostClientsDiscoveredTilesEndpoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class BackgroundDiscoveryJob implements TileJob {

    private final String TAG = BackgroundDiscoveryJob.class.getName();

    @Inject
    DiscoveredTilesApi discoveredTilesApi;

    @Inject
    DiscoveredTileData discoveredTileData;

    @Inject
    RuntimeExceptionDao<DiscoveryReport, Integer> discoveryReportDao;


    /**
     * The application's injector fills the fields here, so they are set before postReports runs.
     */
    public BackgroundDiscoveryJob() {
        TileApplication.getInstance().inject(this);
    }

    @Override
    public int postReports(JobParameters jobParameters) {
        boolean isMyTilesSuccess = true;
        // Iterating a new list built from the query result keeps the loop apart from the deletes
        // made inside it.
        for (DiscoveryReport dr : new ArrayList<>(discoveryReportDao.queryForAll())) {
            MasterLog.verbose(TAG, "Posting DiscoveryReport with timestamp=" + dr.timestamp);
            try {
                PostClientsDiscoveredTilesEndpoint.PostClientsResult result = discoveredTilesApi.updateDiscoveredTilesSynchronous(dr.latitude, dr.longitude, dr.altitude, dr.hAccuracy,
                        dr.vAccuracy, dr.discoveredTileStates, dr.timestamp);
                if (result.result_code == PostClientsDiscoveredTilesEndpoint.PostClientsResult.RESULT_SUCCESS) {
                    // The row is deleted only after success, so a report is sent again on each run
                    // until the server accepts it.
                    discoveryReportDao.delete(dr);
                    removeInvalidTiles(result);
                    MasterLog.verbose(TAG, "Success posting DiscoveryReport with timestamp=" + dr.timestamp);
                } else {
                    isMyTilesSuccess = false;
                    MasterLog.error(TAG, "Failure posting DiscoveryReport with timestamp=" + dr.timestamp);
                }
            } catch (RetrofitError e) {
                isMyTilesSuccess = false;
                String cause;
                // A RetrofitError may have no cause, so a fixed text is logged instead.
                if(e.getCause()==null){
                    cause = "unknown cause";
                }else {
                    cause = e.getCause().toString();
                }
                MasterLog.error(TAG, "Error posting DiscoveryReport with timestamp=" + dr.timestamp+". "+cause);
                // Also sent to Crashlytics so the failure shows up in remote logs.
                CrashlyticsLogger.logMessage("BackgroundDiscoveryJob", "RetrofitError: "+cause);
            }

        }
        if (isMyTilesSuccess) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Collects the UUIDs of tile states with auth_valid false, so states [a:true, b:false] give
     * [b], and passes them to DiscoveredTileData in one call.
     */
    private void removeInvalidTiles(PostClientsDiscoveredTilesEndpoint.PostClientsResult result) {
        MasterLog.verbose(TAG, "num discovered tile states=" + result.result.tile_states.length);
        List<String> invalidTiles = new ArrayList<>();
        for (PostClientsDiscoveredTilesEndpoint.TileState tileState : result.result.tile_states) {
            if (!tileState.auth_valid) {
                invalidTiles.add(tileState.tile_uuid);
            }
        }
        MasterLog.verbose(TAG, "num invalid discovered tiles=" + invalidTiles.size());
        // Skips the call when no tile is invalid.
        if (!invalidTiles.isEmpty()) {
            discoveredTileData.removeInvalidTiles(invalidTiles);
        }
    }

    /**
     * Schedules the job through JobManager; BackgroundDiscoveryJob_Scheduler_Factory builds it.
     */
    public static class Scheduler {

        private final JobManager jobManager;
        private final AndroidOLocationFeatureManager locationFeatureManager;

        Scheduler(JobManager jobManager, AndroidOLocationFeatureManager locationFeatureManagerArg) {
            this.jobManager = jobManager;
            this.locationFeatureManager = locationFeatureManagerArg;
        }

        public void scheduleJob() {
            JobBuilder builder = new JobBuilder()
                    .setTag("BackgroundDiscoveryJob")
                    .setService("BackgroundDiscoveryJob")
                    .setRecurring()
                    .setPersistent();

            // A delay of zero or less leaves the builder without a delay, so the builder's default
            // applies.
            int reportJobDelaySeconds = locationFeatureManager.getReportJobDelaySeconds();
            if (reportJobDelaySeconds > 0) {
                builder.setDelaySeconds(reportJobDelaySeconds);
            }

            jobManager.schedule(builder);
        }
    }
}
