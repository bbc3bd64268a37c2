/*
 * Keeps a nullable view and a shared disposable bag; bindView sets the view, and unbindView nulls
 * it.
 */
package com.garnoto.tile.presenters

import io.reactivex.disposables.CompositeDisposable

abstract class BaseBagPresenter<T> {
    private var view: T? = null
    val disposables = CompositeDisposable()

    fun getView() = view

    fun setView(view: T?) {
        this.view = view
    }

    open fun bindView(view: T?) {
        this.view = view
    }

    open fun onForeground() {}

    open fun onBackground() {
        // Clearing disposes current subscriptions but leaves the bag usable for later adds.
        disposables.clear()
    }

    open fun unbindView() {
        view = null
    }
}
