/*
 * Picks the ReverseRingScanner implementation by OS version: ReverseRingScannerImpl on Oreo or
 * higher, and LegacyReverseRingScanner otherwise. Both are injected as Lazy, so only the chosen
 * one is constructed.
 */
package com.garnoto.tile.reversering

import com.pelsaza.utils.GeneralUtils
import dagger.Lazy
import dagger.Module
import dagger.Provides

@Module
abstract class ReverseRingModule {

    companion object {
        @Provides
        @JvmStatic
        fun provideReverseRingScanner(
            reverseRingScannerLazy: Lazy<ReverseRingScannerImpl>,
            legacyReverseRingScanner: Lazy<LegacyReverseRingScanner>
        ): ReverseRingScanner =
            if (GeneralUtils.isOreoOrHigher()) {
                reverseRingScannerLazy.get()
            } else {
                legacyReverseRingScanner.get()
            }
    }
}
