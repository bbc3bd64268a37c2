/*
 * Builds a new AnalyticsJob for the name "AnalyticsJob" and returns null for any other name, which
 * lets JobCreatorHolder fall through to other creators.
 */
package com.garnoto.tile.jobmanager;

import com.garnoto.tile.jobmanager.jobs.AnalyticsJob;

public class TileJobCreator implements JobCreator {
    @Override
    public TileJob createJob(String jobName) {
        TileJob result;

        switch (jobName) {

            case "AnalyticsJob":
                result = new AnalyticsJob();
                break;

            default:
                result = null;
        }

        return result;
    }
}
