/*
 * Phone azimuth, pitch and roll, each zero unless given.
 */
package com.pelsaza.android.ar

data class PhoneOrientation(val azimuth: Float = 0F, val pitch: Float = 0F, val roll: Float = 0F)
