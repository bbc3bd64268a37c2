/*
 * Holds an optional view reference and a disposable bag that subclasses clear.
 */
package com.pelsaza.mvx

import io.reactivex.disposables.CompositeDisposable

abstract class BaseBagPresenter<T> {
    var view: T? = null
    protected val disposables = CompositeDisposable()

    protected open fun clear() {
        disposables.clear()
    }
}
