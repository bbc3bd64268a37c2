/*
 * Matches each UWB sample to a camera pose estimated at the UWB timestamp, by interpolating
 * between the two camera samples whose timestamps bracket it. Camera samples are the outer events
 * and UWB samples the inner events of a SandwichTimestampZip. Whichever sample completes a bracket
 * triggers interpolate, and the optional filter can still reject the pair. Buffers are trimmed
 * only after a bracket is found, down to its earlier camera timestamp.
 */
package com.pelsaza.locate.join

import com.google.ar.core.Pose
import com.pelsaza.locate.CameraData
import com.pelsaza.locate.UwbData
import com.pelsaza.locate.math.distanceTo
import com.pelsaza.locate.math.toDegrees
import kotlin.math.acos

class InterpolateJoin(
    private val filter: InterpolateFilter? = null
): LocateJoin {
    private val timestampZip = SandwichTimestampZip<CameraData, UwbData>()

    override fun onCameraData(data: CameraData): JoinResult? {
        // The previous camera sample is read before appending, because it becomes the lower bound
        // of the bracket.
        val oldEvent = timestampZip.outerEvents.lastOrNull()
        val newEvent = SandwichTimestampZip.Event(data.timestamp, data)
        timestampZip.outerEvents += newEvent
        oldEvent?.let {
            // Only the earliest buffered UWB sample in the inclusive window is joined; any others
            // in it remain buffered.
            val sandwich = timestampZip.innerEvents.firstOrNull { inner ->
                inner.timestamp >= oldEvent.timestamp
                        && inner.timestamp <= newEvent.timestamp
            }?.let { inner ->
                Triple(oldEvent, inner, newEvent)
            }
            if (sandwich != null) {
                timestampZip.trimBefore(oldEvent.timestamp)
            }
            return sandwich?.let(this::interpolate)
        } ?: return null
    }

    override fun onUwbData(data: UwbData): JoinResult? {
        val newEvent = SandwichTimestampZip.Event(data.timestamp, data)
        // Takes the first consecutive camera pair that brackets the UWB timestamp, inclusive at
        // both ends; for example, cameras at 100, 200 and 300 with UWB at 250 give the pair 200
        // and 300.
        val sandwich = timestampZip.outerEvents.windowed(2, 1).firstNotNullOfOrNull {
            val first = it.first()
            val last = it.last()
            if (first.timestamp <= newEvent.timestamp && newEvent.timestamp <= last.timestamp) {
                Triple(it.first(), newEvent, it.last())
            } else {
                null
            }
        } ?: run {
            // With no bracketing pair yet, the UWB sample waits for a later camera sample to close
            // the bracket.
            timestampZip.innerEvents += newEvent
            return null
        }
        timestampZip.trimBefore(sandwich.first.timestamp)
        return interpolate(sandwich)
    }

    private fun interpolate(
        data: Triple<SandwichTimestampZip.Event<CameraData>, SandwichTimestampZip.Event<UwbData>, SandwichTimestampZip.Event<CameraData>>
    ): JoinResult? {
        return interpolate(
            data.first.value,
            data.second.value,
            data.third.value
        )
    }

    private fun interpolate(
        cameraData1: CameraData,
        uwbData: UwbData,
        cameraData2: CameraData
    ): JoinResult? {
        require(
            cameraData1.timestamp <= uwbData.timestamp
                    && uwbData.timestamp <= cameraData2.timestamp
        ) {
            "timestamps must be properly ordered: cameraData1.timestamp <= timestamp <= cameraData2.timestamp"
        }
        val interval = cameraData2.timestamp - cameraData1.timestamp
        filter?.let {
            // For example, maxTimeElapsed 50 rejects cameras at 100 and 200, whose interval is
            // 100.
            if (interval > it.maxTimeElapsed) {
                return null
            }
            if (
                cameraData1.pose.translation
                    .distanceTo(cameraData2.pose.translation) > it.maxDistanceBetween
            ) {
                return null
            }
            // angle between the x axes of both poses, from the dot product of the rotated unit vectors
            val vector = floatArrayOf(1f, 0f, 0f)
            val angle = acos(
                cameraData1.pose.rotateVector(vector)
                    .zip(cameraData2.pose.rotateVector(vector))
                    .map{ (first: Float, second: Float) -> first * second}
                    .sum()
            ).toDegrees()
            if (angle > it.maxAngleBetween) {
                return null
            }
        }
        // This is the fraction of the interval elapsed at the UWB timestamp: cameras at 100 and
        // 200 with UWB at 150 give 0.5. toFloat keeps the Long division from truncating to 0.
        val alpha = (uwbData.timestamp - cameraData1.timestamp) / interval.toFloat()
        // ARCore blends translation and rotation here; alpha 0 yields the first pose and 1 yields
        // the second.
        val pose = Pose.makeInterpolated(
            cameraData1.pose,
            cameraData2.pose,
            alpha
        )
        return JoinResult(
            cameraData = CameraData(
                timestamp = uwbData.timestamp,
                pose = pose
            ),
            uwbData = uwbData
        )
    }
}
