/*
 * Exposes a DcsSource and a StartFlow together through one dependency.
 */
package com.garnoto.tile.lir.di

import com.garnoto.tile.lir.DcsSource
import com.garnoto.tile.lir.StartFlow

interface LirMetaDataProvider {
    val dcsSource: DcsSource
    val startFlow: StartFlow
}
