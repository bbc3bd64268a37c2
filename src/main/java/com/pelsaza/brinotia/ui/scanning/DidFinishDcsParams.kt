package com.pelsaza.brinotia.ui.scanning

/**
 * What the "did finish" analytics event reports: when scanning started (elapsed realtime, in
 * milliseconds) and how many scans were completed.
 */
internal class DidFinishDcsParams(
    var startElapsedRealtimeMillis: Long
) {
    var scanCount: Int = 0
}
