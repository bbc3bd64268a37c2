/*
 * Stores DetailsOptionsPresenterBase's simple class name as a package-level TAG value.
 */
package com.garnoto.tile.peltedor

val TAG = DetailsOptionsPresenterBase::class.java.simpleName
