package com.garnoto.tile.lir.di

import com.garnoto.tile.lir.DcsSource
import com.garnoto.tile.lir.StartFlow

/**
 * Keeps the StartFlow and DcsSource passed in; neither is exposed outside the class.
 */
class LirActivityModule(
    private val startFlow: StartFlow,
    private val dcsSource: DcsSource
)
