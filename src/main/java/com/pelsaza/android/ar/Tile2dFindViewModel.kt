/*
 * Abstract base joining RxViewModel with the ITile2dFindVM contract.
 */
package com.pelsaza.android.ar

import com.pelsaza.android.ar.viewmodel.ITile2dFindVM
import com.pelsaza.core.RxViewModel

internal abstract class Tile2dFindViewModel : RxViewModel(), ITile2dFindVM
