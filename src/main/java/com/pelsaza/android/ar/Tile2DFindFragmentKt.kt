/*
 * Presenter config with log id "tile2d-find", passed by Tile2DFindFragmentViewModelFactory.
 */
@file:JvmName("Tile2DFindFragmentKt")

package com.pelsaza.android.ar

val config: Tile2DFindPresenterConfig = Tile2DFindPresenterConfig(logId = "tile2d-find")
