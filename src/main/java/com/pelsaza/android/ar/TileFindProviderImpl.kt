/*
 * Implements TileFindProvider with no members; this is the type TileAppUwbManager takes in its
 * constructor.
 */
package com.pelsaza.android.ar

class TileFindProviderImpl() : TileFindProvider {

}
