/*
 * Supplies a BatchUpdateReporter by returning the BatchUpdateReporterImpl passed in, unchanged.
 */
package com.garnoto.tile.locationupdate

import com.garnoto.tile.locationupdate.api.BatchUpdateReporter
import com.garnoto.tile.locationupdate.api.BatchUpdateReporterImpl

import javax.inject.Provider

abstract class TileLocationUpdateModule_ProvideBatchUpdateReporterFactory : Provider<BatchUpdateReporter> {

    companion object {
        /**
         * JvmStatic lets Java callers invoke this on the class itself, without going through the
         * Companion instance.
         */
        @JvmStatic
        fun provideBatchUpdateReporter(batchUpdateReporterImpl: BatchUpdateReporterImpl): BatchUpdateReporter =
            batchUpdateReporterImpl
    }
}
