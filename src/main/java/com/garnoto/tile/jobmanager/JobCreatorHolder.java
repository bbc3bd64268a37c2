/*
 * Looks up a TileJob by name by asking each registered JobCreator in set order until one returns
 * non-null. The result is null when none recognizes the name or the set is empty.
 */
package com.garnoto.tile.jobmanager;

import java.util.HashSet;
import java.util.Set;

public class JobCreatorHolder {

    /**
     * Lists the single name that TileJobCreator handles.
     */
    public static final String[] jobNames = {"AnalyticsJob"};

    private Set<JobCreator> jobCreators = new HashSet<>();

    public JobCreatorHolder(Set<JobCreator> jobCreators) {
        this.jobCreators = jobCreators;
    }

    public synchronized TileJob findJob(String job) {
        TileJob tileJob = null;
        for (JobCreator notNullJobCreator : jobCreators) {
            tileJob = notNullJobCreator.createJob(job);
            if (tileJob != null) {
                break;
            }
        }
        return tileJob;
    }

}
