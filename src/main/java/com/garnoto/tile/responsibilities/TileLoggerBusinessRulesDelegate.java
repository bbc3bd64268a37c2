/*
 * Supplies log file limits and locations; the maximum file size is a string, while the other
 * limits are numeric.
 */
package com.garnoto.tile.responsibilities;

public interface TileLoggerBusinessRulesDelegate {

    int getMaxLogFiles();
    int getMaxLogAgeDays();
    long getLogRotationIntervalMs();
    String getLogFileName();
    String getLogDirectory();
    String getLogUploadUrl();

    String getMaxFileSize();
}
