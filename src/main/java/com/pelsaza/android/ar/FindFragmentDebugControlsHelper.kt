/*
 * Declares a helper class that keeps a TileArFeatures passed at construction and has no other
 * members.
 */
package com.pelsaza.android.ar

class FindFragmentDebugControlsHelper(private val tileArFeatures: TileArFeatures)
