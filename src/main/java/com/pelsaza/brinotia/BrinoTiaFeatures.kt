/*
 * Lists the eight typed tuning values that BrinoTiaFeatureManager reads from its
 * anti_stalking_android flag set.
 */
package com.pelsaza.brinotia

interface BrinoTiaFeatures {
    val locationRequestInterval: Long
    val maximumNumberOfScans: Int
    val sessionDuration: Long
    val minimumNumberOfScans: Int
    val featureStatusDuration: Long
    val scanDuration: Long
    val minimumDistance: Long
    val maximumLocationAccuracy: Float
}
