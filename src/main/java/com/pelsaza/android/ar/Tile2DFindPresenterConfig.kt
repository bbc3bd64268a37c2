package com.pelsaza.android.ar

/**
 * Contains configuration for Tile2DFindPresenter.
 *
 * @param logId - log identifier of the presenter.
 **/
data class Tile2DFindPresenterConfig(val logId: String)
