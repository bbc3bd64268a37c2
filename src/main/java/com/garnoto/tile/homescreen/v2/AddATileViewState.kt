package com.garnoto.tile.homescreen.v2

/**
 * The one row AddATileAdapter shows after the nodes.
 */
object AddATileViewState : HomeViewState
