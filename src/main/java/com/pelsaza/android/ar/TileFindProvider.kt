/*
 * Declares an empty interface, used as the type that TileAppUwbManager stores its provider as.
 */
package com.pelsaza.android.ar

interface TileFindProvider
