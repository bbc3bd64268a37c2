/*
 * Appends one CSV row per view state to a file in the app's external files directory. The writer
 * is built lazily on the first getWriter or writeState call. That call reads config.logId for the
 * file name, so config must be set before then, and later changes to config do not rename the
 * file.
 */
package com.pelsaza.android.ar

import android.content.Context
import com.pelsaza.android.time.TimeProvider
import com.pelsaza.utils.common.FileUtils
import com.pelsaza.utils.kotlin.formatDecimals
import java.io.File

class RangeDataWriterHelper(private val context: Context, private val timeProvider: TimeProvider) {

    lateinit var config: Tile2DFindPresenterConfig

    fun getWriter(): UwbDataWriter = rangeDataWriter
    private val rangeDataWriter: UwbDataWriter by lazy {
        val externalFilesDir = context.getExternalFilesDir(null)
        val dir = File(externalFilesDir, ".")
        dir.mkdir()
        // For logId tile2d-find the file is range-data-tile2d-find.csv.
        val baseWriter = FileUtils.createFile(dir, "range-data-${config.logId}.csv")
        UwbDataWriter(baseWriter)
    }

    fun writeState(state: Tile2DFindViewState) {
        val writer = getWriter()
        val now = timeProvider.currentTimeMillis()
        // Each row holds seventeen state columns in this fixed order, then the time from
        // timeProvider in milliseconds. formatDecimals gets 1 for orientation, 5 for hPa, 3 for
        // meters and 2 for the rates.
        writer.openedWriter.value.println(
            "${state.distanceMeters}," +
                    "${state.azimuthDegrees}," +
                    "${state.azimuthDegreesAdjusted}," +
                    "${state.averageAzimuthDelta}," +
                    "${state.elevationDegrees}," +
                    "${state.phoneOrientation.azimuth.formatDecimals(1)}," +
                    "${state.phoneOrientation.pitch.formatDecimals(1)}," +
                    "${state.phoneOrientation.roll.formatDecimals(1)}," +
                    "${state.pressure.hpa.formatDecimals(5)}," +
                    "${state.pressure.meters.formatDecimals(3)}," +
                    "${state.showLeft}," +
                    "${state.showRight}," +
                    "${state.showAhead}," +
                    "${state.showBehind}," +
                    "${state.isHere}," +
                    "${state.dataReliability.updateRate.formatDecimals(2)}," +
                    "${state.dataReliability.reliabilityRate.formatDecimals(2)}," +
                    "$now"
        )
    }

}
