/*
 * Exposes NuxActivationPresenter's fully qualified JVM class name as a top-level constant.
 */
package com.garnoto.tile.nux.activation

val nuxActivationPresenterClassName = NuxActivationPresenter::class.java.name
