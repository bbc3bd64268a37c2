package com.pelsaza.locate.math

import org.apache.commons.math3.linear.Array2DRowRealMatrix
import org.apache.commons.math3.linear.ArrayRealVector
import org.apache.commons.math3.linear.QRDecomposition
import org.apache.commons.math3.linear.SingularMatrixException

/**
 * Multilateration from distances: finds the point whose distances to the sample positions best
 * match the measured distances.
 */
class DistanceMlat {

    /**
     * Each sample is (x, y, z, measured distance). Subtracting the first sample's sphere equation
     * from the others gives a linear system, solved in the least-squares sense. Returns (x, y, z),
     * or null with fewer than four samples or when the positions do not span space.
     */
    fun solve(samples: List<FloatArray>): FloatArray? {
        if (samples.size < 4) return null
        val first = samples[0]
        val firstNorm = norm2(first)
        val rows = samples.size - 1
        val a = Array(rows) { DoubleArray(3) }
        val b = DoubleArray(rows)
        for (i in 1 until samples.size) {
            val sample = samples[i]
            a[i - 1][0] = 2.0 * (sample[0] - first[0])
            a[i - 1][1] = 2.0 * (sample[1] - first[1])
            a[i - 1][2] = 2.0 * (sample[2] - first[2])
            b[i - 1] = norm2(sample) - firstNorm - sample[3].toDouble() * sample[3] + first[3].toDouble() * first[3]
        }
        return try {
            val solution = QRDecomposition(Array2DRowRealMatrix(a, false)).solver
                .solve(ArrayRealVector(b, false))
            floatArrayOf(solution.getEntry(0).toFloat(), solution.getEntry(1).toFloat(), solution.getEntry(2).toFloat())
        } catch (e: SingularMatrixException) {
            null
        }
    }

    private fun norm2(p: FloatArray): Double =
        p[0].toDouble() * p[0] + p[1].toDouble() * p[1] + p[2].toDouble() * p[2]
}
