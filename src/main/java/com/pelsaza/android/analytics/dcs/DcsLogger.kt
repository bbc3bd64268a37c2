/*
 * Declares the sink that DcsEvent.send passes each event to.
 */
package com.pelsaza.android.analytics.dcs

interface DcsLogger {
    fun log(event: DcsEvent)
}
