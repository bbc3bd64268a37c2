package com.garnoto.tile.presenters

/**
 * Holds the one view a presenter drives. Callers attach it by attachView, takeView or bindView
 * and drop it by unbindView.
 */
abstract class BaseMvpPresenter<T> {

    @JvmField
    var view: T? = null

    constructor()

    constructor(view: T?) {
        this.view = view
    }

    open fun attachView(view: T) {
        this.view = view
    }

    open fun takeView(view: T) {
        this.view = view
    }

    open fun bindView(view: T) {
        this.view = view
    }

    open fun unbindView() {
        this.view = null
    }
}
