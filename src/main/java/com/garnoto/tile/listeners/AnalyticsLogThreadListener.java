package com.garnoto.tile.listeners;

/**
 * An analytics logging manager, told what happens on its logging and service threads.
 */
public interface AnalyticsLogThreadListener {

    void onLogThreadStarted();

    void onLogEvent(int messageType, Object dataItem);

    void onLogError(int messageType, Object dataItem);

    void onLogThreadStopped();
}
