package com.pelsaza.android.data.table

/**
 * Result of checking a stored location for an anomaly.
 */
enum class AnomalyCheckState {
    ANOMALY_DETECTED,
    NO_ANOMALY_DETECTED
}
