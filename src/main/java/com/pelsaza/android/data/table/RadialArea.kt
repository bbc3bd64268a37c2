/*
 * A circular area given by a centre coordinate and a radius.
 */
package com.pelsaza.android.data.table

interface RadialArea {
    val latitude: Double
    val longitude: Double
    val radius: Float
}
