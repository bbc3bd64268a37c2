/*
 * Routes the events of a bound Android Lifecycle to overridable presenter hooks, and holds the
 * view plus two disposable bags for subclasses. bind stores the view and registers the observer,
 * first detaching it from any different lifecycle bound before. On ON_DESTROY the observer runs
 * onDestroy, drops the view and unregisters itself, so only a new bind brings events back.
 */
package com.pelsaza.mvx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.reactivex.disposables.CompositeDisposable

abstract class BaseLifecyclePresenter<T> {
    protected val disposables = CompositeDisposable()
    var view: T? = null
    protected val viewDisposables = CompositeDisposable()

    /**
     * Set by bind; null before bind.
     */
    var lifecycle: Lifecycle? = null

    protected open fun onCreate() {
    }


    protected open fun onStart() {
    }

    protected open fun onResume() {
    }

    protected open fun onPause() {
    }

    protected open fun onStop() {
    }

    protected open fun onDestroy() {
    }


    open fun bind(view: T, lifecycle: Lifecycle) {
        this.lifecycle?.takeIf { it !== lifecycle }?.removeObserver(lifecycleObserver)
        this.view = view
        this.lifecycle = lifecycle
        // Registering with a lifecycle already past CREATED replays the missed events, so onCreate
        // and later hooks may run inside this call.
        lifecycle.addObserver(lifecycleObserver)
    }


    // Forwards the lifecycle events of the bound lifecycle to the presenter callbacks
    private val lifecycleObserver: LifecycleEventObserver =
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> onCreate()
                Lifecycle.Event.ON_START -> onStart()
                Lifecycle.Event.ON_RESUME -> onResume()
                Lifecycle.Event.ON_PAUSE -> onPause()
                Lifecycle.Event.ON_STOP -> onStop()
                Lifecycle.Event.ON_DESTROY -> {
                    onDestroy()
                    view = null
                    lifecycle?.removeObserver(lifecycleObserver)
                }
                else -> Unit
            }
        }
}
