/*
 * Declares a boolean analytics logging switch, a log call taking one message string, and a flush.
 */
package com.garnoto.tile.responsibilities;

public interface AnalyticsLoggingDelegate {

    boolean isAnalyticsLoggingEnabled();

    void setAnalyticsLoggingEnabled(boolean isEnabled);

    void logAnalyticsEvent(String message);

    void flushAnalyticsLog();

}
