/*
 * Closed set of singleton screens the 2D finding UI switches between.
 */
package com.pelsaza.android.ar.ui

sealed class Tile2dFindingView {
  object ProximityView : Tile2dFindingView()
  object RangingView : Tile2dFindingView()
  object HereView : Tile2dFindingView()
  object PhonePitchWarnView : Tile2dFindingView()
}
