package com.pelsaza.brinotia.worker

import io.reactivex.internal.operators.observable.ObservableLift

/**
 * Supplies the stream of location states used to judge whether the user is moving.
 */
interface BrinoTiaLocationStateProvider {
    fun observeLocationTrackerStates(): ObservableLift<LocationState, Long>
}
