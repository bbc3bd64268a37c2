package com.garnoto.tile.lir.di

import com.garnoto.tile.lir.DcsSource
import com.garnoto.tile.lir.StartFlow

/**
 * Keeps the StartFlow and DcsSource passed in and hands them to the activity graph.
 */
class LirActivityModule(
    private val startFlow: StartFlow,
    private val dcsSource: DcsSource
) {
    fun retrieveStartFlow(): StartFlow = startFlow

    fun retrieveDcsSource(): DcsSource = dcsSource
}
