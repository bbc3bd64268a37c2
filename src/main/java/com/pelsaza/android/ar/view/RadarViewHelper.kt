/*
 * Holds a radar view reference and a composite of Rx subscriptions, and disposes those
 * subscriptions when the observed lifecycle reaches ON_STOP.
 */
package com.pelsaza.android.ar.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.garnoto.tile.views.RadarView
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class RadarViewHelper {
    var radarView: RadarView? = null

    val disposables = CompositeDisposable()

    val lifecycleObserver = LifecycleEventObserver { _, event ->
        Timber.d("RadarViewHelper lifecycle ${event.name}, disposables: ${disposables.size()}")
        when (event) {
            Lifecycle.Event.ON_START -> {
            }
            Lifecycle.Event.ON_STOP -> {
                // clear disposes every held subscription but leaves the composite usable, so new
                // ones can be added after a later start.
                disposables.clear()
            }
            else -> {}
        }
    }
}
