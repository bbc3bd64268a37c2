/*
 * One coordinate pair together with the action the view should apply to it.
 */
package com.garnoto.tile.peltedor

data class LocationViewState(val latitude: Double, val longitude: Double, val action: LocationViewAction)
