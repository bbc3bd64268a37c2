/*
 * Holds TilesMapPresenter's fully qualified JVM class name as a top-level constant.
 */
@file:JvmName("TilesMapPresenterKt")

package com.garnoto.tile.tilesmap

val tilesMapPresenterClassName: String = TilesMapPresenter::class.java.name
