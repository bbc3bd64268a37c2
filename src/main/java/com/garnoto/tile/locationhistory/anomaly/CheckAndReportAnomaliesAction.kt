/*
 * Checks one page of a Tile's locations for anomalies. Each location is first validated alone,
 * then compared with the previous accepted location for a move too fast to be real, using one of
 * two algorithms picked by a feature flag. Results build up in a list and two sets that the finder
 * writes out and clears.
 */
package com.garnoto.tile.locationhistory.anomaly

import com.garnoto.tile.locationhistory.v2.distanceBetween
import com.pelsaza.android.data.table.LocalTileLocation
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.absoluteValue

/**
 * locationRef is read at the start and replaced at the end, which links consecutive pages when
 * calls run in page order.
 */
class CheckAndReportAnomaliesAction(
    private val finder: LocationAnomalyFinder,
    private val locationRef: Ref.ObjectRef<LocalTileLocation?>,
) : (MutableList<LocalTileLocation>) -> Unit {

    override fun invoke(tileLocations: MutableList<LocalTileLocation>) {
        // The carried location goes first so the page's first entry is compared with it.
        locationRef.element?.let { tileLocations.add(0, it) }

        var prevLocation: LocalTileLocation? = null

        val anomalies = ArrayList<LocationAnomaly>()
        val anomalyTiles = mutableSetOf<LocalTileLocation>()
        val noAnomalyTiles = mutableSetOf<LocalTileLocation>()

        for (tileReport in tileLocations) {
            // Flushing empties the list and both sets, so this repeats whenever they pass 250
            // locations.
            if (noAnomalyTiles.size +
                anomalyTiles.size >
                250
            ) {
                finder.reportAnomalies(anomalies, anomalyTiles, noAnomalyTiles)
            }

            // A skipped location does not become prevLocation, so the next one is compared with
            // the last location that was not skipped.
            if (tileReport.anomalyCheckState != null && prevLocation?.anomalyCheckState != null) {
                continue
            }

            val invalid = when {
                tileReport.latitude < -90 -> ValidationError.ERROR_LATITUDE_TOO_SMALL
                tileReport.latitude > 90 -> ValidationError.ERROR_LATITUDE_TOO_LARGE
                // Only an exact 0.0 or -0.0 is smaller in size than Double.MIN_VALUE.
                abs(tileReport.latitude) < Double.MIN_VALUE -> ValidationError.ERROR_LATITUDE_TOO_CLOSE_TO_ZERO
                tileReport.longitude < -180 -> ValidationError.ERROR_LONGITUDE_TOO_SMALL
                tileReport.longitude > 180 -> ValidationError.ERROR_LONGITUDE_TOO_LARGE
                abs(tileReport.longitude) < Double.MIN_VALUE -> ValidationError.ERROR_LONGITUDE_TOO_CLOSE_TO_ZERO
                tileReport.accuracy == 0f -> ValidationError.ERROR_ACCURACY_ZERO
                tileReport.accuracy < 0 -> ValidationError.ERROR_ACCURACY_LESS_THAN_ZERO
                tileReport.accuracy > 1000 -> ValidationError.ERROR_ACCURACY_TOO_LARGE
                else -> null
            }?.let {
                LocationAnomaly.Invalid(tileReport.tileId, tileReport.startTimestamp, it)
            }
            // Invalid locations never become prevLocation, so the next location is compared with
            // the last valid one.
            if (invalid != null) {
                anomalies.add(invalid)
                anomalyTiles.add(tileReport)
                continue
            }

            // With no predecessor there is no comparison, so this location joins neither set
            // unless a later pair flags it.
            if (prevLocation != null) {
                val tileLocation1 = prevLocation
                val tileLocation2 = tileReport

                val anomaly = if (finder.locationAnomalyFactory.lheAndroidFeatureManager.getBoolean("anomaly_algorithm_v2")) {
                    // v2 of the algorithm

                    val locationsToCheck = if (tileLocation1.startTimestamp < tileLocation2.startTimestamp) {
                        Pair(prevLocation, tileReport)
                    } else {
                        Pair(tileReport, prevLocation)
                    }

                    val firstTimestamp = locationsToCheck.first.endTimestamp
                    val secondTimestamp = locationsToCheck.second.startTimestamp
                    val accuracy1 = locationsToCheck.first.accuracy
                    val accuracy2 = locationsToCheck.second.accuracy

                    val minimumDistance = distanceBetween(locationsToCheck.first, locationsToCheck.second)
                    val adjustedMinDistance = minimumDistance - accuracy1 - accuracy2
                    // Whole seconds only: 4 500 ms gives 4. At 5 000 m apart with accuracies 20
                    // and 30, 4 950 / 19 ≈ 260.5, which is not below 250, so the pair is flagged.
                    val timeSpanInSeconds = (secondTimestamp - firstTimestamp).absoluteValue / 1000
                    // The 15 s keeps the divisor positive; at a zero gap, an adjusted distance of
                    // 3 750 m or more is flagged.
                    val isMovementPossible = 250 > adjustedMinDistance / (timeSpanInSeconds + 15)

                    if (!isMovementPossible) {
                        LocationAnomaly.Inconsistent(
                            locationsToCheck.first.tileId,
                            locationsToCheck.first.endTimestamp,
                            locationsToCheck.first.accuracy,
                            locationsToCheck.second.startTimestamp,
                            locationsToCheck.second.accuracy,
                            adjustedMinDistance
                        )
                    } else {
                        null
                    }
                } else if (prevLocation.accuracy > 150 || tileReport.accuracy > 150) {
                    null
                } else {
                    // v1 of the algorithm

                    val locationsToCheck = if (tileLocation1.startTimestamp < tileLocation2.startTimestamp) {
                        Pair(prevLocation, tileReport)
                    } else {
                        Pair(tileReport, prevLocation)
                    }

                    val firstTimestamp = locationsToCheck.first.endTimestamp
                    val secondTimestamp = locationsToCheck.second.startTimestamp

                    // An overlap counts as a gap: an end at 10 000 and a start at 7 000 give 3
                    // 000.
                    val timeSpan = (secondTimestamp - firstTimestamp).absoluteValue

                    if (timeSpan < 100) {
                        null
                    } else {
                        val minimumDistance = distanceBetween(locationsToCheck.first, locationsToCheck.second)
                        val isInconsistent = if (minimumDistance < 150f) {
                            false
                        } else {
                            // timeSpan / 1000f keeps the fraction. 8 500 ms becomes 8.5 s, so 3 000
                            // m gives about 353 m/s. Gaps of 100 to 999 ms give a divisor below
                            // one second.
                            val minimumVelocity = minimumDistance / (timeSpan / 1000f) // (minimumDistance_m / timeSpan_ms) * 1000 =  minimumVelocity_m/s
                            // Flagged at 340 m/s or more: 150 m over 400 ms gives 375 m/s.
                            !(340f > minimumVelocity)
                        }

                        if (!isInconsistent) {
                            null
                        } else {
                            LocationAnomaly.Inconsistent(
                                locationsToCheck.first.tileId,
                                locationsToCheck.first.endTimestamp,
                                locationsToCheck.first.accuracy,
                                locationsToCheck.second.startTimestamp,
                                locationsToCheck.second.accuracy,
                                minimumDistance
                            )
                        }
                    }
                }

                // The earlier location may already be in noAnomalyTiles from its own comparison,
                // so it is moved over. In v2, the stored distance is the accuracy-adjusted one.
                if (anomaly != null) {
                    anomalies.add(anomaly)
                    noAnomalyTiles.remove(tileLocation1)
                    anomalyTiles.add(tileLocation1)
                    anomalyTiles.add(tileLocation2)
                } else {
                    // Only the current location is marked; the earlier one keeps the result of its
                    // own comparison.
                    noAnomalyTiles.add(tileLocation2)
                }
            }

            prevLocation = tileReport
        }

        finder.reportAnomalies(anomalies, anomalyTiles, noAnomalyTiles)
        // The last element becomes the reference even if it was invalid or skipped. An empty page
        // with no carried location makes last() throw NoSuchElementException.
        locationRef.element = tileLocations.last() // Use the last one as new reference
    }

}
