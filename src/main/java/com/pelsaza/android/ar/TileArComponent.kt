/*
 * Declares an empty interface that TileArInjector keeps an instance of.
 */
package com.pelsaza.android.ar

interface TileArComponent
