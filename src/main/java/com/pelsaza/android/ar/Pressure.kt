/*
 * Pressure in hPa and a height in meters, both zero by default.
 */
package com.pelsaza.android.ar

data class Pressure(val hpa: Float = 0F, val meters: Float = 0F)
