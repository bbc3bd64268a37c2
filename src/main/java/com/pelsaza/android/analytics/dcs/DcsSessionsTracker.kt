/*
 * Holds one nullable session start time, which is null until assigned.
 */
package com.pelsaza.android.analytics.dcs

class DcsSessionsTracker {

    var lastSessionStart: Long? = null
}
