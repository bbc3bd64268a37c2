package com.garnoto.tile.tiles.truewireless

import io.reactivex.functions.Function

/**
 * Rx [Function] that hands each value to [maybeMapper]; [requestName] only tells the call sites apart.
 */
class MappingFunction(
    private val requestName: Int,
    private val maybeMapper: Function1<*, *>,
) : Function<Any?, Any?> {
    /**
     * The cast is unchecked; a mapper expecting another type throws ClassCastException only when
     * apply receives a value.
     */
    override fun apply(rawData: Any): Any? {
        @Suppress("UNCHECKED_CAST")
        val mapper = maybeMapper as (Any?) -> Any?
        return mapper(rawData)
    }
}
