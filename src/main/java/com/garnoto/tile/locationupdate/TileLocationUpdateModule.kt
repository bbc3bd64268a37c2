/*
 * Dagger module that exposes the concrete location recorder and batch update reporter under their
 * interface types, so any injection site asking for TileLocationRecorder or BatchUpdateReporter
 * receives the Impl instance Dagger builds.
 */
package com.garnoto.tile.locationupdate

import com.garnoto.tile.locationupdate.api.BatchUpdateReporter
import com.garnoto.tile.locationupdate.api.BatchUpdateReporterImpl

import dagger.Module
import dagger.Provides

@Module
object TileLocationUpdateModule {

    @Provides
    @JvmStatic
    fun bindTileLocationRecorder(tileLocationRecorderImpl: TileLocationRecorderImpl): TileLocationRecorder {
        return tileLocationRecorderImpl
    }

    @Provides
    @JvmStatic
    fun bindBatchUpdateReporter(batchUpdateReporterImpl: BatchUpdateReporterImpl): BatchUpdateReporter {
        return batchUpdateReporterImpl
    }
}
