/*
 * Declares one read-only accuracy value, which LocationParamsFeatureManager supplies from its
 * worst_acceptable_accuracy flag.
 */
package com.pelsaza.android.location

interface LocationClientFeatures {
    val worstAcceptableAccuracy: Float
}
