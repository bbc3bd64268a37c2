/*
 * Appends a plain-text report of detections to a caller-owned StringBuilder, changing it in place,
 * with each line taken from a localized string resource.
 */
package com.pelsaza.brinotia.ui.results

import android.content.Context
import com.garnoto.tile.R
import com.pelsaza.brinotia.report.TileDetected

class ScanAndSecureExporter(
    val context: Context
) {

    fun appendDetections(
        builder: StringBuilder,
        totalScans: Int,
        detections: List<TileDetected>,
    ) {
        detections.forEach { detected ->
            builder.append(context.getString(R.string.email_detected_n_scans, detected.timesDetected,totalScans)).append('\n')

            // The shared line is written only for shared detections, so blocks can differ in
            // length.
            if (detected.isShared) {
                builder.append(context.getString(R.string.email_shared)).append('\n')
            }

            builder.append(context.getString(R.string.email_model, detected.deviceName)).append('\n')
            builder.append(context.getString(R.string.email_private_id, detected.referenceId)).append('\n')
            // add a blank line at the end
            builder.append('\n')
        }
        // With an empty list, only this single newline is written.
        builder.append('\n')
    }
}
