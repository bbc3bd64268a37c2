/*
 * Holds the state for a UWB azimuth history line chart: a chart set after construction, its points
 * each paired with a color, and two colors read from resources.
 */
package com.pelsaza.android.ar

import android.content.Context
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.garnoto.tile.R

internal class UwbAzimuthHistoryChartHelper(private val context: Context) {
    private val noRangingColor by lazy { ContextCompat.getColor(context, R.color.error_red) }
    private val okSignalColor by lazy { ContextCompat.getColor(context, R.color.green) }

    /**
     * Must be assigned before first read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var uwbChart: LineChart
    var entries: List<ChartEntry> = emptyList()


    data class ChartEntry(
        val value: Entry,
        val color: Int,
    )
}
