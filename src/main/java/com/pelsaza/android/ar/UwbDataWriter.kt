/*
 * Wraps a CSV output file whose writer is created only when openedWriter is first read; creating
 * it truncates the file and writes the header row.
 */
package com.pelsaza.android.ar

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter

/**
 * UWB data writer; opens the file lazily and writes a CSV header line.
 */
class UwbDataWriter(
    file: File,
) {

    /**
     * Lazy.isInitialized() shows whether the file was ever opened, for example before closing it.
     */
    val openedWriter: Lazy<PrintWriter> = lazy {
        // Passing false truncates any existing file; output is buffered, so rows reach disk only
        // after flush or close.
        PrintWriter(BufferedWriter(OutputStreamWriter(FileOutputStream(file, false))))
            .apply {
                // Eighteen columns; each data row must follow this order.
                println(
                    "uwb_distance," +
                            "uwb_azimuth," +
                            "uwb_azimuth_adj," +
                            "uwb_average_az_delta," +
                            "uwb_elevation," +
                            "po_azimuth," +
                            "po_pitch," +
                            "po_roll," +
                            "pr_hpa," +
                            "pr_meters," +
                            "show_left," +
                            "show_right," +
                            "show_ahead," +
                            "show_behind," +
                            "isHere," +
                            "dr_update_rate," +
                            "dr_reliability," +
                            "timestamp"
                )
            }
    }
}
