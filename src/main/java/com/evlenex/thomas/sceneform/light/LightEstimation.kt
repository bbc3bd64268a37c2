package com.evlenex.thomas.sceneform.light

import kotlin.math.pow

/**
 * Converts an array of sRGB values to linear color space.
 *
 * Uses a simple 'gamma 2.2' approximation.
 *
 * @param srgb An array of sRGB values to convert to linear color space.
 * @return A new array of linear values.
 */
fun srgbToLinear(srgb: FloatArray): FloatArray =
    srgb.map { x -> x.pow(2.2f) }.toFloatArray()
