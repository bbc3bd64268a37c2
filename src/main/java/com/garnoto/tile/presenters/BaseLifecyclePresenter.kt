/*
 * Ties the bag presenter to an Android Lifecycle: bindWithLifecycle registers it as an observer,
 * then resume, pause and destroy events drive foreground, background and unbinding.
 */
package com.garnoto.tile.presenters

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

abstract class BaseLifecyclePresenter<T> : BaseBagPresenter<T>(), LifecycleObserver {

    var lifecycle: Lifecycle? = null
        private set

    open fun bindWithLifecycle(view: T?, lifecycle: Lifecycle) {
        // Stops observing a different earlier lifecycle so its events no longer arrive; rebinding
        // to the same instance keeps it.
        this.lifecycle?.takeIf { it !== lifecycle }?.removeObserver(this)
        super.bindView(view)
        this.lifecycle = lifecycle
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onForeground() {
        super.onForeground()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onBackground() {
        super.onBackground()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unbindView() {
        super.unbindView()
        this.lifecycle = null
    }
}
