package com.garnoto.tile.presenters

/**
 * Marker for the views that a [BaseMvpPresenter] drives.
 */
interface BaseMvpView
