package com.pelsaza.core.find

/**
 * An empty interface that DcsOdsFindButtonTrackerImpl implements, adding the session and find
 * button methods.
 */
interface DcsOdsFindButtonTracker {
}
