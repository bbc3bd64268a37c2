package com.pelsaza.android.ar

import android.content.Context
import com.pelsaza.android.time.TimeProvider
import com.pelsaza.utils.common.FileUtils
import com.pelsaza.utils.kotlin.formatDecimals
import java.io.File

class RangeDataWriterHelper(private val context: Context, private val timeProvider: TimeProvider) {

    /**
     * Must be set before the first getWriter or writeState call, because the lazy file name reads
     * config.logId.
     */
    lateinit var config: Tile2DFindPresenterConfig

    fun getWriter(): UwbDataWriter = rangeDataWriter
    /**
     * Created once per helper, so changing config later does not rename the file. For example,
     * defaultConfig gives "range-data-tile2d-find.csv".
     */
    private val rangeDataWriter: UwbDataWriter by lazy {
        val externalFilesDir = context.getExternalFilesDir(null)
        val dir = File(externalFilesDir, ".")
        dir.mkdir()
        val baseWriter = FileUtils.createFile(dir, "range-data-${config.logId}.csv")
        UwbDataWriter(baseWriter)
    }

    /**
     * Appends one CSV row of 18 fields and no header. The timeProvider time is the last field.
     */
    fun writeState(state: Tile2DFindViewState) {
        val writer = getWriter()
        val now = timeProvider.now()
        writer.openedWriter.value.println(
            "${state.distanceMeters}," +
                    "${state.azimuthDegrees}," +
                    "${state.azimuthDegreesAdjusted}," +
                    "${state.averageAzimuthDelta}," +
                    "${state.elevationDegrees}," +
                    "${formatDecimals(state.phoneOrientation.azimuth, 1)}," +
                    "${formatDecimals(state.phoneOrientation.pitch, 1)}," +
                    "${formatDecimals(state.phoneOrientation.roll, 1)}," +
                    "${formatDecimals(state.pressure.hpa, 5)}," +
                    "${formatDecimals(state.pressure.meters, 3)}," +
                    "${state.showLeft}," +
                    "${state.showRight}," +
                    "${state.showAhead}," +
                    "${state.showBehind}," +
                    "${state.isHere}," +
                    "${formatDecimals(state.dataReliability.average, 2)}," +
                    "${formatDecimals(state.dataReliability.value, 2)}," +
                    "$now"
        )
    }

}
