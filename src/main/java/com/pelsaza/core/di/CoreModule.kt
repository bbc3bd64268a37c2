package com.pelsaza.core.di

/**
 * Holds the state that the CoreModule provider factories share.
 */
class CoreModule {
    companion object {
        /**
         * Numbers the single-thread executors: tile-single-0, tile-single-1, ...
         */
        @JvmField
        var singleThreadExecutorCount = 0
    }
}
