/*
 * Exposes a stream of location states for tracker scanning.
 */
package com.pelsaza.brinotia.worker

import io.reactivex.Observable

interface BrinoTiaLocationStateProvider {
    fun observeLocationTrackerStates(): Observable<LocationState>
}
