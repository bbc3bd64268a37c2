/*
 * Turns a job name into a TileJob, with null meaning the name is not handled.
 */
package com.garnoto.tile.jobmanager;

public interface JobCreator {

    TileJob createJob(String jobName);

}
