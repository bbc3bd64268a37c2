package com.garnoto.tile.homescreen.v2

/**
 * One row of the home list.
 */
interface HomeViewState
